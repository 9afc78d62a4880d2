/*
 * Holds four int leveler settings that writeToBlob stores as 16 bytes from a caller-given offset,
 * with enable in the last slot. equals, hashCode and toString all follow that same blob order, so
 * two instances are equal exactly when they would write identical bytes.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Objects;

public final class Leveler {
    public int amount;
    public int enable;
    public int input;
    public int output;

    /**
     * Blob order is amount, input, output, enable, which differs from declaration order; enable
     * sits at offset 12.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(0 + offset, this.amount);
        hwBlob.putInt32(4 + offset, this.input);
        hwBlob.putInt32(8 + offset, this.output);
        hwBlob.putInt32(12 + offset, this.enable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != Leveler.class) {
            return false;
        }
        Leveler leveler = (Leveler) obj;
        // Checks follow blob order and stop at the first differing field.
        if (this.amount != leveler.amount) {
            return false;
        }
        if (this.input != leveler.input) {
            return false;
        }
        if (this.output != leveler.output) {
            return false;
        }
        if (this.enable != leveler.enable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hash over the four deep-hashed, boxed fields in blob order keeps the hash
        // consistent with equals.
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.amount))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.input))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.output))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.enable)))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        // The labels mark input and output as signed and the other two as unsigned; all four are
        // printed as signed decimal ints.
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(".u32LevelerAmount = ");
        stringBuilder2.append(this.amount);
        stringBuilder2.append(", .s32LevelerInput = ");
        stringBuilder2.append(this.input);
        stringBuilder2.append(", .s32LevelerOutput = ");
        stringBuilder2.append(this.output);
        stringBuilder2.append(", .u32LevelerEnable = ");
        stringBuilder2.append(this.enable);
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
