// Stand-in for the maker's player SDK: the view over the video that shows loading, pause and errors.
package com.yunos.tv.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaCenterView extends FrameLayout implements IMediaCenterView {
    /** Asked to retry after an error. */
    public interface MediaRetryInterface {
        void doRetryAction();
    }

    public boolean showProgress = true;
    public boolean hangShowPause;
    public String windowMode;
    public MediaRetryInterface retryInterface;

    public MediaCenterView(Context context) {
        super(context);
    }

    public MediaCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowProgress(boolean show) {
        showProgress = show;
    }

    public void setMediaretryInterface(MediaRetryInterface retryInterface) {
        this.retryInterface = retryInterface;
    }

    /** "fullscreen" or "no_fullscreen". */
    public void setWindowMode(String mode) {
        windowMode = mode;
    }

    public void setNeedHangeShowPause(boolean need) {
        hangShowPause = need;
    }

    public boolean showLoadingInfo;
    public boolean showLoadingSpeed;
    public boolean errorShown;
    public boolean errorBtnFocus;
    public boolean loadingShown;

    /** Whether the loading view shows its info line and the download speed. */
    public void setIsShowLoadingInfo(boolean showInfo, boolean showSpeed) {
        showLoadingInfo = showInfo;
        showLoadingSpeed = showSpeed;
    }

    public void showLoading() {
        loadingShown = true;
        errorShown = false;
        setVisibility(VISIBLE);
    }

    /** Shows the error state; its retry button takes the focus when asked to. */
    public void showError() {
        errorShown = true;
        loadingShown = false;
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
        loadingShown = false;
        setVisibility(GONE);
    }
}
