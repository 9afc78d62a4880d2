/*
 * Holds eight 32-bit eq levels that a containing struct writes into its own block; writeToBlob
 * stores them as consecutive int32 values from the given offset, 32 bytes in all, and equals,
 * hashCode and toString all work on the array contents rather than its reference.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Arrays;
import java.util.Objects;

public final class EqBandLevels {
    /**
     * Length is fixed at eight by this initializer and the field is final, so entries are changed
     * in place and the written size never varies.
     */
    public final int[] eqLevels = new int[8];

    public final void writeToBlob(HwBlob _hidl_blob, long _hidl_offset) {
        _hidl_blob.putInt32Array(0 + _hidl_offset, this.eqLevels);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != EqBandLevels.class) {
            return false;
        }
        EqBandLevels other = (EqBandLevels) obj;
        if (!HidlSupport.deepEquals(this.eqLevels, other.eqLevels)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(this.eqLevels)});
    }

    @Override
    public final String toString() {
        return "{.u16EqLevel = " + Arrays.toString(this.eqLevels) + "}";
    }
}
