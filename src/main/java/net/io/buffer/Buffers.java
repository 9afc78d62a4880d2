/*
 * Supplies a new zero-capacity heap ByteBuffer on each call, so callers never share one instance.
 */
package net.io.buffer;

import java.nio.ByteBuffer;

public class Buffers {

    public static ByteBuffer emptyBuffer() {
        return ByteBuffer.allocate(0);
    }

}
