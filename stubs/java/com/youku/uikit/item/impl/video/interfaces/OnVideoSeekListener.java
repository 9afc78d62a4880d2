// Stand-in for the maker's UI framework (uikit): told when a seek of the playing video completes.
package com.youku.uikit.item.impl.video.interfaces;

public interface OnVideoSeekListener {
    void onSeekComplete();
}
