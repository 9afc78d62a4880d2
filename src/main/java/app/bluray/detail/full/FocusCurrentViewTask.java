/*
 * Restores focus to the head's mCurrentFocusView as recorded by DescFocusListener; when that is
 * null, for instance after DetailFocusClearListener cleared it, nothing happens.
 */
package app.bluray.detail.full;

import com.youku.bluray.downloadui.detail.ItemHeadFullDetail;

public class FocusCurrentViewTask implements Runnable {
    public final ItemHeadFullDetail detail;

    public FocusCurrentViewTask(ItemHeadFullDetail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        if (detail.mCurrentFocusView != null) {
            detail.mCurrentFocusView.requestFocus();
        }
    }
}
