/*
 * Single-attempt source behind refreshVipData: it fetches member info once on the subscribing
 * thread and emits it, or emits an ApiException when the fetch returns null.
 */
package app.bluray.account;

import com.youku.bluray.downloadui.base.mtop.bean.MemberInfo;
import com.youku.bluray.downloadui.base.net.ApiException;

import app.bluray.data.RequestManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class VipRefreshSource implements ObservableOnSubscribe<MemberInfo> {
    public final BlurayVipManager manager;

    public VipRefreshSource(BlurayVipManager manager) {
        this.manager = manager;
    }

    @Override
    public void subscribe(ObservableEmitter<MemberInfo> e) throws Exception {
        MemberInfo info = RequestManager.getInstance().getMemberInfo();
        if (info != null) {
            e.onNext(info);
        } else {
            // Unlike VipInfoRetrySource, a failure here starts no further request.
            e.onError(new ApiException("会员信息获取失败"));
        }
    }
}
