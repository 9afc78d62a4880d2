package internal.plugin.common.playrecommend.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.youku.tv.playrecommend.activity.PlayRecommendActivity_;

/** When the row has scaled into place, its selected item takes the focus. */
public class ScaleAnimatorListener extends AnimatorListenerAdapter {
    public final PlayRecommendActivity_ activity;

    public ScaleAnimatorListener(PlayRecommendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.focusRecyclerView(null);
    }
}
