/*
 * Holds three fixed 8-entry int arrays that writeToBlob stores back to back into an HwBlob at a
 * caller-given offset. The arrays are final and created with the instance, so each object owns its
 * own. equals and hashCode compare and hash the arrays by content in the order gain, frequency,
 * qValue, and toString prints all entries.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Arrays;
import java.util.Objects;

public final class PeqBands {
    /**
     * All three arrays are final and always 8 long, which the 32-byte steps in writeToBlob rely
     * on.
     */
    public final int[] gain = new int[8];
    public final int[] frequency = new int[8];
    public final int[] qValue = new int[8];

    /**
     * Writes three int32[8] arrays back to back from offset: gain at 0, frequency at 32 (8 × 4
     * bytes), qValue at 64. That is 96 bytes in all.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32Array(0 + offset, this.gain);
        hwBlob.putInt32Array(32 + offset, this.frequency);
        hwBlob.putInt32Array(64 + offset, this.qValue);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != PeqBands.class) {
            return false;
        }
        PeqBands peqBands = (PeqBands) obj;
        // Arrays are compared by content, so two instances with the same 24 values are equal even
        // though they hold different array objects.
        if (!HidlSupport.deepEquals(this.gain, peqBands.gain)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.frequency, peqBands.frequency)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.qValue, peqBands.qValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each array is hashed by content, in the same order equals compares them.
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(this.gain)), Integer.valueOf(HidlSupport.deepHashCode(this.frequency)), Integer.valueOf(HidlSupport.deepHashCode(this.qValue))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        StringBuilder stringBuilder2 = new StringBuilder();
        // The labels name 16-bit values, while the arrays hold ints; Arrays.toString prints every
        // entry, e.g. [0, 0, 0, 0, 0, 0, 0, 0].
        stringBuilder2.append(".u16PeqGain = ");
        stringBuilder2.append(Arrays.toString(this.gain));
        stringBuilder2.append(", .u16PeqFrequency = ");
        stringBuilder2.append(Arrays.toString(this.frequency));
        stringBuilder2.append(", .u16PeqQValue = ");
        stringBuilder2.append(Arrays.toString(this.qValue));
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
