/*
 * Lets script code subscribe to in-process broadcasts through LocalBroadcastManager, keyed by a
 * callback id. registerLocalBroadcast builds a filter from the action list and registers a
 * receiver on the application context, and unregisterLocalBroadcastIf removes it again. Each
 * receiver turns a matching Intent into JSON and sends it to its bridge callback. All map access
 * is guarded by one lock, and closeObj unregisters every receiver that is left.
 */
package com.youku.tv.minibridge.localbroadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogExDef;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.yunos.lego.LegoApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinpJsLocalBroadcast {
    /**
     * Callback id to live receiver. An id is present exactly while its receiver is registered with
     * LocalBroadcastManager.
     */
    public final Map<String, JsLocalBroadcastReceiver> mReceivers = new HashMap<>();
    public final Object mLocker = new Object();

    public MinpJsLocalBroadcast() {
        LogEx.i(tag(), "hit");
    }

    private String tag() {
        return LogEx.tag("MinpJsLocalBroadcast", this);
    }

    public void closeObj() {
        LogEx.i(tag(), "hit");
        synchronized (mLocker) {
            // The ids are copied first because each unregister call removes its entry from the map
            // being looped over. The call takes the same lock again, which Java monitors allow.
            String[] cbIds = mReceivers.keySet().toArray(new String[0]);
            for (String cbId : cbIds) {
                unregisterLocalBroadcastIf(cbId);
            }
            AssertEx.logic(mReceivers.isEmpty());
        }
    }

    public void registerLocalBroadcast(List<String> actions, BridgeCallback jsCb, String cbId) {
        AssertEx.logic(actions != null);
        AssertEx.logic(jsCb != null);
        AssertEx.logic(StrUtil.isValidStr(cbId));
        synchronized (mLocker) {
            // With no actions, nothing is registered and no id is stored, so a later unregister of
            // that id only logs.
            if (actions.isEmpty()) {
                LogEx.w(tag(), "register local broadcast, empty actions");
            } else if (mReceivers.containsKey(cbId)) {
                LogEx.i(tag(), "register local broadcast, duplicated, cb id: " + cbId);
            } else {
                if (LogEx.need(LogExDef.LogLvl.INFO)) {
                    LogEx.i(tag(), "register local broadcast, actions: " + JSON.toJSONString(actions) + ", bridge cb: " + jsCb + ", cb id: " + cbId);
                }
                IntentFilter intentFilter = new IntentFilter();
                for (String action : actions) {
                    intentFilter.addAction(action);
                }
                JsLocalBroadcastReceiver receiver = new JsLocalBroadcastReceiver(jsCb, cbId);
                // The map entry and the registration happen under the same lock, so an unregister
                // with this id cannot run between them.
                mReceivers.put(cbId, receiver);
                Context context = LegoApp.ctx();
                LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
            }
        }
    }

    public void unregisterLocalBroadcastIf(String cbId) {
        AssertEx.logic(StrUtil.isValidStr(cbId));
        synchronized (mLocker) {
            BroadcastReceiver receiver = mReceivers.remove(cbId);
            // An unknown or already removed id is logged and otherwise ignored, so calling this
            // twice is harmless.
            if (receiver == null) {
                LogEx.i(tag(), "unregister local broadcast, cb id not existed: " + cbId);
            } else {
                if (LogEx.need(LogExDef.LogLvl.INFO)) {
                    LogEx.i(tag(), "unregister local broadcast, cb id: " + cbId);
                }
                Context context = LegoApp.ctx();
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            }
        }
    }

    /**
     * Holds one callback and its id, and forwards each broadcast that matches the filter it was
     * registered with.
     */
    private final class JsLocalBroadcastReceiver extends BroadcastReceiver {
        public final BridgeCallback mBridgeCb;
        public final String mCbId;

        public JsLocalBroadcastReceiver(BridgeCallback bridgeCb, String cbId) {
            AssertEx.logic(bridgeCb != null);
            AssertEx.logic(StrUtil.isValidStr(cbId));
            this.mBridgeCb = bridgeCb;
            this.mCbId = cbId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                LogEx.w(tag(), "on receive, cb id: " + mCbId + ", null intent");
                return;
            }
            if (LogEx.need(LogExDef.LogLvl.INFO)) {
                LogEx.i(tag(), "on receive, cb id: " + mCbId + ", intent: " + intent);
            }
            // The payload carries the callback id, so the script side can tell which subscription
            // fired, plus the action and the Intent as text.
            JSONObject tmpJson = new JSONObject();
            tmpJson.put("cbId", mCbId);
            tmpJson.put("action", intent.getAction());
            tmpJson.put("intent", intent.toString());
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // If putting the raw Bundle fails, the exception is logged and the rest of the
                // payload is still built.
                try {
                    tmpJson.put("extras", extras);
                } catch (Exception ex) {
                    LogEx.w(tag(), "on receive, cb id: " + mCbId + ", put extras failed: " + ex);
                    ex.printStackTrace();
                }
                // The Bundle's text form is always added when extras exist, so the extras still
                // reach the script if the Bundle itself cannot be placed in the JSON.
                tmpJson.put("extras_bak", extras.toString());
            }
            mBridgeCb.sendJSONResponse(tmpJson, true);
        }
    }
}
