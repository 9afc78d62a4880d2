// Stand-in for the maker's player SDK: an action taken on an ad.
package com.yunos.tv.player.listener;

public interface IAdActionListener {
    void onAdAction(int action);
}
