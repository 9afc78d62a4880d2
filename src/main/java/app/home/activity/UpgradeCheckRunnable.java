/*
 * Starts an upgrade check only when no "upgrade later" version code is saved. The check itself
 * runs in UserSettingEmitter on the RxJava io scheduler, off the calling thread.
 */
package app.home.activity;

import com.youku.bluray.downloadui.home.activity.HomeActivity_;
import com.youku.tv.uiutils.log.Log;

import common.upgrade.client.base.util.UpgradePrefs;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class UpgradeCheckRunnable implements Runnable {
    final HomeActivity_ activity;

    public UpgradeCheckRunnable(HomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int savedVersionCode = UpgradePrefs.getInt(activity, "clicked_upgrade_later", -1);
        Log.d("Router.HomeActivity", "check update savedVersionCode=" + savedVersionCode);
        // -1 is the default returned when nothing is saved, so any saved version code skips the
        // check.
        if (savedVersionCode == -1) {
            Observable.create(new UserSettingEmitter(this))
                    .subscribeOn(Schedulers.io()).subscribe();
        }
    }
}
