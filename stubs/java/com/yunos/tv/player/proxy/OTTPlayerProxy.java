package com.yunos.tv.player.proxy;

import android.app.Application;

import com.yunos.tv.common.listener.IAbilityAdapter;
import com.yunos.tv.player.listener.InitListener;

import java.util.concurrent.ConcurrentHashMap;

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

    // Player settings and device answers by code (commonApi): the stand-in keeps what is set for a
    // code and answers it back; a query (no value, or a plain Object) gives what was set, null when
    // nothing was.
    private final ConcurrentHashMap<Integer, Object> mApiValues = new ConcurrentHashMap<Integer, Object>();

    public Object commonApi(int code, Object value) {
        if (value == null || value.getClass() == Object.class) {
            return mApiValues.get(code);
        }
        mApiValues.put(code, value);
        return value;
    }

    /** The player's own ability adapter: none, so callers use the saved ability. */
    public IAbilityAdapter getAbilityAdapter(Application application) {
        return null;
    }

    /** The DRM types the stand-in player decodes: none. */
    public int getSupportDrmType() {
        return 0;
    }

    // The native engine's switches (debug output, TS proxy, PCDN, H.265): the system player has
    // none of them.
    public void openDebug() {
    }

    public void setEnableTsProxy(boolean enabled) {
    }

    public void setEnablePcdnType(int type) {
    }

    /** The player in use: Android's own, which the stand-in engine plays through. */
    public com.yunos.tv.player.entity.PlayerType getCurPlayerType() {
        return com.yunos.tv.player.entity.PlayerType.SYSTEM;
    }

    public void closeH265(boolean closed) {
    }

    /** The stand-in engine plays through Android's own player. */
    public com.yunos.tv.player.entity.PlayerType getAliPlayerType() {
        return com.yunos.tv.player.entity.PlayerType.SYSTEM;
    }
}
