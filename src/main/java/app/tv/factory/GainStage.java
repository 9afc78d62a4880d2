/*
 * Holds three int gain values that writeToBlob lays out as 12 bytes from a caller-given offset:
 * preGain, postGain, systemGain. equals, hashCode and toString all walk the fields in that same
 * order, so two instances are equal exactly when they would write identical bytes.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Objects;

public final class GainStage {
    public int postGain;
    public int preGain;
    public int systemGain;

    /**
     * Order in the blob is pre, post, system, unlike the declaration order; keep these offsets if
     * fields are added or moved.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(0 + offset, this.preGain);
        hwBlob.putInt32(4 + offset, this.postGain);
        hwBlob.putInt32(8 + offset, this.systemGain);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != GainStage.class) {
            return false;
        }
        GainStage gainStage = (GainStage) obj;
        // Any single differing gain value makes the instances unequal; the checks return at the
        // first mismatch.
        if (this.preGain != gainStage.preGain) {
            return false;
        }
        if (this.postGain != gainStage.postGain) {
            return false;
        }
        if (this.systemGain != gainStage.systemGain) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three boxed, deep-hashed fields with Objects.hash in blob order, matching
        // the fields equals compares.
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.preGain))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.postGain))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.systemGain)))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        StringBuilder stringBuilder2 = new StringBuilder();
        // The labels mark these values as signed, and the ints are printed as signed decimals.
        stringBuilder2.append(".s32PreGain = ");
        stringBuilder2.append(this.preGain);
        stringBuilder2.append(", .s32PostGain = ");
        stringBuilder2.append(this.postGain);
        stringBuilder2.append(", .s32SystemGain = ");
        stringBuilder2.append(this.systemGain);
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
