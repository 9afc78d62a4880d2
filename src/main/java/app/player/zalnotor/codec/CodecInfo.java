package app.player.zalnotor.codec;

import com.youku.ups.common.CodecType;

/**
 * A codec and whether the device may play it.
 */
public class CodecInfo {
    public CodecType codec;
    public boolean enabled;
}
