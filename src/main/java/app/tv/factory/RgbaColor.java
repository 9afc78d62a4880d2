/*
 * Four-byte value carried inside binder blobs. writeToBlob lays out the fields at consecutive
 * offsets, while equals and hashCode compare and combine all four fields so equal values hash
 * alike.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Objects;

public final class RgbaColor
{
	public byte blue;
    public byte uAlphaA;
    public byte uAlphaAA;
    public byte uAlphaAAA;

    /**
     * The caller must supply a blob with at least four bytes from _hidl_offset. For example,
     * offset 8 fills bytes 8, 9, 10 and 11 in field order.
     */
    public final void writeToBlob(HwBlob blob, long _hidl_offset)
    {
    	blob.putInt8(0L + _hidl_offset, blue);
        blob.putInt8(1L + _hidl_offset, uAlphaA);
        blob.putInt8(2L + _hidl_offset, uAlphaAA);
        blob.putInt8(3L + _hidl_offset, uAlphaAAA);
    }
    
    public final boolean equals(Object otherObject) {
        // check for self comparison
        if (this == otherObject) return true;

        if (otherObject == null) return false;

        // Requires the exact class, not just an assignable one.
        if (otherObject.getClass() != RgbaColor.class) return false;

        RgbaColor other = (RgbaColor) otherObject;

        if (this.blue != other.blue)
        {
            return false;
        }
        if (this.uAlphaA != other.uAlphaA)
        {
            return false;
        }
        if (this.uAlphaAA != other.uAlphaAA)
        {
            return false;
        }
        if (this.uAlphaAAA != other.uAlphaAAA)
        {
            return false;
        }
        return true;
    }

    public final int hashCode()
    {
        // Folds all four fields into one hash, so objects that are equal field by field also get
        // equal hash codes.
        return Objects.hash(
                HidlSupport.deepHashCode(this.blue), 
                HidlSupport.deepHashCode(this.uAlphaA), 
                HidlSupport.deepHashCode(this.uAlphaAA), 
                HidlSupport.deepHashCode(this.uAlphaAAA));
    }

    public final String toString()
    {
        // Prints the four fields in declaration order, using the labels written in the string
        // literals.
        return new StringBuilder()
        .append("{").append(".u8R = ")
        .append(blue).append(", ").
        append(".u8G = ").append(uAlphaA).
        append(", .u8B = ").append(uAlphaAA).
        append(", .u8Alpha = ").append(uAlphaAAA).
        append("}").toString();
    }

}
