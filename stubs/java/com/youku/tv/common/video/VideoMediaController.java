// Stand-in for the maker's video framework: the page's media controller, which tells a listener
// when it shows and when it goes away.
package com.youku.tv.common.video;

import android.app.Activity;
import android.view.View;

import com.yunos.tv.media.view.MediaController;

public class VideoMediaController extends MediaController {
    public interface VisibilityListener {
        void show();

        void onDismiss();
    }

    public VisibilityListener visibilityListener;
    public int arrowMenuVisibility = View.GONE;
    public boolean menuMoreSettingTip;

    public VideoMediaController(Activity activity) {
        super(activity);
    }

    public void setOnChangedListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    @Override
    public void show() {
        boolean wasShowing = isShowing();
        super.show();
        if (!wasShowing && isShowing() && visibilityListener != null) {
            visibilityListener.show();
        }
    }

    @Override
    public void hide(boolean anim, boolean force) {
        boolean wasShowing = isShowing();
        super.hide(anim, force);
        if (wasShowing && visibilityListener != null) {
            visibilityListener.onDismiss();
        }
    }

    public void showOnFirstPlay() {
        show();
    }

    public void showOnFirstPlay(int timeout) {
        show();
    }

    public void setArrowMenuVisible(int visibility) {
        arrowMenuVisibility = visibility;
    }

    public void showMenuMoreSettingTip(boolean show) {
        menuMoreSettingTip = show;
    }
}
