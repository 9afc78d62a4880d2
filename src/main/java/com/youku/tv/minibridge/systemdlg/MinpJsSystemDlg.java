/*
 * Forwards system "close dialogs" notifications to script callbacks. The constructor registers one
 * listener with the shared CloseSystemDlgObserver and closeObj removes it. Script callbacks are
 * one-shot: each notification takes every registered callback, clears the list, and sends each one
 * a JSON message. A callback must register again to hear the next notification.
 */
package com.youku.tv.minibridge.systemdlg;

import a.d.a.a.a_2;

import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSONObject;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.CloseSystemDlgObserver;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogExDef;
import com.youku.tv.minibridge.MinpJsBridgeUtil;

import java.util.LinkedList;
import java.util.List;

public class MinpJsSystemDlg {
    // vars
    public final List<BridgeCallback> mJsCloseSystemDlgCbs = new LinkedList<>();
    /**
     * The callbacks are copied and cleared while the lock is held, and the responses are sent
     * after it is released. A callback that registers during the sends is kept for the next
     * notification.
     */
    public final CloseSystemDlgObserver.ICloseSystemDlgListener mCloseSystemDlgListener = new CloseSystemDlgObserver.ICloseSystemDlgListener() {
        @Override
        public void onCloseSystemDlg(String str) {
            LogEx.w(tag(), "close system dlg, reason: " + str);
            final BridgeCallback[] jsCbs;
            synchronized (mJsCloseSystemDlgCbs) {
                jsCbs = mJsCloseSystemDlgCbs.toArray(mJsCloseSystemDlgCbs.toArray(new BridgeCallback[0]));
                mJsCloseSystemDlgCbs.clear();
            }
            // With no callbacks waiting, no message is built. Otherwise one JSON string is built
            // and the same string goes to each callback.
            if (jsCbs.length > 0) {
                JSONObject msgJson = a_2.a("close_system_dlg_reason", (Object) str);
                for (BridgeCallback jsCb : jsCbs) {
                    MinpJsBridgeUtil.sendBridgeResp(jsCb, msgJson.toJSONString());
                }
            }
        }
    };

    // func
    public MinpJsSystemDlg() {
        LogEx.i(tag(), "hit");
        CloseSystemDlgObserver.getInst().registerListener(mCloseSystemDlgListener);
    }

    private String tag() {
        return LogEx.tag("MinpJsSystemDlg", this);
    }

    public void closeObj() {
        LogEx.i(tag(), "hit");
        CloseSystemDlgObserver.getInst().unregisterListenerIf(mCloseSystemDlgListener);
    }

    public void registerJsCloseSystemDlgCb(BridgeCallback jsCb) {
        if (LogEx.need(LogExDef.LogLvl.INFO)) {
            LogEx.i(tag(), "hit, register js close system dlg cb: " + jsCb);
        }
        synchronized (mJsCloseSystemDlgCbs) {
            // The list accepts the same callback more than once, and each copy receives its own
            // response.
            mJsCloseSystemDlgCbs.add(jsCb);
        }
    }

    public void unregisterJsCloseSystemDlgCbIf(BridgeCallback jsCb) {
        if (LogEx.need(LogExDef.LogLvl.INFO)) {
            LogEx.i(tag(), "hit, unregister js close system dlg cb: " + jsCb);
        }
        synchronized (mJsCloseSystemDlgCbs) {
            // Removes only the first matching entry, and does nothing if the callback already
            // fired and was cleared.
            mJsCloseSystemDlgCbs.remove(jsCb);
        }
    }
}
