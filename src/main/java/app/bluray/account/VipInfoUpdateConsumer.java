/*
 * Main-thread success handler for requestVipInfo: stores the fetched info, then hands it to every
 * registered listener.
 */
package app.bluray.account;

import com.youku.bluray.downloadui.base.mtop.bean.MemberInfo;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.functions.Consumer;

public class VipInfoUpdateConsumer implements Consumer<MemberInfo> {
    public final BlurayVipManager manager;

    public VipInfoUpdateConsumer(BlurayVipManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(MemberInfo info) throws Exception {
        Log.d("BlurayVipManager", "onVipInfoChanged" + info);
        // The info is stored before notifying, so a listener that queries the manager sees the new
        // info.
        manager.vipInfo = info;
        for (BlurayVipManager.VipStateListener listener : BlurayVipManager.getListeners(manager)) {
            listener.onVipInfoChanged(manager.vipInfo);
        }
    }
}
