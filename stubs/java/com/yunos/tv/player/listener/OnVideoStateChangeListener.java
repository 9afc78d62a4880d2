// Stand-in for the maker's player SDK: the video view's state (-1 error, 0 idle, 1 preparing,
// 2 prepared, 3 playing, 4 paused, 5 completed).
package com.yunos.tv.player.listener;

public interface OnVideoStateChangeListener {
    void onStateChange(int state);
}
