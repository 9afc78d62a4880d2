/*
 * Relays VIP state changes from BlurayVipManager to a mine-info item. Each onVipInfoChanged
 * callback logs the event and then asks the held item to run its own VIP check again, so repeated
 * notifications repeat the check.
 */
package app.bluray.mine;

import com.youku.bluray.downloadui.base.mtop.bean.MemberInfo;
import com.youku.bluray.downloadui.mine.module.ItemBlurayMineInfo;
import com.youku.tv.uiutils.log.Log;

import app.bluray.account.BlurayVipManager;

/**
 * @Type public
 * @Title VipInfoListener
 * @Description vip状态变化监听器
 */
public class VipInfoListener implements BlurayVipManager.VipStateListener {
    public final ItemBlurayMineInfo mineInfo;

    public VipInfoListener(ItemBlurayMineInfo mineInfo) {
        this.mineInfo = mineInfo;
    }

    /**
     * vip信息变化回调
     * @param memberInfo 会员状态
     */
    @Override
    public void onVipInfoChanged(MemberInfo memberInfo) {
        Log.d("ItemBlurayMineInfo", "onVipInfoChanged");
        mineInfo. checkVip();
    }
}
