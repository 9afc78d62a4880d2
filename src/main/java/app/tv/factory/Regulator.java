/*
 * Holds five int regulator settings that writeToBlob stores as 20 bytes from a caller-given
 * offset. equals, hashCode and toString all walk the fields in blob order (overdrive, timbre,
 * distortion, mode, enable), so two instances are equal exactly when they would write identical
 * bytes.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Objects;

public final class Regulator {
    public int distortion;
    public int enable;
    public int mode;
    public int overdrive;
    public int timbre;

    /**
     * Blob order is overdrive, timbre, distortion, mode, enable, at 4-byte steps from offset. enable
     * sits last at 16, so the layout cannot follow declaration order.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(0 + offset, this.overdrive);
        hwBlob.putInt32(4 + offset, this.timbre);
        hwBlob.putInt32(8 + offset, this.distortion);
        hwBlob.putInt32(12 + offset, this.mode);
        hwBlob.putInt32(16 + offset, this.enable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != Regulator.class) {
            return false;
        }
        Regulator regulator = (Regulator) obj;
        // Checks follow blob order and return false at the first differing field.
        if (this.overdrive != regulator.overdrive) {
            return false;
        }
        if (this.timbre != regulator.timbre) {
            return false;
        }
        if (this.distortion != regulator.distortion) {
            return false;
        }
        if (this.mode != regulator.mode) {
            return false;
        }
        if (this.enable != regulator.enable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the five boxed, deep-hashed fields with Objects.hash in blob order, consistent
        // with equals.
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.overdrive))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.timbre))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.distortion))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.mode))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.enable)))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        StringBuilder stringBuilder2 = new StringBuilder();
        // Labels appear in blob order, so the printed text lines up with the bytes writeToBlob
        // produces.
        stringBuilder2.append(".u32RegulatorOverdrive = ");
        stringBuilder2.append(this.overdrive);
        stringBuilder2.append(", .u32RegulatorTimbre = ");
        stringBuilder2.append(this.timbre);
        stringBuilder2.append(", .u32RegulatorDistortion = ");
        stringBuilder2.append(this.distortion);
        stringBuilder2.append(", .u32RegulatorMode = ");
        stringBuilder2.append(this.mode);
        stringBuilder2.append(", .u32RegulatorEnable = ");
        stringBuilder2.append(this.enable);
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
