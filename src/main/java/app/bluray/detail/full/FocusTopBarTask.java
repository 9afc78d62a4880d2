/*
 * Decides where focus goes when the top bar asks for it. If a top bar child is already focused it
 * only logs. Otherwise it tries the stored top bar focus view and, on success, resets the bar's
 * click view and forgets that view. Failing both, and only in full-screen video, focus goes to the
 * detail head or to the tab page form's content view.
 */
package app.bluray.detail.full;

import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;
import com.youku.bluray.downloadui.detail.ItemHeadFullDetail;
import com.youku.tv.uiutils.log.Log;

/**
 * 顶部栏请求焦点；请求不到且处于全屏时，把焦点交回页面内容
 */
public class FocusTopBarTask implements Runnable {
    private static final String TAG = "Activity_BlurayDetailFull";

    public final BlurayDetailFullActivity_ activity;

    public FocusTopBarTask(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        /**
         * 已经聚焦则不处理
         */
        if (BlurayDetailFullActivity_.getTopBarOf(activity).getFocusedView() != null && BlurayDetailFullActivity_.getTopBarOf(activity).getFocusedView().isFocused()) {
            Log.d(TAG, "topBar is focused, do nothing. focus=" +
                    BlurayDetailFullActivity_.getTopBarOf(activity).getFocusedView());
        } else if (BlurayDetailFullActivity_.getTopBarFocusView(activity) != null && BlurayDetailFullActivity_.getTopBarFocusView(activity).requestFocus()) {
            Log.d(TAG, "topBar request focus, focus=" + BlurayDetailFullActivity_.getTopBarFocusView(activity));
            BlurayDetailFullActivity_.getTopBarOf(activity).resetClickView();
            // Cleared so a later run does not request focus on the same stored view again.
            BlurayDetailFullActivity_.setTopBarFocusView(activity, null);
        } else if (BlurayDetailFullActivity_.getVideoHolder(activity).isFullScreen()) {
            boolean headFocused = false;
            if (BlurayDetailFullActivity_.getDetailHeadOf(activity) != null && BlurayDetailFullActivity_.getDetailHeadOf(activity).getComponentView() != null) {
                if (BlurayDetailFullActivity_.getTabPageFormForEvents(activity) != null) {
                    // A selected position of 0 or 1 sends focus to the head; 2 or more leaves
                    // headFocused false, so the content view is focused below.
                    if (BlurayDetailFullActivity_.getTabPageFormForFocus(activity).getSelectedComponentPos() <= 1) {
                        headFocused = true;
                        // With a remembered head focus view the component view is focused,
                        // otherwise focus goes to the video box.
                        if (((ItemHeadFullDetail)BlurayDetailFullActivity_.getDetailHeadOf(activity)).getCurrentFocusView() != null) {
                            BlurayDetailFullActivity_.getDetailHeadOf(activity).getComponentView().requestFocus();
                        } else {
                            ((ItemHeadFullDetail)BlurayDetailFullActivity_.getDetailHeadOf(activity)).requestFocusAtVideoBox();
                        }
                    }
                }
            }
            // This runs only when the head branch did not refocus the head and a form exists.
            if (!headFocused && BlurayDetailFullActivity_.getTabPageFormForOffset(activity) != null) {
                BlurayDetailFullActivity_.getTabPageFormForOffset(activity).getContentView().requestFocus();
            }
        }

    }
}
