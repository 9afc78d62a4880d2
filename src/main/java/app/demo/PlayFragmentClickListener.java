/*
 * On click, pauses the shared player, detaches the player view from its current parent, and then
 * shows the activity's play fragment. The fragment is created the first time it is needed.
 */
package app.demo;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.youku.android.devtools.activities.PlayFragmentActivity_;
import com.youku.android.devtools.activities.PlayTestFragment;

public class PlayFragmentClickListener implements View.OnClickListener {
    public final PlayFragmentActivity_ activity;

    public PlayFragmentClickListener(PlayFragmentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TVBoxManager.getInstance().pausePlayback();

        // A view can have only one parent, so it is removed before the fragment is shown; the null
        // check skips this when the view is already detached.
        if (PlayFragmentActivity_.getPlayerView(activity).getParent() != null) {
            ((ViewGroup) PlayFragmentActivity_.getPlayerView(activity).getParent()).removeView(PlayFragmentActivity_.getPlayerView(activity));
        }

        final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

        // The fragment is stored on the activity, so the first click adds it into
        // play_fragment_content and later clicks only show it again.
        if (PlayFragmentActivity_.getPlayFragment(activity) != null) {
            ft.show(PlayFragmentActivity_.getPlayFragment(activity)).commit();
        } else {
            PlayFragmentActivity_.setPlayFragment(activity, new PlayTestFragment());
            ft.add(R.id.play_fragment_content, PlayFragmentActivity_.getPlayFragment(activity)).commit();
        }
    }
}
