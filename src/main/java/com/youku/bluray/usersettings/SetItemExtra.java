/*
 * Holds extra values for one setting item, read from a JSON object by key; a null object leaves
 * the strings null and isNeedKill false.
 */
package com.youku.bluray.usersettings;

import java.io.Serializable;

import org.json.JSONObject;

public class SetItemExtra implements Serializable{
    public String setComKey;
    public String setCloseValue;
    public String setOpenValue;
    public String setDefaultValue;
    public boolean isNeedKill = false;

    public SetItemExtra() {

    }

    public SetItemExtra(JSONObject obj) {
        if (null != obj) {
            // optString returns an empty string for a missing key, so absent values read as empty
            // rather than null.
            setComKey = obj.optString("setComKey");
            setCloseValue = obj.optString("setCloseValue");
            setOpenValue = obj.optString("setOpenValue");
            setDefaultValue = obj.optString("setDefaultValue");
            isNeedKill = obj.optBoolean("isNeedKill", false);
        }
    }
}
