/*
 * Bound service that hands out one of two binders depending on the bind intent's action. The local
 * binder gives in-process code the service object, so the player screen can install a
 * BlurayPlayerProvider and push state changes through notifyPlayerStateChanged. Every other bind
 * gets the AIDL stub. Its calls read from or send to that provider, trigger an account login, or
 * add and remove remote callbacks. onDestroy drops the provider and kills the callback list.
 */
package com.youku.tv.playfull;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.youku.tv.business.bluray.aidl.IBlurayCallback;
import com.youku.tv.business.bluray.aidl.IBlurayService;
import com.youku.tv.uiutils.log.Log;

import app.plugin.account.login.AccountProxy;

public class BlurayControlService_ extends Service {
    /** 播放界面提供的接口对象 */
    public static interface BlurayPlayerProvider {
        /**
         * 获得播放器的状态信息
         */
        String getPlayerInfo();

        /**
         * 直接发送消息到播放器
         */
        boolean sendMessage(String action, String json);
    }

    /** 对外的aidl服务 */
    private final IBlurayService.Stub binder = new IBlurayService.Stub() {

        @Override
        public void registerCallback(IBlurayCallback callback) throws RemoteException {
            // Null callbacks are ignored rather than registered or unregistered.
            if (callback != null) {
                callbacks.register(callback);
                Log.d(TAG, "registerCallback size=" + callbacks.getRegisteredCallbackCount());
            }
        }

        @Override
        public void unregisterCallback(IBlurayCallback callback) throws RemoteException {
            if (callback != null) {
                callbacks.unregister(callback);
                Log.d(TAG, "unregisterCallback size=" + callbacks.getRegisteredCallbackCount());
            }
        }

        @Override
        public String getCurrentPlayerInfo() throws RemoteException {
            Log.d(TAG, "getCurrentPlayerInfo");
            // With no provider installed, callers get an empty string here and false from sendMsg.
            if(playerProvider != null) {
                return playerProvider.getPlayerInfo();
            }
            return "";
        }

        @Override
        public boolean sendMsg(String action, String json) throws RemoteException {
            Log.d(TAG, "sendMsg: action=" + action + ", param=" + json);
            if(playerProvider != null) {
                return playerProvider.sendMessage(action, json);
            }
            return false;
        }

        @Override
        public String login() throws RemoteException {
            Log.d(TAG, "login");
            // Starts a manual login and immediately returns the account's current ID, or an empty
            // string when no account proxy instance exists.
            if(AccountProxy.getInstance() != null) {
                AccountProxy.getInstance().manualLogin();
                return AccountProxy.getInstance().getYoukuID();
            }
            return "";
        }

    };

    /**
     * Returned only for the local bind action; gives the caller the running service instance
     * directly.
     */
    public class LocalBinder extends Binder {
        public BlurayControlService_ getService() {
            return BlurayControlService_.this;
        }
    }

    /** 本地服务 */
    private final LocalBinder localBinder = new LocalBinder();

    private static final String LOCAL_BIND_ACTION = "com.youku.tv.business.bluray.aidl.LOCAL_BIND";

    /** 客户端监听导致的回调队列 */
    private final RemoteCallbackList<IBlurayCallback> callbacks = new RemoteCallbackList<IBlurayCallback>();

    /** 播放界面提供的接口对象 */
    private BlurayPlayerProvider playerProvider;

    private static final String TAG = "BlurayControlService";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // 本地绑定.
        if (LOCAL_BIND_ACTION.equals(intent.getAction())) {
            Log.d(TAG, "onBind local");

            return localBinder;
        }
        // aidl绑定.
        Log.d(TAG, "onBind aidl");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        playerProvider = null;
        // Killing the list unregisters all remote callbacks, so later broadcasts reach no one.
        callbacks.kill();
    }

    /**
     * 通知客户端监听，状态已经变化
     *
     * @param playerInfo 发送给客户端的状态信息
     */
    public void notifyPlayerStateChanged(String playerInfo) {
        // beginBroadcast must be paired with finishBroadcast before another broadcast can begin. A
        // RemoteException from one client is logged and the loop continues, so one dead client
        // does not stop delivery to the rest.
        int N = callbacks.beginBroadcast();
        Log.e(TAG, "notifyStateChanged " + playerInfo);
        for (int i = 0; i < N; ++i) {
            try {
                callbacks.getBroadcastItem(i).onStateChanged(playerInfo);
            } catch (RemoteException e) {
                Log.e(TAG, "notifyStateChanged error", e);
            }

        }
        callbacks.finishBroadcast();
    }

    /**
     * 设置播放界面的播放器提供接口对象
     *
     * @param provider 播放界面提供
     */
    public void setPlayerProvider(BlurayPlayerProvider provider) {
        // Passing null detaches the provider, after which the AIDL calls fall back to their empty
        // or false results.
        playerProvider = provider;
    }
}
