/*
 * Describes a rectangle by its start point, size, fill colour and border. It serialises this into
 * a 28-byte blob for a HIDL parcel, and equals and hashCode cover all six fields.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Objects;

public final class RectInfo {
    
    /**
     * The nested structs are final and are written through their own writeToBlob, so they can be
     * changed in place but never swapped out.
     */
    public final Point pointStart = new Point();
    
    public int width = 0;
    
    public int height = 0;
    
    public final RgbaColor color = new RgbaColor();
    
    public int borderWidth = 0;
    
    public final RgbaColor borderColor = new RgbaColor();

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (otherObject == null) {
            return false;
        }
        if (otherObject.getClass() != RectInfo.class) {
            return false;
        }
        RectInfo other = (RectInfo)otherObject;
        if (!HidlSupport.deepEquals(this.pointStart, other.pointStart)) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.color, other.color)) {
            return false;
        }
        if (this.borderWidth != other.borderWidth) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.borderColor, other.borderColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This hashes the same six fields that equals compares, which keeps the two consistent.
        return Objects.hash(
                HidlSupport.deepHashCode(this.pointStart), 
                HidlSupport.deepHashCode(this.width), 
                HidlSupport.deepHashCode(this.height), 
                HidlSupport.deepHashCode(this.color), 
                HidlSupport.deepHashCode(this.borderWidth), 
                HidlSupport.deepHashCode(this.borderColor));
    }

    @Override
    public final String toString() {
        return "{"
            + ".stPointStart = " + this.pointStart
            + ", .u32RectWidth = " + this.width
            + ", .u32RectHeight = " + this.height
            + ", .stColor = " + this.color
            + ", .u32BorderWidth = " + this.borderWidth
            + ", .stBorderColor = " + this.borderColor
            + "}";
    }

    public final void writeToParcel(HwParcel parcel) {
        // The size must cover the last field, and borderColor starts at byte 24 and ends at 28.
        HwBlob blob = new HwBlob(28 /* size */);
        writeToBlob(blob, 0 /* parentOffset */);
        parcel.writeBuffer(blob);
    }


    // Fields are laid out at fixed byte offsets inside the 28-byte struct.
    public final void writeToBlob(HwBlob blob, long parentOffset) {
        // The point takes bytes 0 to 7, because width begins at 8. For a parentOffset of 100,
        // width lands at 108 and borderWidth at 120.
        this.pointStart.writeToBlob(blob, 0 + parentOffset);
        blob.putInt32(8 + parentOffset, this.width);
        blob.putInt32(12 + parentOffset, this.height);
        // The colour fills the four bytes between height and borderWidth.
        this.color.writeToBlob(blob, 16 + parentOffset);
        blob.putInt32(20 + parentOffset, this.borderWidth);
        this.borderColor.writeToBlob(blob, 24 + parentOffset);
    }
}
