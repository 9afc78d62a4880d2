/*
 * Holds three int settings that writeToBlob stores as 12 bytes from a caller-given offset, in the
 * order enable, amount, ducking. equals compares, hashCode hashes and toString prints the fields
 * in that same order, so equal instances write identical bytes.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Objects;

public final class DialogEnhancer {
    public int amount;
    public int ducking;
    public int enable;

    /**
     * The blob order differs from the field declaration order; any new field needs its own 4-byte
     * slot after offset 8.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(0 + offset, this.enable);
        hwBlob.putInt32(4 + offset, this.amount);
        hwBlob.putInt32(8 + offset, this.ducking);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != DialogEnhancer.class) {
            return false;
        }
        DialogEnhancer dialogEnhancer = (DialogEnhancer) obj;
        // Returns false at the first differing field; identity and exact class are checked first,
        // so null or another type never reaches here.
        if (this.enable != dialogEnhancer.enable) {
            return false;
        }
        if (this.amount != dialogEnhancer.amount) {
            return false;
        }
        if (this.ducking != dialogEnhancer.ducking) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boxes each field through HidlSupport.deepHashCode and combines them with Objects.hash in
        // blob order, keeping hashes consistent with equals.
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.enable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.amount))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.ducking)))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        // The inner builder holds the labelled fields and the outer one prefixes the opening
        // brace.
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(".u32DeEnable = ");
        stringBuilder2.append(this.enable);
        stringBuilder2.append(", .u32DeAmount = ");
        stringBuilder2.append(this.amount);
        stringBuilder2.append(", .u32DeDucking = ");
        stringBuilder2.append(this.ducking);
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
