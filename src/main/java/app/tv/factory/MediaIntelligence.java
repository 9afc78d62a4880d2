/*
 * Holds four int enable flags that writeToBlob stores as 16 bytes from a caller-given offset. The
 * blob order (ieq, dv, de, surround) differs from declaration order, and equals, hashCode and
 * toString all follow the blob order. Two instances are equal exactly when they would write
 * identical bytes.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Objects;

public final class MediaIntelligence {
    public int deEnable;
    public int dvEnable;
    public int ieqEnable;
    public int surroundEnable;

    /**
     * Each flag takes one 4-byte slot at 0, 4, 8 and 12; values are written as-is, without any
     * check that they are 0 or 1.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(0 + offset, this.ieqEnable);
        hwBlob.putInt32(4 + offset, this.dvEnable);
        hwBlob.putInt32(8 + offset, this.deEnable);
        hwBlob.putInt32(12 + offset, this.surroundEnable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != MediaIntelligence.class) {
            return false;
        }
        MediaIntelligence mediaIntelligence = (MediaIntelligence) obj;
        // Fields are checked in blob order and the first difference returns false.
        if (this.ieqEnable != mediaIntelligence.ieqEnable) {
            return false;
        }
        if (this.dvEnable != mediaIntelligence.dvEnable) {
            return false;
        }
        if (this.deEnable != mediaIntelligence.deEnable) {
            return false;
        }
        if (this.surroundEnable != mediaIntelligence.surroundEnable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The four boxed, deep-hashed flags are combined by Objects.hash in blob order, so equal
        // instances hash alike.
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.ieqEnable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.dvEnable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.deEnable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.surroundEnable)))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        StringBuilder stringBuilder2 = new StringBuilder();
        // Output lists the flags in blob order, e.g. {.u32MiIeqEnable = 1, .u32MiDvEnable = 0,
        // ...}.
        stringBuilder2.append(".u32MiIeqEnable = ");
        stringBuilder2.append(this.ieqEnable);
        stringBuilder2.append(", .u32MiDvEnable = ");
        stringBuilder2.append(this.dvEnable);
        stringBuilder2.append(", .u32MiDeEnable = ");
        stringBuilder2.append(this.deEnable);
        stringBuilder2.append(", .u32MiSurroundEnable = ");
        stringBuilder2.append(this.surroundEnable);
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
