/*
 * Delays opening the menu on the play-recommend page by posting through the activity's main
 * handler.
 */
package internal.plugin.common.playrecommend.activity;

import android.view.View;
import android.view.ViewGroup;

import com.youku.raptor.leanback.OnChildSelectedListener;
import com.youku.tv.playrecommend.activity.PlayRecommendActivity_;

/** Each newly selected item restarts the wait after which its menu opens (message 1). */
public class ChildSelectedListener implements OnChildSelectedListener {
    public final PlayRecommendActivity_ activity;

    public ChildSelectedListener(PlayRecommendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onChildSelected(ViewGroup parent, View view, int position, long id) {
        // Removing the pending message first leaves only the latest selection's timer alive.
        // Moving focus every second never sends message 1, but resting 1400 ms does.
        activity.mMainHandler.removeMessages(1);
        activity.mMainHandler.sendEmptyMessageDelayed(1, 1400);
    }
}
