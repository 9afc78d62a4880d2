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
}
