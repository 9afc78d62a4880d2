package com.yunos.tv.player.proxy;

import java.util.Map;

/**
 * Stand-in for the player engine's data proxy: the stand-in engine plays local files as they
 * are, so a local file's play URL is the file URL itself (the app names a file as "file:/" and
 * its path).
 */
public class PlayerDataProxy {
    private static final PlayerDataProxy INSTANCE = new PlayerDataProxy();

    public static PlayerDataProxy getInstance() {
        return INSTANCE;
    }

    public String getLocalURL(String url, boolean isLocal, Map<String, String> params, boolean flag) {
        return url.startsWith("file:/") ? android.net.Uri.fromFile(new java.io.File(url.substring(5))).toString() : url;
    }
}
