package app.bluray.account;

import com.youku.bluray.downloadui.base.mtop.bean.MemberInfo;
import com.youku.bluray.downloadui.base.net.ApiException;

import app.bluray.data.RequestManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Fetches member info once per subscription. On failure it emits an error and may start a fresh
 * requestVipInfo.
 */
public class VipInfoRetrySource implements ObservableOnSubscribe<MemberInfo> {
    public final BlurayVipManager manager;
    public int retryCount;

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
            e.onNext(info);
        } else {
            e.onError(new ApiException("会员信息获取失败"));
            // on failure, start a new request while retries remain
            if (retryCount >= 1) {
                retryCount--;
                BlurayVipManager.reloadVipInfo(manager);
            }
        }
    }
}
