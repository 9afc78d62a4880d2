/*
 * Forwards a click to the static DownTestActivity_.dispatchInitClick, which receives both the
 * stored activity and the clicked view.
 */
package app.cache.activity;

import android.view.View;

import com.youku.bluray.cache.DownTestActivity_;

public class ShowClickListener implements View.OnClickListener {
    public final DownTestActivity_ activity;

    public ShowClickListener(DownTestActivity_ activity){
        this.activity = activity;
    }
    public void onClick(View view){
        DownTestActivity_.dispatchInitClick(activity, view);
    }
}
