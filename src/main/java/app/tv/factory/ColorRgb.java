/*
 * Holds one RGB triple of 16-bit values and can pack a whole list of them into an HwParcel.
 * writeVector builds a 16-byte vector header, fills a separate element blob by calling writeToBlob
 * for each entry, attaches that blob to the header and writes the header to the parcel. equals,
 * hashCode and toString use the same three shorts in red, green, blue order.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.ArrayList;
import java.util.Objects;

public final class ColorRgb {
    public short blue;
    public short green;
    public short red;

    public static final void writeVector(HwParcel hwParcel, ArrayList<ColorRgb> arrayList) {
        // Vector header: element buffer at 0, element count at 8, ownership flag at 12
        HwBlob hwBlob = new HwBlob(16);
        int size = arrayList.size();
        hwBlob.putInt32(8, size);
        hwBlob.putBool(12, false);
        // Each element takes 6 bytes (three int16), so a list of 3 colors needs 18 bytes and the
        // third color starts at 12; an empty list gives a zero-length element blob.
        HwBlob hwBlob2 = new HwBlob(size * 6);
        for (int i = 0; i < size; i++) {
            // Entry i lands at i × 6, matching the three 2-byte writes in writeToBlob; a null
            // entry would throw here before anything reaches the parcel.
            arrayList.get(i).writeToBlob(hwBlob2, i * 6);
        }
        // The element blob is attached at the header's buffer slot before the header goes into the
        // parcel, so both travel together.
        hwBlob.putBlob(0, hwBlob2);
        hwParcel.writeBuffer(hwBlob);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != ColorRgb.class) {
            return false;
        }
        ColorRgb colorRgb = (ColorRgb) obj;
        if (this.red != colorRgb.red) {
            return false;
        }
        if (this.green != colorRgb.green) {
            return false;
        }
        if (this.blue != colorRgb.blue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(Short.valueOf(this.red))), Integer.valueOf(HidlSupport.deepHashCode(Short.valueOf(this.green))), Integer.valueOf(HidlSupport.deepHashCode(Short.valueOf(this.blue)))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(".u16ColorR = ");
        stringBuilder2.append(this.red);
        stringBuilder2.append(", .u16ColorG = ");
        stringBuilder2.append(this.green);
        stringBuilder2.append(", .u16ColorB = ");
        stringBuilder2.append(this.blue);
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }

    /**
     * Writes red, green and blue as int16 at offsets 0, 2 and 4, which is why writeVector steps by
     * 6.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt16(0 + offset, this.red);
        hwBlob.putInt16(2 + offset, this.green);
        hwBlob.putInt16(4 + offset, this.blue);
    }
}
