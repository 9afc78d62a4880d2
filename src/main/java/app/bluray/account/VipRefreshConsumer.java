/*
 * Success handler for refreshVipData: replaces the manager's cached info on the main thread
 * without notifying any listener, which is what separates a refresh from requestVipInfo.
 */
package app.bluray.account;

import com.youku.bluray.downloadui.base.mtop.bean.MemberInfo;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.functions.Consumer;

public class VipRefreshConsumer implements Consumer<MemberInfo> {
    public final BlurayVipManager manager;

    public VipRefreshConsumer(BlurayVipManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(MemberInfo info) throws Exception {
        Log.d("BlurayVipManager", "refreshVipData" + info);
        manager.vipInfo = info;
    }
}
