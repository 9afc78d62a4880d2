/*
 * Holds four int bass settings as a value object that callers serialize by writing 16 bytes into
 * an HwBlob at an offset they choose. equals and hashCode both work from the same four fields, so
 * two instances that would write identical bytes compare equal and hash alike. toString prints the
 * fields in blob order.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Objects;

public final class BassConfig {
    public int bassBoost;
    public int bassCutoff;
    public int bassEnable;
    public int bassWidth;

    /**
     * Blob order is enable, boost, cutoff, width, at 4-byte steps from offset. The layout follows these
     * offsets, not the field declaration order.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(0 + offset, this.bassEnable);
        hwBlob.putInt32(4 + offset, this.bassBoost);
        hwBlob.putInt32(8 + offset, this.bassCutoff);
        hwBlob.putInt32(12 + offset, this.bassWidth);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != BassConfig.class) {
            return false;
        }
        BassConfig bassConfig = (BassConfig) obj;
        // Fields are checked in blob order and the first mismatch returns false, so the result
        // rests only on the four int values.
        if (this.bassEnable != bassConfig.bassEnable) {
            return false;
        }
        if (this.bassBoost != bassConfig.bassBoost) {
            return false;
        }
        if (this.bassCutoff != bassConfig.bassCutoff) {
            return false;
        }
        if (this.bassWidth != bassConfig.bassWidth) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is boxed, passed through HidlSupport.deepHashCode, then combined by
        // Objects.hash in blob order; reordering the array changes every hash but keeps it
        // consistent with equals.
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.bassEnable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.bassBoost))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.bassCutoff))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.bassWidth)))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        // The inner builder holds the field list and the outer one adds the leading brace, giving
        // text such as {.u32BassEnable = 1, .u32BassBoost = 0, ...}.
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(".u32BassEnable = ");
        stringBuilder2.append(this.bassEnable);
        stringBuilder2.append(", .u32BassBoost = ");
        stringBuilder2.append(this.bassBoost);
        stringBuilder2.append(", .u32BassCutoff = ");
        stringBuilder2.append(this.bassCutoff);
        stringBuilder2.append(", .u32BassWidth = ");
        stringBuilder2.append(this.bassWidth);
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
