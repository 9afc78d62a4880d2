/*
 * Holds a band count and four fixed 20-entry int arrays, written as one 324-byte block into an
 * HwBlob at a caller-given offset. The count comes first, then the arrays at 80-byte steps. equals
 * and hashCode compare and hash the arrays by content in blob order, and toString prints all
 * entries.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Arrays;
import java.util.Objects;

public final class RegulatorBands {
    /**
     * Each array is final and 20 long, so every one fills exactly 80 bytes in the blob.
     */
    public final int[] bandCenter = new int[20];
    public final int[] highThresholds = new int[20];
    public final int[] isolatedBands = new int[20];
    public final int[] lowThresholds = new int[20];
    /**
     * Written as a plain value; all 20 entries of every array are written whatever it holds.
     */
    public int nbBands;

    /**
     * Blob order is nbBands, bandCenter, lowThresholds, highThresholds, isolatedBands, which
     * differs from declaration order.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(0 + offset, this.nbBands);
        hwBlob.putInt32Array(4 + offset, this.bandCenter);
        // 84 = 4 + 80, so lowThresholds starts right after bandCenter.
        hwBlob.putInt32Array(84 + offset, this.lowThresholds);
        hwBlob.putInt32Array(164 + offset, this.highThresholds);
        // isolatedBands covers 244 to 323, ending the block at 324.
        hwBlob.putInt32Array(244 + offset, this.isolatedBands);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != RegulatorBands.class) {
            return false;
        }
        RegulatorBands regulatorBands = (RegulatorBands) obj;
        if (this.nbBands != regulatorBands.nbBands) {
            return false;
        }
        // Arrays are compared by content, in the same order they sit in the blob.
        if (!HidlSupport.deepEquals(this.bandCenter, regulatorBands.bandCenter)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.lowThresholds, regulatorBands.lowThresholds)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.highThresholds, regulatorBands.highThresholds)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.isolatedBands, regulatorBands.isolatedBands)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The count and the four arrays are hashed in blob order, arrays by content, consistent
        // with equals.
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.nbBands))), Integer.valueOf(HidlSupport.deepHashCode(this.bandCenter)), Integer.valueOf(HidlSupport.deepHashCode(this.lowThresholds)), Integer.valueOf(HidlSupport.deepHashCode(this.highThresholds)), Integer.valueOf(HidlSupport.deepHashCode(this.isolatedBands))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(".u32RegNbBands = ");
        stringBuilder2.append(this.nbBands);
        stringBuilder2.append(", .au32RegBandCenter = ");
        // Arrays.toString prints every entry of each array, not just the first nbBands.
        stringBuilder2.append(Arrays.toString(this.bandCenter));
        stringBuilder2.append(", .as32RegLowThresholds = ");
        stringBuilder2.append(Arrays.toString(this.lowThresholds));
        stringBuilder2.append(", .as32RegHighThresholds = ");
        stringBuilder2.append(Arrays.toString(this.highThresholds));
        stringBuilder2.append(", .au32RegIsolatedBands = ");
        stringBuilder2.append(Arrays.toString(this.isolatedBands));
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
