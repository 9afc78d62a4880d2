// Stand-in for the maker's player SDK: the view over the video that shows loading, pause and errors.
// It is a plain frame that shows while loading or in error; the SDK's own loading, pause and retry
// views, and the settings that style them, are not here.
package com.yunos.tv.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaCenterView extends FrameLayout implements IMediaCenterView {
    /** Asked to retry after an error. */
    public interface MediaRetryInterface {
        void doRetryAction();
    }

    private boolean errorShown;
    private boolean errorBtnFocus;

    public MediaCenterView(Context context) {
        super(context);
    }

    public MediaCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaCenterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The player this view covers, once one is set. */
    public TVBoxVideoView mPlayer;

    public void setMediaPlayer(TVBoxVideoView player) {
        mPlayer = player;
    }

    // What a page's view knows of its page: its activity, program and its id; a plain view none.
    public android.app.Activity getActivity() {
        return getContext() instanceof android.app.Activity ? (android.app.Activity) getContext() : null;
    }

    public com.yunos.tv.entity.ProgramRBO getCurrentProgram() {
        return null;
    }

    public String getProgramId() {
        return "";
    }

    public boolean isDetailActivity() {
        return false;
    }

    /** Shows the loading state; the speed (KB/s) is not shown here. */
    public void showLoading(int speed) {
        showLoading();
    }

    /** The download speed while loading; the loading state here shows no speed. */
    public void updateLoadingSpeed(double speedKB, boolean buffering) {
    }

    public void setShowProgress(boolean show) {
    }

    /** There is no retry button here to ask it. */
    public void setMediaretryInterface(MediaRetryInterface retryInterface) {
    }

    /** "fullscreen" or "no_fullscreen". */
    public void setWindowMode(String mode) {
    }

    public void setNeedHangeShowPause(boolean need) {
    }

    /** Whether the loading view shows its info line and the download speed. */
    public void setIsShowLoadingInfo(boolean showInfo, boolean showSpeed) {
    }

    public void showLoading() {
        errorShown = false;
        setVisibility(VISIBLE);
    }

    /** Shows the error state; it takes the focus when asked to (for its retry button). */
    public void showError() {
        errorShown = true;
        setVisibility(VISIBLE);
        if (errorBtnFocus) {
            requestFocus();
        }
    }

    public boolean isShowError() {
        return errorShown;
    }

    public void updateErrorBtnFocus(boolean focus) {
        errorBtnFocus = focus;
    }

    public void hideAll() {
        errorShown = false;
        setVisibility(GONE);
    }
}
