/*
 * Restarts the menu's hide timer whenever the title row starts or keeps scrolling, so the menu
 * stays open while the user moves through the titles.
 */
package app.tv.ui.playmenu;

import android.support.v7.widget.RecyclerView;

import com.youku.tv.playmenu.PlayMenuDialog;

/**
 * The title row scrolls: the menu stays up while the user moves in it.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {
    public final PlayMenuDialog dialog;

    public ScrollListener(PlayMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling both restart the timer. Reaching idle leaves the running timer
        // alone.
        if (newState != RecyclerView.SCROLL_STATE_IDLE && dialog.mainHandler != null) {
            // Removing the pending message before posting again leaves a single timer, which
            // counts DELAY_HIDE_TIME from the latest scroll state change.
            dialog.mainHandler.removeMessages(PlayMenuDialog.MSG_HIDE);
            dialog.mainHandler.sendEmptyMessageDelayed(PlayMenuDialog.MSG_HIDE, PlayMenuDialog.DELAY_HIDE_TIME);
        }
    }
}
