/*
 * Receives six 32-bit colour gain and offset values from a HIDL HwParcel. readFromParcel takes a
 * 24-byte buffer from the parcel and readFromBlob decodes it at four bytes per field, gains first
 * and then offsets, each in RV, GY, BU order. equals, hashCode and toString use that same order.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Objects;

public final class RgbGainOffset {
    public int gainRV;
    public int gainGY;
    public int gainBU;
    public int offsetRV;
    public int offsetGY;
    public int offsetBU;

    public final void readFromParcel(HwParcel parcel) {
        // 24 is six fields × 4 bytes; it must change together with the offsets in readFromBlob,
        // and readFromBlob starts at 0 because the buffer holds only this struct.
        readFromBlob(parcel, parcel.readBuffer(24), 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != RgbGainOffset.class) {
            return false;
        }
        RgbGainOffset other = (RgbGainOffset) obj;
        if (this.gainRV != other.gainRV) {
            return false;
        }
        if (this.gainGY != other.gainGY) {
            return false;
        }
        if (this.gainBU != other.gainBU) {
            return false;
        }
        if (this.offsetRV != other.offsetRV) {
            return false;
        }
        if (this.offsetGY != other.offsetGY) {
            return false;
        }
        if (this.offsetBU != other.offsetBU) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal field values give equal hashes; the fields are public and mutable, so the hash
        // follows later changes.
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(Integer.valueOf(this.gainRV)), HidlSupport.deepHashCode(Integer.valueOf(this.gainGY)), HidlSupport.deepHashCode(Integer.valueOf(this.gainBU)), HidlSupport.deepHashCode(Integer.valueOf(this.offsetRV)), HidlSupport.deepHashCode(Integer.valueOf(this.offsetGY)), HidlSupport.deepHashCode(Integer.valueOf(this.offsetBU))});
    }

    @Override
    public final String toString() {
        return "{.u32GainRV = " + this.gainRV + ", .u32GainGY = " + this.gainGY + ", .u32GainBU = " + this.gainBU + ", .u32OffsetRV = " + this.offsetRV + ", .u32OffsetGY = " + this.offsetGY + ", .u32OffsetBU = " + this.offsetBU + "}";
    }

    /**
     * _hidl_offset lets the struct be read from inside a larger blob; with the 0 that
     * readFromParcel passes, gainRV comes from bytes 0 to 3 and offsetBU from bytes 20 to 23.
     */
    public final void readFromBlob(HwParcel parcel, HwBlob _hidl_blob, long _hidl_offset) {
        this.gainRV = _hidl_blob.getInt32(0 + _hidl_offset);
        this.gainGY = _hidl_blob.getInt32(4 + _hidl_offset);
        this.gainBU = _hidl_blob.getInt32(8 + _hidl_offset);
        this.offsetRV = _hidl_blob.getInt32(12 + _hidl_offset);
        this.offsetGY = _hidl_blob.getInt32(16 + _hidl_offset);
        this.offsetBU = _hidl_blob.getInt32(20 + _hidl_offset);
    }
}
