/*
 * Holds two 32-bit numbers read from an 8-byte hardware-parcel buffer, with value equality, a
 * matching hash and a debug string. readFromParcel reads the fixed buffer. readFromBlob then takes
 * model from its first four bytes and fwVer from the next four.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Objects;

public final class ExtFrcInfo {
    public int fwVer;
    public int model;


    public final boolean equals(Object obj) {
        ExtFrcInfo otherExtFrcInfo;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != ExtFrcInfo.class) {
            return false;
        }
        otherExtFrcInfo = (ExtFrcInfo) obj;
        if (this.model != otherExtFrcInfo.model) {
            return false;
        }
        if (this.fwVer != otherExtFrcInfo.fwVer) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(Integer.valueOf(this.model)), HidlSupport.deepHashCode(Integer.valueOf(this.fwVer))});
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append(".u32ExtFrcModel = ");
        stringBuilder.append(this.model);
        stringBuilder.append(", .u32FwVer = ");
        stringBuilder.append(this.fwVer);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public final void readFromParcel(HwParcel hwParcel) {
        readFromBlob(hwParcel, hwParcel.readBuffer(8), 0);
    }

    public final void readFromBlob(HwParcel hwParcel, HwBlob hwBlob, long offset) {
        this.model = hwBlob.getInt32(offset + 0);
        // fwVer follows model with no gap, so the two ints exactly fill the 8 bytes that
        // readFromParcel requests.
        this.fwVer = hwBlob.getInt32(offset + 4);
    }
}
