// Stand-in for the host bridge's message interface.
package com.youku.ott.bridge;

public interface IMessage {
    Object onMessage(int what, String s, Object o);
}
