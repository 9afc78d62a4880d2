/*
 * Holds an on/off flag, a band count and two fixed 20-entry int arrays, and writes them as one
 * 168-byte block into an HwBlob at a caller-given offset. equals and hashCode compare and hash the
 * arrays by content, so two instances with equal values match even though each owns its own
 * arrays. toString prints the arrays in full.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Arrays;
import java.util.Objects;

public final class GraphicEq {
    /**
     * Both arrays are final with length 20 and never replaced, so writeToBlob always writes
     * exactly 80 bytes for each.
     */
    public final int[] bandCenter = new int[20];
    public final int[] bandTarget = new int[20];
    public int enable;
    public int nbBands;

    /**
     * nbBands is written as a plain value; all 20 entries of both arrays are written whatever
     * nbBands holds.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(0 + offset, this.enable);
        hwBlob.putInt32(4 + offset, this.nbBands);
        hwBlob.putInt32Array(8 + offset, this.bandCenter);
        // 88 = 8 + 20 × 4: bandTarget starts right after the 80 bytes of bandCenter that began at
        // 8, and ends at 168.
        hwBlob.putInt32Array(88 + offset, this.bandTarget);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != GraphicEq.class) {
            return false;
        }
        GraphicEq graphicEq = (GraphicEq) obj;
        if (this.enable != graphicEq.enable) {
            return false;
        }
        if (this.nbBands != graphicEq.nbBands) {
            return false;
        }
        // Arrays are compared element by element rather than by reference, so separate instances
        // with the same 20 values match.
        if (!HidlSupport.deepEquals(this.bandCenter, graphicEq.bandCenter)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.bandTarget, graphicEq.bandTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.enable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.nbBands))), Integer.valueOf(HidlSupport.deepHashCode(this.bandCenter)), Integer.valueOf(HidlSupport.deepHashCode(this.bandTarget))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(".u32GeqEnable = ");
        stringBuilder2.append(this.enable);
        stringBuilder2.append(", .u32GeqNbBands = ");
        stringBuilder2.append(this.nbBands);
        stringBuilder2.append(", .au32GeqBandCenter = ");
        stringBuilder2.append(Arrays.toString(this.bandCenter));
        stringBuilder2.append(", .as32GeqBandTarget = ");
        stringBuilder2.append(Arrays.toString(this.bandTarget));
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
