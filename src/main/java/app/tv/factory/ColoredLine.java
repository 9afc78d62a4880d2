/*
 * Holds a line segment as two points and an RGBA colour, with value equality, hashing and text
 * output over all three parts, and serializes itself into a fixed 20-byte blob. writeToParcel
 * allocates the blob and hands it to writeToBlob, which places each part at a fixed offset through
 * that part's own writeToBlob.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Objects;

public final class ColoredLine {
    /**
     * The parts are final and created up front, so they are never null; callers change coordinates
     * and colour in place.
     */
    public final RgbaColor color = new RgbaColor();
    public final Point pointEnd = new Point();
    public final Point pointStart = new Point();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class, so only another ColoredLine can be equal.
        if (obj.getClass() != ColoredLine.class) {
            return false;
        }
        ColoredLine coloredLine = (ColoredLine) obj;
        if (!HidlSupport.deepEquals(this.pointStart, coloredLine.pointStart)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.pointEnd, coloredLine.pointEnd)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.color, coloredLine.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three parts that equals compares, so equal lines hash alike.
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(this.pointStart), HidlSupport.deepHashCode(this.pointEnd), HidlSupport.deepHashCode(this.color)});
    }

    @Override
    public final String toString() {
        return "{.stPointStart = " + this.pointStart + ", .stPointEnd = " + this.pointEnd + ", .stColor = " + this.color + "}";
    }

    public final void writeToParcel(HwParcel hwParcel) {
        // Needs 20 bytes: 8 for each point at offsets 0 and 8, which leaves 4 bytes from offset 16
        // for the colour.
        HwBlob hwBlob = new HwBlob(20);
        writeToBlob(hwBlob, 0);
        hwParcel.writeBuffer(hwBlob);
    }

    /**
     * Writes pointStart at offset, pointEnd at offset+8, and the colour at offset+16. This order
     * differs from the field declaration order.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        this.pointStart.writeToBlob(hwBlob, 0 + offset);
        this.pointEnd.writeToBlob(hwBlob, 8 + offset);
        this.color.writeToBlob(hwBlob, 16 + offset);
    }
}
