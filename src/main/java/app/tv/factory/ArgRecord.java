/*
 * Holds one 32-bit number, one string and one byte list, filled from a hardware parcel and
 * compared by value. readFromParcel reads the 40-byte fixed part and passes it to readFromBlob.
 * readFromBlob copies the number, then follows the string and byte-list headers to pull their
 * out-of-line data from the same parcel. equals, hashCode and toString use the same three fields,
 * so records that compare equal also hash equal.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.ArrayList;
import java.util.Objects;

public final class ArgRecord {
    public int arg;
    public String label = new String();
    /**
     * The list reference is final, so readFromBlob empties and refills this same list rather than
     * replacing it.
     */
    public final ArrayList<Byte> vector = new ArrayList<>();

    public final boolean equals(Object obj) {
        ArgRecord otherArgRecord;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != ArgRecord.class) {
            return false;
        }
        otherArgRecord = (ArgRecord) obj;
        if (this.arg != otherArgRecord.arg) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.label, otherArgRecord.label)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.vector, otherArgRecord.vector)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(Integer.valueOf(this.arg)), HidlSupport.deepHashCode(this.label), HidlSupport.deepHashCode(this.vector)});
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append(".u32Arg = ");
        stringBuilder.append(this.arg);
        stringBuilder.append(", .strArg = ");
        stringBuilder.append(this.label);
        stringBuilder.append(", .vecArg = ");
        stringBuilder.append(this.vector);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public final void readFromParcel(HwParcel hwParcel) {
        readFromBlob(hwParcel, hwParcel.readBuffer(40), 0);
    }

    public final void readFromBlob(HwParcel hwParcel, HwBlob hwBlob, long offset) {
        this.arg = hwBlob.getInt32(offset + 0);
        this.label = hwBlob.getString(offset + 8);
        // The string's characters sit in a separate embedded buffer. Its byte length plus one
        // covers the closing zero byte, so "ab" asks for 3 bytes.
        hwParcel.readEmbeddedBuffer((long) (this.label.getBytes().length + 1), hwBlob.handle(), 0 + (offset + 8), false);
        long vectorOffset = offset + 24;
        // The byte-list header starts at offset 24, and its element count sits 8 bytes into that
        // header, at offset + 32.
        int count = hwBlob.getInt32(vectorOffset + 8);
        HwBlob elements = hwParcel.readEmbeddedBuffer((long) (count * 1), hwBlob.handle(), 0 + vectorOffset, true);
        // Clearing first keeps a second read from appending to the bytes left by the first read. A
        // count of 0 leaves the list empty.
        this.vector.clear();
        for (int i = 0; i < count; i++) {
            this.vector.add(Byte.valueOf(elements.getInt8((long) (i * 1))));
        }
    }
}
