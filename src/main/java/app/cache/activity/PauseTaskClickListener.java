/*
 * Forwards a click to the activity's pauseTask with the clicked view; the listener keeps the
 * activity reachable while attached.
 */
package app.cache.activity;

import android.view.View;

import com.youku.bluray.cache.DownTestActivity_;

public class PauseTaskClickListener implements View.OnClickListener {
    public final DownTestActivity_ activity;

    public PauseTaskClickListener(DownTestActivity_ activity){
        this.activity = activity;
    }
    public void onClick(View view){
        activity.pauseTask(view);
    }
}
