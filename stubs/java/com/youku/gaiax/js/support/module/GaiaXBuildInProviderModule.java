// Stand-in for the maker's script engine module (GaiaX JS, not rebuilt) that pages' scripts call:
// its container dialog shows the given node over the app's page in front, as the kit's item dialog.
package com.youku.gaiax.js.support.module;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.youku.android.mws.provider.activity.ActivityProviderProxy;
import com.youku.raptor.foundation.xjson.impl.XJson;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.dialog.ItemContainerDialog;

public class GaiaXBuildInProviderModule {
    /** Shows the node under "data" in a dialog over the page in front; the callback hears nothing. */
    public void showContainerDialog(JSONObject data, Object callback) {
        Activity front = ActivityProviderProxy.getProxy().getTopActivity();
        if (front == null || data == null || data.getJSONObject("data") == null) {
            return;
        }
        ENode node = XJson.getGlobalInstance().fromJson(data.getJSONObject("data").toJSONString(), ENode.class);
        new ItemContainerDialog(front, node).show();
    }
}
