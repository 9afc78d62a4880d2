/*
 * Holds an enable value, a band count, a 20-entry center array and a 6 × 20 gain table, written as
 * one 568-byte block into an HwBlob at a caller-given offset. The constructor builds the table so
 * each instance owns its rows. equals and hashCode compare and hash both arrays by content;
 * toString prints the table with Arrays.deepToString.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Arrays;
import java.util.Objects;

public final class Optimizer {
    public final int[] bandCenterFreq = new int[20];
    /**
     * Final reference assigned once in the constructor as six rows of 20; row contents stay
     * mutable.
     */
    public final int[][] bandGain;
    public int enable;
    public int nbBands;

    public Optimizer() {
        super();
        // Six fresh rows per instance, so the 6-iteration loop in writeToBlob always finds a row
        // to write.
        this.bandGain = new int[][]{new int[20], new int[20], new int[20], new int[20], new int[20], new int[20]};
    }

    /**
     * Gain row i starts at offset + 88 + i × 80, giving rows at 88, 168, 248, 328, 408 and 488. The
     * last row ends at 568.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(0 + offset, this.enable);
        hwBlob.putInt32(4 + offset, this.nbBands);
        // bandCenterFreq fills bytes 8 to 87, all 20 entries regardless of nbBands.
        hwBlob.putInt32Array(8 + offset, this.bandCenterFreq);
        long rowOffset = offset + 88;
        int i;
        // Rows are written in index order at 80-byte steps; each row is 20 × 4 bytes, so rows meet
        // without gaps.
        for (i = 0; i < 6; i += 1) {
            hwBlob.putInt32Array(rowOffset, this.bandGain[i]);
            rowOffset += 80;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != Optimizer.class) {
            return false;
        }
        Optimizer optimizer = (Optimizer) obj;
        if (this.enable != optimizer.enable) {
            return false;
        }
        if (this.nbBands != optimizer.nbBands) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.bandCenterFreq, optimizer.bandCenterFreq)) {
            return false;
        }
        // The gain table is compared row by row by content, so equal tables in separate instances
        // match.
        if (!HidlSupport.deepEquals(this.bandGain, optimizer.bandGain)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.enable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.nbBands))), Integer.valueOf(HidlSupport.deepHashCode(this.bandCenterFreq)), Integer.valueOf(HidlSupport.deepHashCode(this.bandGain))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(".u32OptimizerEnable = ");
        stringBuilder2.append(this.enable);
        stringBuilder2.append(", .u32OptimizerNbBands = ");
        stringBuilder2.append(this.nbBands);
        stringBuilder2.append(", .au32OptBandCenterFreq = ");
        stringBuilder2.append(Arrays.toString(this.bandCenterFreq));
        stringBuilder2.append(", .as32OptBandGain = ");
        // Prints all six rows as nested lists, in row order.
        stringBuilder2.append(Arrays.deepToString(this.bandGain));
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
