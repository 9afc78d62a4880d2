/*
 * Holds single-byte fields, a year, two 16-byte arrays and a flag, read from a 44-byte
 * hardware-parcel buffer. readFromParcel reads the buffer. readFromBlob copies each field from its
 * fixed offset into this object and reuses the two final arrays. equals, hashCode and toString
 * follow the wire order, from majorVersion to binEnable, and handle the arrays by content.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Arrays;
import java.util.Objects;

public final class TconInfo {
    public boolean binEnable;
    /**
     * Java bytes are signed, so a raw value of 200 is read as -56, and toString prints it that
     * way.
     */
    public byte day;
    /**
     * Both name arrays are final with length 16. readFromBlob overwrites them in place, and
     * copyToInt8Array fills exactly 16 entries each.
     */
    public final byte[] customerName = new byte[16];
    public byte majorVersion;
    public byte minorVersion;
    public byte month;
    public byte panelInterface;
    public byte panelSize;
    public final byte[] projectName = new byte[16];
    /**
     * year is read as a full four-byte int from offset 4, which is why month starts at 8.
     */
    public int year;

    public final boolean equals(Object obj) {
        TconInfo otherTconInfo;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != TconInfo.class) {
            return false;
        }
        otherTconInfo = (TconInfo) obj;
        if (this.majorVersion != otherTconInfo.majorVersion) {
            return false;
        }
        if (this.minorVersion != otherTconInfo.minorVersion) {
            return false;
        }
        if (this.panelInterface != otherTconInfo.panelInterface) {
            return false;
        }
        if (this.panelSize != otherTconInfo.panelSize) {
            return false;
        }
        if (this.year != otherTconInfo.year) {
            return false;
        }
        if (this.month != otherTconInfo.month) {
            return false;
        }
        if (this.day != otherTconInfo.day) {
            return false;
        }
        // deepEquals compares the arrays element by element, so two records with the same names
        // are equal even though each holds its own arrays.
        if (!HidlSupport.deepEquals(this.projectName, otherTconInfo.projectName)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.customerName, otherTconInfo.customerName)) {
            return false;
        }
        if (this.binEnable != otherTconInfo.binEnable) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(Byte.valueOf(this.majorVersion)), HidlSupport.deepHashCode(Byte.valueOf(this.minorVersion)), HidlSupport.deepHashCode(Byte.valueOf(this.panelInterface)), HidlSupport.deepHashCode(Byte.valueOf(this.panelSize)), HidlSupport.deepHashCode(Integer.valueOf(this.year)), HidlSupport.deepHashCode(Byte.valueOf(this.month)), HidlSupport.deepHashCode(Byte.valueOf(this.day)), HidlSupport.deepHashCode(this.projectName), HidlSupport.deepHashCode(this.customerName), HidlSupport.deepHashCode(Boolean.valueOf(this.binEnable))});
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append(".u8TconMajorVersion = ");
        stringBuilder.append(this.majorVersion);
        stringBuilder.append(", .u8TconMinorVersion = ");
        stringBuilder.append(this.minorVersion);
        stringBuilder.append(", .u8TconPanelInterface = ");
        stringBuilder.append(this.panelInterface);
        stringBuilder.append(", .u8TconPanelSize = ");
        stringBuilder.append(this.panelSize);
        stringBuilder.append(", .u16TconYear = ");
        stringBuilder.append(this.year);
        stringBuilder.append(", .u8TconMonth = ");
        stringBuilder.append(this.month);
        stringBuilder.append(", .u8TconDay = ");
        stringBuilder.append(this.day);
        stringBuilder.append(", .au8TconProjectName = ");
        // Arrays.toString prints the names as numbers, one per byte, not as text.
        stringBuilder.append(Arrays.toString(this.projectName));
        stringBuilder.append(", .au8TconCustomerName = ");
        stringBuilder.append(Arrays.toString(this.customerName));
        stringBuilder.append(", .bIsTconBinEn = ");
        stringBuilder.append(this.binEnable);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public final void readFromParcel(HwParcel hwParcel) {
        readFromBlob(hwParcel, hwParcel.readBuffer(44), 0);
    }

    /**
     * Offsets follow the wire layout, not the field declaration order. The blob must span at least
     * offset + 44 bytes.
     */
    public final void readFromBlob(HwParcel hwParcel, HwBlob hwBlob, long offset) {
        this.majorVersion = hwBlob.getInt8(offset + 0);
        this.minorVersion = hwBlob.getInt8(offset + 1);
        this.panelInterface = hwBlob.getInt8(offset + 2);
        this.panelSize = hwBlob.getInt8(offset + 3);
        this.year = hwBlob.getInt32(offset + 4);
        this.month = hwBlob.getInt8(offset + 8);
        this.day = hwBlob.getInt8(offset + 9);
        // projectName takes bytes 10 to 25, right after day at 9; customerName follows at 26 to
        // 41.
        hwBlob.copyToInt8Array(10 + offset, this.projectName, 16);
        hwBlob.copyToInt8Array(26 + offset, this.customerName, 16);
        // The flag is the single byte at 42; byte 43 is not read into any field.
        this.binEnable = hwBlob.getBool(42 + offset);
    }
}
