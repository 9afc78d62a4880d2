/*
 * Holds two three-element int ranges read from a 24-byte hardware-parcel buffer, compared and
 * hashed by array content. readFromParcel reads the buffer. readFromBlob then copies three ints
 * into minModelRange and three more into maxModelRange.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Arrays;
import java.util.Objects;

public final class ModelRange {
    /**
     * Both arrays are final with length 3. readFromBlob overwrites their contents in place, so any
     * caller holding a reference sees the new values after a read.
     */
    public final int[] maxModelRange = new int[3];
    public final int[] minModelRange = new int[3];

    public final boolean equals(Object obj) {
        ModelRange otherModelRange;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != ModelRange.class) {
            return false;
        }
        otherModelRange = (ModelRange) obj;


        if (!HidlSupport.deepEquals(this.minModelRange, otherModelRange.minModelRange)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.maxModelRange, otherModelRange.maxModelRange)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(this.minModelRange), HidlSupport.deepHashCode(this.maxModelRange)});
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append(".as32MinModelRange = ");
        // Arrays.toString prints the elements, such as [1, 2, 3], rather than an array identity.
        stringBuilder.append(Arrays.toString(this.minModelRange));
        stringBuilder.append(", .as32MaxModelRange = ");
        stringBuilder.append(Arrays.toString(this.maxModelRange));
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public final void readFromParcel(HwParcel hwParcel) {
        readFromBlob(hwParcel, hwParcel.readBuffer(24), 0);
    }

    public final void readFromBlob(HwParcel hwParcel, HwBlob hwBlob, long offset) {
        hwBlob.copyToInt32Array(offset + 0, this.minModelRange, 3);
        // The max range starts at 12 because the three 4-byte min values fill bytes 0 to 11.
        hwBlob.copyToInt32Array(12 + offset, this.maxModelRange, 3);
    }
}
