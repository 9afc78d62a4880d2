package app.bluray.account;

import com.youku.bluray.downloadui.base.mtop.bean.MemberInfo;
import com.youku.bluray.downloadui.base.net.ApiException;

import app.bluray.data.RequestManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fetches member info once per subscription. On failure it emits an error and may start a fresh
 * requestVipInfo.
 */
public class VipInfoRetrySource implements ObservableOnSubscribe<MemberInfo> {
    public final BlurayVipManager manager;
    public int retryCount;
    // Set once a failure has started a reload; cleared by the next fetch, whether it succeeds or
    // fails, so a failed reload starts no other.
    private static final AtomicBoolean sReloadStarted = new AtomicBoolean(false);

    public VipInfoRetrySource(BlurayVipManager manager) {
        this.manager = manager;
        // This source allows one reload.
        retryCount = 1;
    }

    @Override
    public void subscribe(ObservableEmitter<MemberInfo> e) throws Exception {
        // Runs on the io scheduler. A null result, including one caused by an exception caught in
        // RequestManager, counts as failure.
        MemberInfo info = RequestManager.getInstance().getMemberInfo();
        if (info != null) {
            sReloadStarted.set(false);
            e.onNext(info);
        } else {
            e.onError(new ApiException("会员信息获取失败"));
            // on failure, start a new request while retries remain
            if (retryCount >= 1 && sReloadStarted.compareAndSet(false, true)) {
                retryCount--;
                BlurayVipManager.reloadVipInfo(manager);
            } else {
                sReloadStarted.set(false);
            }
        }
    }
}
