/*
 * Refreshes the downloading activity's buttons whenever VIP state changes. The MemberInfo passed
 * in is not read here.
 */
package app.bluray.download.local;

import com.youku.bluray.downloadui.base.mtop.bean.MemberInfo;
import com.youku.bluray.downloadui.download.BlurayDownloadingActivity_;

import app.bluray.account.BlurayVipManager;

public class MemberInfoCallback implements BlurayVipManager.VipStateListener {
    public final BlurayDownloadingActivity_ activity;

    public MemberInfoCallback(BlurayDownloadingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onVipInfoChanged(MemberInfo memberInfo) {
        BlurayDownloadingActivity_.refreshButtonsOf(activity);
    }
}
