/*
 * Holds one enable flag and seven 16-bit picture values, and packs them into a 16-byte blob for a
 * hardware parcel. writeToParcel makes the blob, writeToBlob fills it at fixed offsets, and the
 * blob is then appended to the parcel. equals, hashCode and toString all follow that wire order:
 * enable, hue, saturation, contrast, brightness, then the red, green and blue gains.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Objects;

public final class PictureColor {
    /**
     * The values are Java shorts and therefore signed. A 16-bit pattern of all ones is -1 here,
     * and toString prints -1 even though the label says u16.
     */
    public short blueGain;
    public short brightness;
    public short contrast;
    public boolean enable;
    public short greenGain;
    public short hue;
    public short redGain;
    public short saturation;

    public final void writeToParcel(HwParcel hwParcel) {
        // The 16 bytes hold the flag at 0, one byte not written, and then seven 2-byte values from
        // 2 to 15.
        HwBlob hwBlob = new HwBlob(16);
        writeToBlob(hwBlob, 0);
        hwParcel.writeBuffer(hwBlob);
    }

    /**
     * Returns false at the first field that differs, and only an object of exactly this class can
     * be equal.
     */
    public final boolean equals(Object obj) {
        PictureColor otherPictureColor;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != PictureColor.class) {
            return false;
        }
        otherPictureColor = (PictureColor) obj;


        if (this.enable != otherPictureColor.enable) {
            return false;
        }

        if (this.hue != otherPictureColor.hue) {
            return false;
        }

        if (this.saturation != otherPictureColor.saturation) {
            return false;
        }

        if (this.contrast != otherPictureColor.contrast) {
            return false;
        }

        if (this.brightness != otherPictureColor.brightness) {
            return false;
        }

        if (this.redGain != otherPictureColor.redGain) {
            return false;
        }

        if (this.greenGain != otherPictureColor.greenGain) {
            return false;
        }

        if (this.blueGain != otherPictureColor.blueGain) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order, so equal colors
        // always give equal hashes.
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(Boolean.valueOf(this.enable)), HidlSupport.deepHashCode(Short.valueOf(this.hue)), HidlSupport.deepHashCode(Short.valueOf(this.saturation)), HidlSupport.deepHashCode(Short.valueOf(this.contrast)), HidlSupport.deepHashCode(Short.valueOf(this.brightness)), HidlSupport.deepHashCode(Short.valueOf(this.redGain)), HidlSupport.deepHashCode(Short.valueOf(this.greenGain)), HidlSupport.deepHashCode(Short.valueOf(this.blueGain))});
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append(".bEnable = ");
        stringBuilder.append(this.enable);
        stringBuilder.append(", .u16Hue = ");
        stringBuilder.append(this.hue);
        stringBuilder.append(", .u16Saturation = ");
        stringBuilder.append(this.saturation);
        stringBuilder.append(", .u16Contrast = ");
        stringBuilder.append(this.contrast);
        stringBuilder.append(", .u16Brightness = ");
        stringBuilder.append(this.brightness);
        stringBuilder.append(", .u16RedGain = ");
        stringBuilder.append(this.redGain);
        stringBuilder.append(", .u16GreenGain = ");
        stringBuilder.append(this.greenGain);
        stringBuilder.append(", .u16BlueGain = ");
        stringBuilder.append(this.blueGain);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * The blob needs at least offset + 16 bytes. Offset 1 is not written.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putBool(0 + offset, this.enable);
        // Starting at 2 keeps every 2-byte value on an even offset; hue covers bytes 2 and 3.
        hwBlob.putInt16(2 + offset, this.hue);
        hwBlob.putInt16(4 + offset, this.saturation);
        hwBlob.putInt16(6 + offset, this.contrast);
        hwBlob.putInt16(8 + offset, this.brightness);
        hwBlob.putInt16(10 + offset, this.redGain);
        hwBlob.putInt16(12 + offset, this.greenGain);
        // blueGain is the last value and ends at offset + 15, the last of the 16 bytes.
        hwBlob.putInt16(14 + offset, this.blueGain);
    }
}
