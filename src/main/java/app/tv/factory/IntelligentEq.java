/*
 * Holds three int settings and two fixed 20-entry int arrays, written as one 172-byte block into
 * an HwBlob at a caller-given offset. Compared to the graphic band layout, an amount field sits
 * before the band count, pushing each array 4 bytes further. equals and hashCode compare and hash
 * the arrays by content; toString prints them in full.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Arrays;
import java.util.Objects;

public final class IntelligentEq {
    /**
     * Both arrays are final and always 20 long, which the fixed 80-byte spacing in writeToBlob
     * relies on.
     */
    public final int[] bandCenter = new int[20];
    public final int[] bandTarget = new int[20];
    public int amount;
    public int enable;
    public int nbBands;

    /**
     * Scalars go first at 0, 4 and 8 in the order enable, amount, nbBands; the arrays follow at
     * 12.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(0 + offset, this.enable);
        hwBlob.putInt32(4 + offset, this.amount);
        hwBlob.putInt32(8 + offset, this.nbBands);
        // bandCenter fills bytes 12 to 91, all 20 entries regardless of nbBands.
        hwBlob.putInt32Array(12 + offset, this.bandCenter);
        // 92 = 12 + 20 × 4, so bandTarget starts where bandCenter ends and the block ends at 172.
        hwBlob.putInt32Array(92 + offset, this.bandTarget);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != IntelligentEq.class) {
            return false;
        }
        IntelligentEq intelligentEq = (IntelligentEq) obj;
        if (this.enable != intelligentEq.enable) {
            return false;
        }
        if (this.amount != intelligentEq.amount) {
            return false;
        }
        if (this.nbBands != intelligentEq.nbBands) {
            return false;
        }
        // Array fields are compared by content, so two instances with the same 20 values in each
        // array are equal.
        if (!HidlSupport.deepEquals(this.bandCenter, intelligentEq.bandCenter)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.bandTarget, intelligentEq.bandTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The five parts are hashed in blob order, with arrays hashed by content to stay
        // consistent with equals.
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.enable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.amount))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.nbBands))), Integer.valueOf(HidlSupport.deepHashCode(this.bandCenter)), Integer.valueOf(HidlSupport.deepHashCode(this.bandTarget))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(".u32IeqEnable = ");
        stringBuilder2.append(this.enable);
        stringBuilder2.append(", .u32IeqAmount = ");
        stringBuilder2.append(this.amount);
        stringBuilder2.append(", .u32IeqNbBands = ");
        stringBuilder2.append(this.nbBands);
        stringBuilder2.append(", .au32IeqBandCenter = ");
        stringBuilder2.append(Arrays.toString(this.bandCenter));
        stringBuilder2.append(", .as32IeqBandTarget = ");
        stringBuilder2.append(Arrays.toString(this.bandTarget));
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
