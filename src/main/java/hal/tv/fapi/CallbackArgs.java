/*
 * Holds one callback argument record (a 32-bit integer, a string and a byte vector) and fills it
 * from a HIDL HwParcel. readFromParcel reads the record's 40-byte fixed block and hands it to
 * readFromBlob. readFromBlob decodes the inline fields, then pulls the string and vector contents
 * from embedded buffers tied to that block. equals, hashCode and toString cover all three fields.
 */
package hal.tv.fapi;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.ArrayList;
import java.util.Objects;

public final class CallbackArgs {

    public String strArg;
    public final ArrayList<Byte> vecArg;
    public int uint32Arg;

    public CallbackArgs() {
        this.strArg = new String();
        this.vecArg = new ArrayList<>();
    }

    public final void readFromParcel(HwParcel parcel) {
        // The fixed part is 40 bytes: the integer at offset 0, the string header at 8 and the
        // vector header at 24, each header 16 bytes.
        HwBlob blob = parcel.readBuffer(40L);
        readFromBlob(parcel, blob, 0L);
    }

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (otherObject == null) {
            return false;
        }
        if (otherObject.getClass() != CallbackArgs.class) {
            return false;
        }
        CallbackArgs other = (CallbackArgs) otherObject;
        if (this.uint32Arg != other.uint32Arg || !HidlSupport.deepEquals(this.strArg, other.strArg) || !HidlSupport.deepEquals(this.vecArg, other.vecArg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(HidlSupport.deepHashCode(Integer.valueOf(this.uint32Arg)), HidlSupport.deepHashCode(this.strArg), HidlSupport.deepHashCode(this.vecArg));
    }

    @Override
    public final String toString() {
        return "{" + ".u32Arg = " + this.uint32Arg + ", .strArg = " + this.strArg + ", .vecArg = " + this.vecArg + "}";
    }

    public final void readFromBlob(HwParcel parcel, HwBlob blob, long base_offset) {
        this.uint32Arg = blob.getInt32(base_offset + 0);
        this.strArg = blob.getString(base_offset + 8);
        // The string's bytes are fetched as a child buffer of the header at offset 8; the +1
        // counts the terminating NUL, so "abc" expects 4 bytes.
        parcel.readEmbeddedBuffer((long) (this.strArg.getBytes().length + 1), blob.handle(), (8 + base_offset) + 0, false);
        long base_offset_vec = 24 + base_offset;
        // The element count sits 8 bytes into the vector header; with base_offset 0 it is read
        // from offset 32.
        int vecArgSize = blob.getInt32(8 + base_offset_vec);
        HwBlob vecArgBlob = parcel.readEmbeddedBuffer(vecArgSize * 1, blob.handle(), base_offset_vec + 0, true);
        // Clearing first keeps bytes from an earlier read out of the result, since vecArg is final
        // and reused.
        this.vecArg.clear();
        for (int index = 0; index < vecArgSize; index++) {
            this.vecArg.add(Byte.valueOf(vecArgBlob.getInt8(1 * index)));
        }
    }

}
