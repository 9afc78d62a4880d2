/*
 * Holds eight 32-bit numbers and a three-element gain array, and writes them into a 44-byte blob.
 * writeToBlob is the only serializer here. The caller supplies the blob and the offset, for
 * example when the struct sits inside a larger buffer. equals, hashCode and toString use the wire
 * order: mode, the two source frequencies, the overall and slope gains, subGain, the two mix
 * frequencies, then enable.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Arrays;
import java.util.Objects;

public final class VirtualBassParams {
    /**
     * The array is final with length 3, so putInt32Array always writes 12 bytes at 20 to 31, and
     * mixLowFreq can sit at 32.
     */
    public final int[] subGain = new int[3];
    /**
     * Every scalar is a Java int written as four bytes. toString labels some as unsigned, but a
     * value above 2147483647 on that scale shows here as negative.
     */
    public int enable;
    public int highSrcFreq;
    public int lowSrcFreq;
    public int mixHighFreq;
    public int mixLowFreq;
    public int mode;
    public int overallGain;
    public int slopeGain;

    public final boolean equals(Object obj) {
        VirtualBassParams otherVirtualBassParams;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != VirtualBassParams.class) {
            return false;
        }
        otherVirtualBassParams = (VirtualBassParams) obj;

        if (this.mode != otherVirtualBassParams.mode) {
            return false;
        }

        if (this.lowSrcFreq != otherVirtualBassParams.lowSrcFreq) {
            return false;
        }

        if (this.highSrcFreq != otherVirtualBassParams.highSrcFreq) {
            return false;
        }

        if (this.overallGain != otherVirtualBassParams.overallGain) {
            return false;
        }

        if (this.slopeGain != otherVirtualBassParams.slopeGain) {
            return false;
        }

        // subGain is compared element by element, so two instances with equal gains in separate
        // arrays are still equal.
        if (!HidlSupport.deepEquals(this.subGain, otherVirtualBassParams.subGain)) {
            return false;
        }

        if (this.mixLowFreq != otherVirtualBassParams.mixLowFreq) {
            return false;
        }

        if (this.mixHighFreq != otherVirtualBassParams.mixHighFreq) {
            return false;
        }

        if (this.enable != otherVirtualBassParams.enable) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes all nine entries in the same order that equals checks them, so equal objects keep
        // equal hashes.
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(Integer.valueOf(this.mode)), HidlSupport.deepHashCode(Integer.valueOf(this.lowSrcFreq)), HidlSupport.deepHashCode(Integer.valueOf(this.highSrcFreq)), HidlSupport.deepHashCode(Integer.valueOf(this.overallGain)), HidlSupport.deepHashCode(Integer.valueOf(this.slopeGain)), HidlSupport.deepHashCode(this.subGain), HidlSupport.deepHashCode(Integer.valueOf(this.mixLowFreq)), HidlSupport.deepHashCode(Integer.valueOf(this.mixHighFreq)), HidlSupport.deepHashCode(Integer.valueOf(this.enable))});
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append(".u32VirtualBassMode = ");
        stringBuilder.append(this.mode);
        stringBuilder.append(", .u32VirtualBassLowSrcFreq = ");
        stringBuilder.append(this.lowSrcFreq);
        stringBuilder.append(", .u32VirtualBassHighSrcFreq = ");
        stringBuilder.append(this.highSrcFreq);
        stringBuilder.append(", .s32VirtualBassOverallGain = ");
        stringBuilder.append(this.overallGain);
        stringBuilder.append(", .s32VirtualBassSlopeGain = ");
        stringBuilder.append(this.slopeGain);
        stringBuilder.append(", .as32VirtualBassSubGain = ");
        stringBuilder.append(Arrays.toString(this.subGain));
        stringBuilder.append(", .u32VirtualBassMixLowFreq = ");
        stringBuilder.append(this.mixLowFreq);
        stringBuilder.append(", .u32VirtualBassMixHighFreq = ");
        stringBuilder.append(this.mixHighFreq);
        stringBuilder.append(", .u32VirtualBassEnable = ");
        stringBuilder.append(this.enable);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * The blob must have at least offset + 44 bytes. Every field's place is relative to offset, so
     * the struct can sit inside a larger blob.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(offset + 0, this.mode);
        hwBlob.putInt32(4 + offset, this.lowSrcFreq);
        hwBlob.putInt32(8 + offset, this.highSrcFreq);
        // overallGain and slopeGain at 12 and 16 can be negative; putInt32 stores their
        // two's-complement bits unchanged.
        hwBlob.putInt32(12 + offset, this.overallGain);
        hwBlob.putInt32(16 + offset, this.slopeGain);
        hwBlob.putInt32Array(20 + offset, this.subGain);
        hwBlob.putInt32(32 + offset, this.mixLowFreq);
        hwBlob.putInt32(36 + offset, this.mixHighFreq);
        // enable is the last int, at bytes 40 to 43, which sets the 44-byte minimum size.
        hwBlob.putInt32(40 + offset, this.enable);
    }
}
