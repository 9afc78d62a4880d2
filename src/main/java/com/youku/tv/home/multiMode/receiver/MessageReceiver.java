/*
 * Handles three kinds of broadcast. An entry action opens a view intent for a URI taken from an
 * extra. A multi-mode result action records child-lock state for the matching mode in the shared
 * ChildLockManager, then routes the returned URI. A setting-change action caches the device name
 * and sends a change notice. onReceive passes every intent to handleEntryBroadcast first, then
 * checks the result action and the setting action in turn.
 */
package com.youku.tv.home.multiMode.receiver;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.youku.android.mws.provider.cache.CacheProxy;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.event.EventKit;
import com.youku.tv.common.Config;
import com.youku.tv.home.multiMode.entity.EMultiModeBean;
import com.youku.tv.home.multiMode.entity.EMultiModeItem;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.defination.EventDef;
import com.youku.uikit.utils.UriUtil;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.youku.tv.home.multimode.ChildLockManager;
import app.youku.tv.home.multimode.data.MultiModeDataManager;
import app.youku.tv.home.util.MultiModeHelper;

/**
 * 多模型跳转、日常跳转等消息处理广播
 */
public class MessageReceiver extends BroadcastReceiver {
    private static final String TAG = "MessageReceiver";
    private static final String EXTRA_FLAGS = "--flags";

    /**
     * Acts only on the entry action; a missing or empty URI extra ends handling, otherwise the URI
     * is opened as a view intent.
     */
    public final void handleEntryBroadcast(Context context, Intent intent, String action) {
        if ("com.youku.ott.action.ACTION_ENTRY".equals(action)) {
            String uri_kumiao = intent.getStringExtra("uri_kumiao");
            String flags = intent.getStringExtra(EXTRA_FLAGS);
            LogProviderAsmProxy.i(TAG, "receive broadcast flag: " +  flags);
            LogProviderAsmProxy.i(TAG, "receive broadcast url: " +  uri_kumiao);
            if(TextUtils.isEmpty(uri_kumiao)){
                return;
            }
            Intent homeIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(uri_kumiao));
            // Any non-empty flags extra adds the same single flag; its text is only logged, never
            // parsed.
            if(!TextUtils.isEmpty(flags)){
                homeIntent.addFlags(Intent.FLAG_EXCLUDE_STOPPED_PACKAGES);
            }
            // The receiver's context is not an activity, so the new-task flag is required to start
            // one from here.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A URI that no installed activity can handle is logged instead of crashing the
            // receiver.
            try {
                context.startActivity(homeIntent);
            } catch (ActivityNotFoundException e) {
                LogProviderAsmProxy.i(TAG, "no activity for url: " + uri_kumiao);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(Config.ENABLE_DEBUG_MODE){
            Log.d(TAG, "receive broadcast action: " +  action);
        }
        // Runs for every action before the checks below, and does nothing unless the action is the
        // entry action.
        handleEntryBroadcast(context,intent,action);
        if (MultiModeHelper.getResultAction().equalsIgnoreCase(action)) {
            // Any exception while matching or launching is caught and printed, so a bad URI cannot
            // escape onReceive.
            try {
                int resultType = intent.getIntExtra("resultType", 0);
                String uri = MultiModeHelper.parseGotoUri(intent.getStringExtra("goto_uri"));
                if(Config.ENABLE_DEBUG_MODE){
                    Log.d(TAG, "receive broadcast resultType = " +  resultType + ", uri = " + uri);
                }
                // Only result types 100 and 200 are handled; the default 0 for a missing extra and
                // every other value are ignored.
                if (resultType == 100
                        || resultType == 200) {
                    EMultiModeItem item = null;
                    EMultiModeBean modeBean = MultiModeDataManager.getInstance().getModeBean();
                    if(modeBean != null && modeBean.isValid()){
                        // The loop has no break, so if several modes share the same extra the last
                        // match wins.
                        for(EMultiModeItem entity : modeBean.modelList){
                            if(entity != null && TextUtils.equals(entity.extra,uri)){
                                item = entity;
                            }
                        }
                    }
                    if (item != null) {
                        // Only needLock equal to 1 turns the lock check on.
                        boolean childLockValidate = item.needLock == 1 ? true : false;
                        if(Config.ENABLE_DEBUG_MODE){
                            Log.d(TAG, "childLockValidate = " + childLockValidate + ", id = " + item.id);
                        }
                        ChildLockManager.getInstance().setChildLockValidate(childLockValidate);
                        ChildLockManager.getInstance().setCurrentModeId(item.id);
                    }
                    if(!TextUtils.isEmpty(uri)){
                        if(MultiModeHelper.isChildUnlockUri(uri)){
                            // 取消未发送的解锁事件后重新发送
                            EventKit.getGlobalInstance().cancelPost("unLock_child_success");
                            EventKit.getGlobalInstance().post(new EventDef.EventUnLockChildSuccess(),false);
                        }else{
                            // The substring may appear anywhere in the URI to route to the child
                            // lock manager instead of a generic launch.
                            if (uri.contains("childlock_manager")) {
                                ChildLockManager.getInstance().openChildLockManager(Raptor.getAppCxt());
                            } else {
                                Intent homeToTargetActivityIntent = UriUtil.getIntentFromUri(uri);
                                homeToTargetActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Raptor.getAppCxt().startActivity(homeToTargetActivityIntent);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("SYSTEM_SETTING_CHANGED".equalsIgnoreCase(action)) {
            String deviceName = intent.getStringExtra("device_name");
            if(Config.ENABLE_DEBUG_MODE){
                Log.d(TAG, "receive DEVICE_NAME_CHANGE device_name: " +  deviceName);
            }
            if(TextUtils.isEmpty(deviceName)){
                // A missing or empty name falls back to a fixed default name.
                deviceName = "我的魔盒";
            }
            CacheProxy.getProxy().appendCacheData("airplay_msg_v1", deviceName);
            Intent brocastIntent = new Intent();
            brocastIntent.setAction("com.tv.kumiao.devicename.change");
            // The notice carries no extras, so receivers must read the new name from the cache
            // entry written just above.
            context.sendBroadcast(brocastIntent);
        }
    }
}
