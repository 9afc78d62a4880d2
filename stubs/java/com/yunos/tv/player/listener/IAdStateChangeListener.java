// Stand-in for the maker's player SDK: the state of the ad before a video.
package com.yunos.tv.player.listener;

public interface IAdStateChangeListener {
    void onAdStateChanged(int state);
}
