/*
 * Describes a crop area tied to a file name and packs it into a 40-byte blob for a hardware
 * parcel; nothing here reads it back. writeToParcel creates the blob and has writeToBlob lay out
 * the two points, the string header and the two sizes at fixed offsets. It then appends the blob
 * to the parcel. equals, hashCode and toString use the same five fields in that wire order.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Objects;

public final class FileCrop {
    public int bitmapCropHeight;
    public int bitmapCropWidth;
    public String fileName = new String();
    /**
     * Each Point gets 8 bytes of the layout, because the next field begins 8 bytes after it.
     */
    public final Point pointBitmapCropStart = new Point();
    public final Point pointStart = new Point();

    public final void writeToParcel(HwParcel hwParcel) {
        // The 40 bytes hold the start point at 0, the string header at 8 to 23, the second point
        // at 24 to 31, the width at 32 and the height at 36.
        HwBlob hwBlob = new HwBlob(40);
        writeToBlob(hwBlob, 0);
        hwParcel.writeBuffer(hwBlob);
    }

    /**
     * The points are compared through Point's own equals, and fileName is compared by content.
     */
    public final boolean equals(Object obj) {
        FileCrop otherFileCrop;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != FileCrop.class) {
            return false;
        }
        otherFileCrop = (FileCrop) obj;
        if (!HidlSupport.deepEquals(this.pointStart, otherFileCrop.pointStart)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.fileName, otherFileCrop.fileName)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.pointBitmapCropStart, otherFileCrop.pointBitmapCropStart)) {
            return false;
        }
        if (this.bitmapCropWidth != otherFileCrop.bitmapCropWidth) {
            return false;
        }
        if (this.bitmapCropHeight != otherFileCrop.bitmapCropHeight) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(this.pointStart), HidlSupport.deepHashCode(this.fileName), HidlSupport.deepHashCode(this.pointBitmapCropStart), HidlSupport.deepHashCode(Integer.valueOf(this.bitmapCropWidth)), HidlSupport.deepHashCode(Integer.valueOf(this.bitmapCropHeight))});
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append(".stPointStart = ");
        stringBuilder.append(this.pointStart);
        stringBuilder.append(", .szFileName = ");
        stringBuilder.append(this.fileName);
        stringBuilder.append(", .stPointBitmapCropStart = ");
        stringBuilder.append(this.pointBitmapCropStart);
        stringBuilder.append(", .u32BitmapCropWidth = ");
        stringBuilder.append(this.bitmapCropWidth);
        stringBuilder.append(", .u32BitmapCropHeight = ");
        stringBuilder.append(this.bitmapCropHeight);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public final void writeToBlob(HwBlob hwBlob, long offset) {
        this.pointStart.writeToBlob(hwBlob, 0 + offset);
        // The string header takes 16 bytes, which is why the second point starts at 24 and not at
        // 16.
        hwBlob.putString(8 + offset, this.fileName);
        this.pointBitmapCropStart.writeToBlob(hwBlob, 24 + offset);
        // The two sizes follow the second point's 8 bytes, and the height's four bytes end exactly
        // at byte 40.
        hwBlob.putInt32(32 + offset, this.bitmapCropWidth);
        hwBlob.putInt32(36 + offset, this.bitmapCropHeight);
    }
}
