/*
 * Wraps one 32-bit boost value with value equality, a matching hash, a debug string, and a writer
 * that puts the value at a given offset of a caller-supplied blob.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Objects;

public final class VolumeMaxBoost {
    public int maxBoost;

    public final boolean equals(Object obj) {
        VolumeMaxBoost otherVolumeMaxBoost;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != VolumeMaxBoost.class) {
            return false;
        }
        otherVolumeMaxBoost = (VolumeMaxBoost) obj;

        if (this.maxBoost != otherVolumeMaxBoost.maxBoost) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Objects.hash over a one-element array adds a starting value of 31. With maxBoost 5 the
        // element hash is 5, so the result is 31 + 5 = 36, not 5.
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(Integer.valueOf(this.maxBoost))});
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append(".u32VolMaxBoost = ");
        // The int prints as signed, so a value labeled u32 with the top bit set appears negative.
        stringBuilder.append(this.maxBoost);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * The blob needs at least offset + 4 bytes.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(offset + 0, this.maxBoost);
    }
}
