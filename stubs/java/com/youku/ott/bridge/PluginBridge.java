// Stand-in for the bridge through which the host and other plug-ins send the container messages:
// it keeps the container's listener and hands each message to it.
package com.youku.ott.bridge;

public class PluginBridge {
    private static IMessage sListener;

    public static void setPluginMessageListener(IMessage listener) {
        sListener = listener;
    }

    public static Object sendMessage(int what, String s, Object o) {
        return sListener == null ? null : sListener.onMessage(what, s, o);
    }
}
