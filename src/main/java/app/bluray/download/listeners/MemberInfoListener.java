/*
 * When the VIP state changes, rechecks VIP info on the download view. Nothing happens until the
 * view has a presenter.
 */
package app.bluray.download.listeners;

import app.bluray.account.BlurayVipManager;

import com.youku.bluray.downloadui.base.mtop.bean.MemberInfo;
import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;

public class MemberInfoListener implements BlurayVipManager.VipStateListener {

    public final BlurayDownloadView view;

    public MemberInfoListener(BlurayDownloadView view) {
        this.view = view;
    }

    @Override
    public void onVipInfoChanged(MemberInfo memberInfo) {
        if (view.mPresenter != null) {
            view.checkVipInfo();
        }
    }
}
