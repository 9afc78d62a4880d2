package com.youku.ups.common;

/**
 * Stand-in for the play-info SDK's video codecs.
 */
public enum CodecType {
    H263, H264, H265
}
