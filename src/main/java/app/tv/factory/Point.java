/*
 * Holds a pair of int coordinates with value equality, a matching hash and text output, and writes
 * them into a blob as two 32-bit ints at a given offset.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Objects;

public final class Point {
    public int x;
    public int y;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != Point.class) {
            return false;
        }
        Point other = (Point) obj;
        if (this.x != other.x) {
            return false;
        }
        if (this.y != other.y) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes x and y in the same order equals compares them, so points with equal coordinates
        // always hash alike.
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(Integer.valueOf(this.x)), HidlSupport.deepHashCode(Integer.valueOf(this.y))});
    }

    @Override
    public final String toString() {
        return "{.u32X = " + this.x + ", .u32Y = " + this.y + "}";
    }

    /**
     * x goes at offset and y at offset+4. With offset = 8, x lands at 8 and y at 12.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(0 + offset, this.x);
        hwBlob.putInt32(4 + offset, this.y);
    }
}
