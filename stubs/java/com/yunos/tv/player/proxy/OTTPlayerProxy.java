package com.yunos.tv.player.proxy;

import com.yunos.tv.player.listener.InitListener;

/**
 * Stand-in for the player engine's proxy. The stand-in player needs no native set-up, so it is
 * initialised from the start and tells each init listener so when it registers.
 */
public class OTTPlayerProxy {
    private static final OTTPlayerProxy INSTANCE = new OTTPlayerProxy();

    public static OTTPlayerProxy getInstance() {
        return INSTANCE;
    }

    public boolean hasInitted() {
        return true;
    }

    public void registerInitListener(InitListener listener) {
        if (listener != null) {
            listener.onInitComplete(hasInitted());
        }
    }
}
