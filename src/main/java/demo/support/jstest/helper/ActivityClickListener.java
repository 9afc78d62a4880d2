package demo.support.jstest.helper;

import android.view.View;

import com.youku.ott.uikit.ItemShowActivity_;

/**
 * A demo page button: its click goes to the page's button handler.
 */
public class ActivityClickListener implements View.OnClickListener {
    public final ItemShowActivity_ activity;
    public final View view;

    public ActivityClickListener(ItemShowActivity_ activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.onButtonClick(view);
    }
}
