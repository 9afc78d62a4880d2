package com.yunos.tv.player.listener;

/**
 * Stand-in for the player SDK's init callback.
 */
public interface InitListener {
    void onInitComplete(boolean succeed);
}
