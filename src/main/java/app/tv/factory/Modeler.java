/*
 * Holds an enable value and a calibration value that writeToBlob stores as 8 bytes from a
 * caller-given offset, enable first. equals, hashCode and toString follow that same order, so
 * equal instances write identical bytes.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Objects;

public final class Modeler {
    public int calibration;
    public int enable;

    /**
     * enable goes to offset 0 and calibration to 4, the reverse of declaration order.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(0 + offset, this.enable);
        hwBlob.putInt32(4 + offset, this.calibration);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != Modeler.class) {
            return false;
        }
        Modeler modeler = (Modeler) obj;
        // Equal only when both values match; calibration is checked only once enable agrees.
        if (this.enable != modeler.enable) {
            return false;
        }
        if (this.calibration != modeler.calibration) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes enable then calibration, matching the order equals compares them.
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.enable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.calibration)))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(".u32ModelerEnable = ");
        stringBuilder2.append(this.enable);
        stringBuilder2.append(", .s32ModelerCalibration = ");
        stringBuilder2.append(this.calibration);
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
