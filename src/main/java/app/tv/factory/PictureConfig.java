/*
 * Collects a picture configuration of 32-bit numbers and flags, and packs it into an 80-byte blob
 * for a hardware parcel. writeToParcel creates the blob, writeToBlob writes each field at a fixed
 * offset, and the blob is appended to the parcel; nothing here reads it back. The wire order
 * differs from the declaration order. equals, hashCode and toString all follow the wire order,
 * starting with mvopPattern and ending with whiteFieldRatio. Flags take one byte and numbers take
 * four, with gaps wherever a number has to start on a multiple of four.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Objects;

public final class PictureConfig {
    /**
     * ipEnable is an int, not a boolean. It is written as four bytes at offset 28, even though
     * toString labels it like a flag.
     */
    public int ipEnable;
    /**
     * Each boolean is written with putBool as a single byte, and the int that follows decides how
     * many bytes are skipped after it.
     */
    public boolean ipMuxEnable;
    public int ipMuxBcbData;
    public int ipMuxGyData;
    public int ipMuxRcrData;
    public int adcType;
    public int mvopPattern;
    public int patternType;
    public int ramp;
    public int window;
    public boolean lineBuffHvsp;
    public boolean miuLineBuff;
    public boolean modEnable;
    public int modBData;
    public int modGData;
    public int modRData;
    public boolean vop2Enable;
    public boolean vopEnable;
    public int vop2BData;
    public int vop2GData;
    public int vop2RData;
    public int whiteFieldRatio;
    public boolean whiteBalanceEnable;

    public final void writeToParcel(HwParcel hwParcel) {
        // The blob is 80 bytes because the last field, whiteFieldRatio, starts at 76 and takes
        // four bytes.
        HwBlob hwBlob = new HwBlob(80);
        writeToBlob(hwBlob, 0);
        hwParcel.writeBuffer(hwBlob);
    }

    /**
     * Compares all 23 fields in wire order and stops at the first difference. Adding or removing a
     * field means changing this method, hashCode, toString and writeToBlob together.
     */
    public final boolean equals(Object obj) {
        PictureConfig otherPictureConfig;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != PictureConfig.class) {
            return false;
        }
        otherPictureConfig = (PictureConfig) obj;
        if (this.mvopPattern != otherPictureConfig.mvopPattern) {
            return false;
        }

        if (this.adcType != otherPictureConfig.adcType) {
            return false;
        }

        if (this.ramp != otherPictureConfig.ramp) {
            return false;
        }

        if (this.ipMuxEnable != otherPictureConfig.ipMuxEnable) {
            return false;
        }

        if (this.ipMuxRcrData != otherPictureConfig.ipMuxRcrData) {
            return false;
        }

        if (this.ipMuxGyData != otherPictureConfig.ipMuxGyData) {
            return false;
        }

        if (this.ipMuxBcbData != otherPictureConfig.ipMuxBcbData) {
            return false;
        }

        if (this.ipEnable != otherPictureConfig.ipEnable) {
            return false;
        }

        if (this.patternType != otherPictureConfig.patternType) {
            return false;
        }

        if (this.window != otherPictureConfig.window) {
            return false;
        }

        if (this.miuLineBuff != otherPictureConfig.miuLineBuff) {
            return false;
        }

        if (this.lineBuffHvsp != otherPictureConfig.lineBuffHvsp) {
            return false;
        }

        if (this.vopEnable != otherPictureConfig.vopEnable) {
            return false;
        }

        if (this.vop2Enable != otherPictureConfig.vop2Enable) {
            return false;
        }

        if (this.vop2RData != otherPictureConfig.vop2RData) {
            return false;
        }

        if (this.vop2GData != otherPictureConfig.vop2GData) {
            return false;
        }

        if (this.vop2BData != otherPictureConfig.vop2BData) {
            return false;
        }

        if (this.modEnable != otherPictureConfig.modEnable) {
            return false;
        }

        if (this.modRData != otherPictureConfig.modRData) {
            return false;
        }

        if (this.modGData != otherPictureConfig.modGData) {
            return false;
        }

        if (this.modBData != otherPictureConfig.modBData) {
            return false;
        }

        if (this.whiteBalanceEnable != otherPictureConfig.whiteBalanceEnable) {
            return false;
        }

        if (this.whiteFieldRatio != otherPictureConfig.whiteFieldRatio) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the same 23 fields that equals compares, in the same order, so two equal configs
        // always produce the same hash.
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(Integer.valueOf(this.mvopPattern)), HidlSupport.deepHashCode(Integer.valueOf(this.adcType)), HidlSupport.deepHashCode(Integer.valueOf(this.ramp)), HidlSupport.deepHashCode(Boolean.valueOf(this.ipMuxEnable)), HidlSupport.deepHashCode(Integer.valueOf(this.ipMuxRcrData)), HidlSupport.deepHashCode(Integer.valueOf(this.ipMuxGyData)), HidlSupport.deepHashCode(Integer.valueOf(this.ipMuxBcbData)), HidlSupport.deepHashCode(Integer.valueOf(this.ipEnable)), HidlSupport.deepHashCode(Integer.valueOf(this.patternType)), HidlSupport.deepHashCode(Integer.valueOf(this.window)), HidlSupport.deepHashCode(Boolean.valueOf(this.miuLineBuff)), HidlSupport.deepHashCode(Boolean.valueOf(this.lineBuffHvsp)), HidlSupport.deepHashCode(Boolean.valueOf(this.vopEnable)), HidlSupport.deepHashCode(Boolean.valueOf(this.vop2Enable)), HidlSupport.deepHashCode(Integer.valueOf(this.vop2RData)), HidlSupport.deepHashCode(Integer.valueOf(this.vop2GData)), HidlSupport.deepHashCode(Integer.valueOf(this.vop2BData)), HidlSupport.deepHashCode(Boolean.valueOf(this.modEnable)), HidlSupport.deepHashCode(Integer.valueOf(this.modRData)), HidlSupport.deepHashCode(Integer.valueOf(this.modGData)), HidlSupport.deepHashCode(Integer.valueOf(this.modBData)), HidlSupport.deepHashCode(Boolean.valueOf(this.whiteBalanceEnable)), HidlSupport.deepHashCode(Integer.valueOf(this.whiteFieldRatio))});
    }

    /**
     * Labels use the prefixed names rather than the Java field names; for example, mvopPattern
     * prints as .mMvopPattern.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append(".mMvopPattern = ");
        stringBuilder.append(this.mvopPattern);
        stringBuilder.append(", .mAdcType = ");
        stringBuilder.append(this.adcType);
        stringBuilder.append(", .mRamp = ");
        stringBuilder.append(this.ramp);
        stringBuilder.append(", .mIsIpMuxEnable = ");
        stringBuilder.append(this.ipMuxEnable);
        stringBuilder.append(", .mIpMuxRcrData = ");
        stringBuilder.append(this.ipMuxRcrData);
        stringBuilder.append(", .mIpMuxGyData = ");
        stringBuilder.append(this.ipMuxGyData);
        stringBuilder.append(", .mIpMuxBcbData = ");
        stringBuilder.append(this.ipMuxBcbData);
        stringBuilder.append(", .mIsIpEnable = ");
        stringBuilder.append(this.ipEnable);
        stringBuilder.append(", .mPatternType = ");
        stringBuilder.append(this.patternType);
        stringBuilder.append(", .mWindow = ");
        stringBuilder.append(this.window);
        stringBuilder.append(", .mMiuLineBuff = ");
        stringBuilder.append(this.miuLineBuff);
        stringBuilder.append(", .mLineBuffHvsp = ");
        stringBuilder.append(this.lineBuffHvsp);
        stringBuilder.append(", .mIsVopEnable = ");
        stringBuilder.append(this.vopEnable);
        stringBuilder.append(", .mIsVop2Enable = ");
        stringBuilder.append(this.vop2Enable);
        stringBuilder.append(", .mVop2RData = ");
        stringBuilder.append(this.vop2RData);
        stringBuilder.append(", .mVop2GData = ");
        stringBuilder.append(this.vop2GData);
        stringBuilder.append(", .mVop2BData = ");
        stringBuilder.append(this.vop2BData);
        stringBuilder.append(", .mIsModEnable = ");
        stringBuilder.append(this.modEnable);
        stringBuilder.append(", .mModRData = ");
        stringBuilder.append(this.modRData);
        stringBuilder.append(", .mModGData = ");
        stringBuilder.append(this.modGData);
        stringBuilder.append(", .mModBData = ");
        stringBuilder.append(this.modBData);
        stringBuilder.append(", .mIsWhiteBalanceEnable = ");
        stringBuilder.append(this.whiteBalanceEnable);
        stringBuilder.append(", .mWhiteFieldRatio = ");
        stringBuilder.append(this.whiteFieldRatio);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * The blob must have at least offset + 80 bytes. The padding bytes (13 to 15, 57 to 59 and 73 to
     * 75) are not written here.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        // Each position is added to offset, so the struct can also be written inside a larger blob
        // at any starting point.
        hwBlob.putInt32(offset + 0, this.mvopPattern);
        hwBlob.putInt32(4 + offset, this.adcType);
        hwBlob.putInt32(8 + offset, this.ramp);
        // putBool fills only byte 12, and the next int goes to 16, the next multiple of four after
        // it.
        hwBlob.putBool(12 + offset, this.ipMuxEnable);
        hwBlob.putInt32(16 + offset, this.ipMuxRcrData);
        hwBlob.putInt32(20 + offset, this.ipMuxGyData);
        hwBlob.putInt32(24 + offset, this.ipMuxBcbData);
        hwBlob.putInt32(28 + offset, this.ipEnable);
        hwBlob.putInt32(32 + offset, this.patternType);
        hwBlob.putInt32(36 + offset, this.window);
        // The four flags share bytes 40 to 43, so vop2RData can start directly at 44 with no gap.
        hwBlob.putBool(40 + offset, this.miuLineBuff);
        hwBlob.putBool(41 + offset, this.lineBuffHvsp);
        hwBlob.putBool(42 + offset, this.vopEnable);
        hwBlob.putBool(43 + offset, this.vop2Enable);
        hwBlob.putInt32(44 + offset, this.vop2RData);
        hwBlob.putInt32(48 + offset, this.vop2GData);
        hwBlob.putInt32(52 + offset, this.vop2BData);
        // modEnable is a single byte at 56, so modRData moves to 60 to keep four-byte alignment.
        hwBlob.putBool(56 + offset, this.modEnable);
        hwBlob.putInt32(60 + offset, this.modRData);
        hwBlob.putInt32(64 + offset, this.modGData);
        hwBlob.putInt32(68 + offset, this.modBData);
        hwBlob.putBool(72 + offset, this.whiteBalanceEnable);
        // whiteFieldRatio takes bytes 76 to 79, which is where the 80-byte size used by
        // writeToParcel comes from.
        hwBlob.putInt32(76 + offset, this.whiteFieldRatio);
    }
}
