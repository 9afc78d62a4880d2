/*
 * Caches the signed-in user's membership info and keeps it current. The constructor subscribes to
 * account state changes and to a local broadcast, and both lead to requestVipInfo. That method
 * fetches MemberInfo on an io thread and hands it on the main thread to VipInfoUpdateConsumer,
 * which stores it and notifies every registered VipStateListener. refreshVipData fetches the same
 * data but only stores it. The static accessors let those helper classes read and write the
 * manager's state.
 */
package app.bluray.account;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.downloadui.base.mtop.bean.MemberInfo;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;

@SuppressWarnings("WeakerAccess")
public class BlurayVipManager {
    public static BlurayVipManager instance;
    /**
     * Null until a fetch succeeds, and null again after a logged-out request or refresh; a failed
     * fetch only logs, so it keeps whatever value was there.
     */
    public MemberInfo vipInfo = null;
    /**
     * A set, so registering the same listener twice keeps one entry, and notification order is
     * unspecified.
     */
    public HashSet<VipStateListener> listeners = new HashSet<>();
    public Account.OnAccountStateChangedListener accountListener;
    public BroadcastReceiver receiver;
    public Account account;

    public BlurayVipManager() {
        accountListener = new VipAccountListener(this);
        receiver = new VipBroadcastReceiver(this);
        account = AccountProxy.getProxy();
        account.registerLoginChangedListener(accountListener);
        IntentFilter intentFilter = new IntentFilter("com.yunos.update.buystats");
        LocalBroadcastManager.getInstance(Raptor.getAppCxt()).registerReceiver(receiver, intentFilter);
        Log.i("BlurayVipManager", "注册vip广播");
        // Both subscriptions are in place before the first fetch, so a login change during that
        // fetch still triggers another request.
        requestVipInfo();

    }

    public static MemberInfo getVipInfo(BlurayVipManager manager) {
        return manager.vipInfo;
    }

    public static HashSet<VipStateListener> getListeners(BlurayVipManager manager) {
        return manager.listeners;
    }

    public boolean isVip() {
        Log.d("BlurayVipManager", "vipInfo=" + vipInfo);
        if (vipInfo == null && account.isLogin()) {
            // The fetch is asynchronous, so this call still returns false; the answer changes only
            // after the consumer stores the result.
            requestVipInfo();
        }
        // Type 0 counts as non-member, so info with type 0 gives false, just as null does.
        return vipInfo != null && (vipInfo.type != 0);
    }

    @SuppressLint("CheckResult")
    public void refreshVipData() {
        Log.d("BlurayVipManager", "refreshVipData");
        if (!account.isLogin()) {
            vipInfo = null;
        } else {
            Observable.create(new VipRefreshSource(this)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new VipRefreshConsumer(this), new VipRefreshErrorConsumer(this));
        }
    }

    public static void reloadVipInfo(BlurayVipManager manager) {
        manager.requestVipInfo();
    }

    @SuppressLint("CheckResult")
    public final void requestVipInfo() {
        Log.d("BlurayVipManager", "requestVipInfo");
        if (!account.isLogin()) {
            vipInfo = null;
            Log.d("BlurayVipManager", "onVipInfoChanged null");
            for (VipStateListener listener : listeners) {
                // When logged out, listeners are told null at once on the calling thread, unlike
                // the fetched path, which notifies on the main thread.
                listener.onVipInfoChanged(null);
            }
        } else {
            Observable.create(new VipInfoRetrySource(this)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new VipInfoUpdateConsumer(this), new VipErrorConsumer(this));
        }
    }

    public static MemberInfo setVipInfo(BlurayVipManager manager, MemberInfo info) {
        manager.vipInfo = info;
        return info;
    }

    public MemberInfo getMemberInfo() {
        if (vipInfo == null) {
            if (account.isLogin()) {
                requestVipInfo();
            }
            // Returns null even when a fetch was just started here; the value arrives later
            // through the consumer.
            return null;
        } else {
            return this.vipInfo;
        }
    }

    public int getVipType() {
        return this.vipInfo == null ? 0 : this.vipInfo.type;

    }

    public static BlurayVipManager getInstance() {
        if (instance == null) {
            instance = new BlurayVipManager();
        }
        return instance;
    }

    public void unregisterListener(VipStateListener listener) {
        this.listeners.remove(listener);
        Log.i("BlurayVipManager", "unregisterStateChangedListener, size:" + listeners.size());
    }

    public void registerListener(VipStateListener listener) {
        this.listeners.add(listener);
        Log.i("BlurayVipManager", "registerStateChangedListener, size:" + listeners.size());
    }

    public interface VipStateListener {

        void onVipInfoChanged(MemberInfo packageInfo);
    }
}
