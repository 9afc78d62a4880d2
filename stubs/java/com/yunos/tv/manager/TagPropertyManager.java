// Stand-in for the platform's device tag properties: no tags are set on this device.
package com.yunos.tv.manager;

import org.json.JSONObject;

public class TagPropertyManager {
    public static void fillTagProperty(JSONObject jsonObject) {
    }
}
