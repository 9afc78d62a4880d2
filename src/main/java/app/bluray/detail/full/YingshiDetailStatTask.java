/*
 * Runnable that, when run, starts the upgrade service through ActivityJumper, passing the string
 * YingshiDetail.
 */
package app.bluray.detail.full;

import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;

import app.bluray.playability.ActivityJumper;

public class YingshiDetailStatTask implements Runnable {
    public final BlurayDetailFullActivity_ activity;

    public YingshiDetailStatTask(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityJumper.startUpgradeService("YingshiDetail");
    }
}
