// Stand-in for the maker's UI kit (uikit): the video window of a page that has none; it plays
// nothing and is never full screen.
package com.youku.uikit.item.impl.video.videoHolder.impl;

import com.youku.uikit.item.impl.video.interfaces.IVideoHolder;

public class VideoHolderFake implements IVideoHolder {
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isVideoPlaying() {
        return false;
    }

    @Override
    public boolean handleKeyEvent(android.view.KeyEvent event) {
        return false;
    }
}
