/*
 * Observable source used by UpgradeCheckRunnable. On subscription, if the upgrade manager reports
 * a new version, it marks the activity as unable to install and starts the upgrade with source
 * "UserSetting". It never emits items or completes.
 */
package app.home.activity;

import com.youku.bluray.downloadui.home.activity.HomeActivity_;

import common.upgrade.client.base.util.UpgradeManager;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class UserSettingEmitter implements ObservableOnSubscribe<Object> {

    private final UpgradeCheckRunnable upgradeRunnable;

    public UserSettingEmitter(UpgradeCheckRunnable runnable) {
        this.upgradeRunnable = runnable;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> e) throws Exception {
        if (UpgradeManager.getInstance().hasNewVersion()) {
            HomeActivity_.setCanInstall(upgradeRunnable.activity, false);
            UpgradeManager.getInstance().startUpgrade("UserSetting");
        }
    }
}
