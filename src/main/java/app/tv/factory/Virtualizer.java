/*
 * Holds six int virtualizer settings that writeToBlob stores as 24 bytes from a caller-given
 * offset. The blob order (decoder enable, virtualizer enable, headphone reverb, speaker angle,
 * speaker start, boost) differs from declaration order. equals, hashCode and toString all follow
 * the blob order, so two instances are equal exactly when they would write identical bytes.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Objects;

public final class Virtualizer {
    public int boost;
    public int decoderEnable;
    public int headphoneReverb;
    public int speakerAngle;
    public int speakerStart;
    public int virtualizerEnable;

    /**
     * Each field has its own 4-byte slot from 0 to 20; boost comes last even though it is declared
     * first.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(0 + offset, this.decoderEnable);
        hwBlob.putInt32(4 + offset, this.virtualizerEnable);
        hwBlob.putInt32(8 + offset, this.headphoneReverb);
        hwBlob.putInt32(12 + offset, this.speakerAngle);
        hwBlob.putInt32(16 + offset, this.speakerStart);
        // The last slot ends at offset 24, the full size of this block.
        hwBlob.putInt32(20 + offset, this.boost);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != Virtualizer.class) {
            return false;
        }
        Virtualizer virtualizer = (Virtualizer) obj;
        // Fields are compared in blob order and the first difference returns false.
        if (this.decoderEnable != virtualizer.decoderEnable) {
            return false;
        }
        if (this.virtualizerEnable != virtualizer.virtualizerEnable) {
            return false;
        }
        if (this.headphoneReverb != virtualizer.headphoneReverb) {
            return false;
        }
        if (this.speakerAngle != virtualizer.speakerAngle) {
            return false;
        }
        if (this.speakerStart != virtualizer.speakerStart) {
            return false;
        }
        if (this.boost != virtualizer.boost) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The six boxed, deep-hashed fields are combined by Objects.hash in blob order, so equal
        // instances hash alike.
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.decoderEnable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.virtualizerEnable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.headphoneReverb))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.speakerAngle))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.speakerStart))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.boost)))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        StringBuilder stringBuilder2 = new StringBuilder();
        // Labels follow blob order; only headphoneReverb is labelled signed, but every value
        // prints as a signed int.
        stringBuilder2.append(".u32SurroundDecoderEnable = ");
        stringBuilder2.append(this.decoderEnable);
        stringBuilder2.append(", .u32VirtualizerEnable = ");
        stringBuilder2.append(this.virtualizerEnable);
        stringBuilder2.append(", .s32HeadphoneReverb = ");
        stringBuilder2.append(this.headphoneReverb);
        stringBuilder2.append(", .u32SpeakerAngle = ");
        stringBuilder2.append(this.speakerAngle);
        stringBuilder2.append(", .u32SpeakerStart = ");
        stringBuilder2.append(this.speakerStart);
        stringBuilder2.append(", .u32SurroundBoost = ");
        stringBuilder2.append(this.boost);
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
