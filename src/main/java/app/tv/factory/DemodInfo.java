/*
 * Carries four text fields read from a hardware parcel and compared by value. readFromParcel reads
 * a 64-byte fixed part and passes it to readFromBlob. readFromBlob takes one 16-byte string header
 * every 16 bytes, in the order name, version, build, changeList. After each header it pulls that
 * string's characters from the same parcel. equals, hashCode and toString walk the fields in that
 * wire order, not in declaration order.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Objects;

public final class DemodInfo {
    /**
     * Each field starts as an empty string, so toString and equals have a value to use before any
     * read.
     */
    public String build = new String();
    public String changeList = new String();
    public String name = new String();
    public String version = new String();


    public final boolean equals(Object obj) {
        DemodInfo otherDemodInfo;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != DemodInfo.class) {
            return false;
        }
        otherDemodInfo = (DemodInfo) obj;

        if (!HidlSupport.deepEquals(this.name, otherDemodInfo.name)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.version, otherDemodInfo.version)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.build, otherDemodInfo.build)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.changeList, otherDemodInfo.changeList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(this.name), HidlSupport.deepHashCode(this.version), HidlSupport.deepHashCode(this.build), HidlSupport.deepHashCode(this.changeList)});
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append(".u8DemodName = ");
        stringBuilder.append(this.name);
        stringBuilder.append(", .u8DemodVersion = ");
        stringBuilder.append(this.version);
        stringBuilder.append(", .u8DemodBuild = ");
        stringBuilder.append(this.build);
        stringBuilder.append(", .u8DemodChangeList = ");
        stringBuilder.append(this.changeList);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public final void readFromParcel(HwParcel hwParcel) {
        // 64 bytes is four 16-byte string headers, at offsets 0, 16, 32 and 48.
        readFromBlob(hwParcel, hwParcel.readBuffer(64), 0);
    }

    public final void readFromBlob(HwParcel hwParcel, HwBlob hwBlob, long offset) {
        this.name = hwBlob.getString(offset + 0);
        // Each embedded read asks for the string's byte count plus one for its closing zero, so a
        // 5-byte name asks for 6 bytes. Every read is tied to its header's own offset in the
        // parent blob, so the four pairs must keep matching offsets.
        hwParcel.readEmbeddedBuffer((long) (this.name.getBytes().length + 1), hwBlob.handle(), 0 + (offset + 0), false);
        this.version = hwBlob.getString(offset + 16);
        hwParcel.readEmbeddedBuffer((long) (this.version.getBytes().length + 1), hwBlob.handle(), 0 + (offset + 16), false);
        this.build = hwBlob.getString(offset + 32);
        hwParcel.readEmbeddedBuffer((long) (this.build.getBytes().length + 1), hwBlob.handle(), 0 + (offset + 32), false);
        this.changeList = hwBlob.getString(offset + 48);
        hwParcel.readEmbeddedBuffer((long) (this.changeList.getBytes().length + 1), hwBlob.handle(), 0 + (offset + 48), false);
    }
}
