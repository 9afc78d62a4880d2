/*
 * Trial status for caching progress, hidden when the playability config reports support.
 * formatLabel rounds progress to a whole percent: for example, 42.6 gives "缓存中43%".
 */
package app.detail.trial.state;

import android.annotation.SuppressLint;
import android.view.View;

import app.bluray.playability.BlurayConfig;

public class CacheProgressStatus implements TrialStatus {

    @Override
    public int getVisibility() {
        return BlurayConfig.isSupported()?View.GONE:View.VISIBLE;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String formatLabel(float progress) {
        return String.format("缓存中%.0f", progress) + "%";
    }
}
