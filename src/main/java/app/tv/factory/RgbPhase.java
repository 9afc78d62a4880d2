/*
 * Receives three 32-bit colour phase values from a HIDL HwParcel: readFromParcel reads a 12-byte
 * buffer and readFromBlob takes RV, GY and BU from offsets 0, 4 and 8 past the given start.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Objects;

public final class RgbPhase {
    public int phaseRV;
    public int phaseGY;
    public int phaseBU;

    public final void readFromParcel(HwParcel parcel) {
        // 12 is three fields × 4 bytes and must change together with the offsets in readFromBlob;
        // offset 0 is passed because the buffer holds only this struct.
        readFromBlob(parcel, parcel.readBuffer(12), 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != RgbPhase.class) {
            return false;
        }
        RgbPhase other = (RgbPhase) obj;
        // Equality is checked field by field in the same RV, GY, BU order that hashCode and
        // toString use.
        if (this.phaseRV != other.phaseRV) {
            return false;
        }
        if (this.phaseGY != other.phaseGY) {
            return false;
        }
        if (this.phaseBU != other.phaseBU) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(Integer.valueOf(this.phaseRV)), HidlSupport.deepHashCode(Integer.valueOf(this.phaseGY)), HidlSupport.deepHashCode(Integer.valueOf(this.phaseBU))});
    }

    @Override
    public final String toString() {
        return "{.u32PhaseRV = " + this.phaseRV + ", .u32PhaseGY = " + this.phaseGY + ", .u32PhaseBU = " + this.phaseBU + "}";
    }

    public final void readFromBlob(HwParcel parcel, HwBlob _hidl_blob, long _hidl_offset) {
        this.phaseRV = _hidl_blob.getInt32(0 + _hidl_offset);
        this.phaseGY = _hidl_blob.getInt32(4 + _hidl_offset);
        this.phaseBU = _hidl_blob.getInt32(8 + _hidl_offset);
    }
}
