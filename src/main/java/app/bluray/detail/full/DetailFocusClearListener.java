/*
 * When the attached view gains focus, the head's mCurrentFocusView is cleared, so a later
 * FocusCurrentViewTask has nothing to refocus; losing focus changes nothing.
 */
package app.bluray.detail.full;

import android.view.View;

import com.youku.bluray.downloadui.detail.ItemHeadFullDetail;

public class DetailFocusClearListener implements View.OnFocusChangeListener {
    public final ItemHeadFullDetail detail;

    public DetailFocusClearListener(ItemHeadFullDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            detail.mCurrentFocusView = null;
        }
    }
}
