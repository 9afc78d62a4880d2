// Stand-in for the maker's UI kit (uikit): what holds a page's video windows, by page.
package com.youku.uikit.item.impl.video.interfaces;

public interface IVideoContainer {
    IVideoHolder getVideoHolder(int pageIndex, String pageType);

    /** The state of the window that holds the video (4: shown). */
    int getVideoWindowContainerState();
}
