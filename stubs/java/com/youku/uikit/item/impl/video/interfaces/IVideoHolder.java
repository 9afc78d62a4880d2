// Stand-in for the maker's UI kit (uikit): a page's video window as the page's fragments see it.
package com.youku.uikit.item.impl.video.interfaces;

public interface IVideoHolder {
    void onWindowFocusChanged(boolean hasFocus);

    boolean isFullScreen();

    boolean isVideoPlaying();

    /** The window's own key handling; true when it took the key. */
    boolean handleKeyEvent(android.view.KeyEvent event);
}
