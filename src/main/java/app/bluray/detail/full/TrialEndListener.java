/*
 * Handles the end of a trial clip for the activity. When the page is hidden, it removes pending
 * message 10011 from the raptor context's weak handler and sends a "trialEnd" XGou click. In every
 * case it then marks the list page as not shown, locks the menu and shows the background image.
 */
package app.bluray.detail.full;

import app.player.api.VideoHolderFrame;
import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;

public class TrialEndListener implements VideoHolderFrame.CompletionListener {
    public final BlurayDetailFullActivity_ activity;

    public TrialEndListener(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }


    @Override
    public void onCompletion(Object object) {
        if (BlurayDetailFullActivity_.isPageHiddenOf(activity)) {
            if (BlurayDetailFullActivity_.getRaptorContextForSpm(activity) != null && BlurayDetailFullActivity_.getRaptorContextForTab(activity).getWeakHandler() != null) {
                BlurayDetailFullActivity_.getRaptorContextForData(activity).getWeakHandler().removeMessages(10011);
            }
            BlurayDetailFullActivity_.handleXGouClickStatic(activity, "trialEnd");
        }
        BlurayDetailFullActivity_.setListPageShown(activity, false);
        BlurayDetailFullActivity_.setMenuLocked(activity, true);
        BlurayDetailFullActivity_.getVideoHolder(activity).showBgImage();
    }
}
