/*
 * Holds a fixed 256-byte buffer that is filled from a HIDL parcel and then compared, hashed and
 * printed by content.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Arrays;
import java.util.Objects;

public final class EdidData {
    
    /**
     * The reference is final, so reads overwrite these 256 bytes in place and never replace the
     * array.
     */
    public final byte[] edidData = new byte[256];

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (otherObject == null) {
            return false;
        }
        if (otherObject.getClass() != EdidData.class) {
            return false;
        }
        EdidData other = (EdidData)otherObject;
        // deepEquals compares array contents, so two separately read copies of the same data are
        // equal.
        if (!HidlSupport.deepEquals(this.edidData, other.edidData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
                HidlSupport.deepHashCode(this.edidData));
    }

    @Override
    public final String toString() {
        return "{"
            + ".EdidData = " + Arrays.toString(this.edidData)
            + "}";
    }

    public final void readFromParcel(HwParcel parcel) {
        // The requested buffer size matches the array length, so the copy at offset zero fills
        // every byte.
        HwBlob blob = parcel.readBuffer(256 /* size */);
        readFromBlob(parcel,blob, 0 /* parentOffset */);
    }


    public final void readFromBlob(HwParcel parcel,HwBlob blob, long parentOffset) {
        // parentOffset lets the same copy work when this struct sits inside a larger blob.
        blob.copyToInt8Array((0) + parentOffset, edidData,256);
    }
}
