/*
 * Forwards every focus gain and loss of the view it is set on to accessApplyFocusStyle, passing
 * the new focus state.
 */
package lib.tv.home.nav.custom;

import android.view.View;

import com.youku.tv.home.customnav.CustomNavigationActivity_;

/** The edit entry's look follows its focus. */
public class EditEntryFocusListener implements View.OnFocusChangeListener {
    public final CustomNavigationActivity_ activity;

    public EditEntryFocusListener(CustomNavigationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        CustomNavigationActivity_.accessApplyFocusStyle(activity, hasFocus);
    }
}
