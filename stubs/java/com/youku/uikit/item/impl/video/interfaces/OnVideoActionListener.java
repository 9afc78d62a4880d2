// Stand-in for the maker's UI kit (uikit): what an item's video tells its owner.
package com.youku.uikit.item.impl.video.interfaces;

public interface OnVideoActionListener {
    void prepareStart();

    void onFirstFrame();

    /** True when the owner takes care of what follows the end. */
    boolean onVideoComplete();

    void onAdCountDown(int second);

    void onVideoError(int code, String msg);

    void onVideoStart(boolean auto, int playType);

    void onVideoStop(boolean auto, int stopType);
}
