/*
 * Holds a record of 45 numeric fields and two nested parameter objects, and converts it to and
 * from the fixed 308-byte layout used by Android HIDL HwParcel and HwBlob transport. The record
 * can travel as a single top-level buffer or as one element of a vector. Reading and writing an
 * instance always go through readEmbeddedFromParcel and writeEmbeddedToBlob, which walk the same
 * offset table in the same order. The top-level and vector helpers only allocate or locate the
 * buffer and pass a base offset. equals, hashCode and toString cover every field, nested objects
 * included, in declaration order.
 */
package com.mediatek.twoworlds.factory.model;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Mutable value type with no explicit constructor. A new instance starts with every numeric field
 * at zero and both nested objects already created, so it can be filled either by direct assignment
 * or by readEmbeddedFromParcel.
 */
public final class MtkTvFApiAudBasicSoundParam_t {
    /**
     * Occupies the four bytes at offset 0 of the record. Like every int field here, it is copied
     * as a full 32-bit value, with no masking or range check.
     */
    public int u16PreScale;
    /**
     * Carried as a 16-bit value at offset 4. This class never writes the two bytes at offsets 6
     * and 7, so the nested object that follows starts at offset 8.
     */
    public short u8EqBandNum;
    /**
     * Final and created with the instance, so reading overwrites its contents in place rather than
     * replacing the reference. The layout leaves offsets 8 to 39 for it, since the next field
     * starts at 40.
     */
    public final MtkTvFApiAudSoundEqParam_t aEqParams = new MtkTvFApiAudSoundEqParam_t();
    /**
     * Handled like u8EqBandNum but at offset 40. Offsets 42 and 43 are skipped before the nested
     * object at 44.
     */
    public short u8PeqBandNum;
    /**
     * Also read and written in place. It spans offsets 44 to 139, because the 32-bit run begins at
     * 140.
     */
    public final MtkTvFApiAudSoundPeqParam_t aPeqParams = new MtkTvFApiAudSoundPeqParam_t();
    /**
     * First of 42 consecutive 32-bit fields that fill offsets 140 through 307 in declaration
     * order, four bytes apart. A field's offset is 140 plus four times its position in this run:
     * u16Bass is position 1 at 144, and u16NoiseReductionThreshold is position 41 at 304.
     */
    public int u16Treble;
    public int u16Bass;
    public int u16AvcTargetLvl;
    public int u16AvcAttachStep;
    public int u16AvcReleaseStep;
    public int u16AvcRatio;
    public int u16AvcPostGain;
    public int u16AvcProccessMode;
    public int u16AvcHeadphoneTargetLvl;
    public int u16AvcHeadphoneAttachStep;
    public int u16AvcHeadphoneReleaseStep;
    public int u16AvcHeadphoneRatio;
    public int u16AvcHeadphonePostGain;
    public int u16AvcHeadphoneProccessMode;
    public int u16SurroundCrossTalkGain;
    public int u16SurroundClarityGain;
    public int u16SurroundLrGain;
    public int u16SurroundWidthGain;
    public int u16SurroundBassGain;
    public int u16SurroundOutputGain;
    public int u16SurroundFrequency;
    public int u16Balance;
    /**
     * The low, high and all-band groups each hold six fields in the same order, so matching
     * entries sit 24 bytes apart. For example, the TargetLevel fields are at 228, 252 and 276.
     */
    public int u16DrcLowBand_TargetLevel;
    public int u16DrcLowBand_AttackStepDb;
    public int u16DrcLowBand_ReleaseStepDb;
    public int u16DrcLowBand_Ratio;
    public int u16DrcLowBand_PostGain;
    public int u16DrcLowBand_ProccessMode;
    public int u16DrcHighBand_TargetLevel;
    public int u16DrcHighBand_AttackStepDb;
    public int u16DrcHighBand_ReleaseStepDb;
    public int u16DrcHighBand_Ratio;
    public int u16DrcHighBand_PostGain;
    public int u16DrcHighBand_ProccessMode;
    public int u16DrcAllBand_TargetLevel;
    public int u16DrcAllBand_AttackStepDb;
    public int u16DrcAllBand_ReleaseStepDb;
    public int u16DrcAllBand_Ratio;
    public int u16DrcAllBand_PostGain;
    public int u16DrcAllBand_ProccessMode;
    public int u16EchoTime;
    public int u16NoiseReductionThreshold;

    /**
     * Decodes a vector of records. It reads a 16-byte header first, then the element array the
     * header refers to, and decodes each element from its own 308-byte slice. A count of zero
     * gives an empty list.
     */
    public static final ArrayList<MtkTvFApiAudBasicSoundParam_t> readVectorFromParcel(
            HwParcel hwParcel) {
        ArrayList<MtkTvFApiAudBasicSoundParam_t> _hidl_vec = new ArrayList();
        // The header holds the child buffer reference at offset 0, the element count at 8 and a
        // flag byte at 12, matching what writeVectorToParcel produces.
        HwBlob _hidl_blob = hwParcel.readBuffer(16);
        int _hidl_vec_size = _hidl_blob.getInt32(8);
        // The element array is read as an embedded buffer tied to the header's handle at offset 0.
        // Its expected length is the count times 308, so three elements need 924 bytes.
        HwBlob childBlob = hwParcel.readEmbeddedBuffer(_hidl_vec_size * 308, _hidl_blob.handle(), 0, true);
        _hidl_vec.clear();
        for (int _hidl_index_0 = 0; _hidl_index_0 < _hidl_vec_size; _hidl_index_0++) {
            MtkTvFApiAudBasicSoundParam_t _hidl_vec_element = new MtkTvFApiAudBasicSoundParam_t();
            // Element i starts at i times 308. With three elements, the second record begins at
            // 308 and its u16Treble is read from 308 + 140 = 448.
            _hidl_vec_element.readEmbeddedFromParcel(hwParcel, childBlob, (_hidl_index_0 * 308) + 0);
            _hidl_vec.add(_hidl_vec_element);
        }
        return _hidl_vec;
    }

    /**
     * Encodes a list as the same header-plus-array pair that readVectorFromParcel expects. A null
     * list fails at size() with a NullPointerException, and a null element fails the same way when
     * it is written.
     */
    public static final void writeVectorToParcel(HwParcel hwParcel,
            ArrayList<MtkTvFApiAudBasicSoundParam_t> _hidl_vec) {
        HwBlob _hidl_blob = new HwBlob(16);
        int _hidl_vec_size = _hidl_vec.size();
        _hidl_blob.putInt32(8, _hidl_vec_size);
        // The byte at 12 is written as false. The reader above never inspects it.
        _hidl_blob.putBool(12, false);
        // One contiguous array sized for every element. An empty list yields a zero-length child,
        // and the loop below does nothing.
        HwBlob childBlob = new HwBlob(_hidl_vec_size * 308);
        // Each element writes its whole 308-byte slice, nested objects included, starting at its
        // index times 308.
        for (int _hidl_index_0 = 0; _hidl_index_0 < _hidl_vec_size; _hidl_index_0++) {
            ((MtkTvFApiAudBasicSoundParam_t) _hidl_vec.get(_hidl_index_0)).writeEmbeddedToBlob(childBlob, (_hidl_index_0 * 308) + 0);
        }
        // The child is attached at header offset 0 only after every element has been written into
        // it. The header is then written to the parcel as a single buffer.
        _hidl_blob.putBlob(0, childBlob);
        hwParcel.writeBuffer(_hidl_blob);
    }

    /**
     * Compares field by field in declaration order and stops at the first difference. The class
     * check requires the exact type. The nested objects are compared with HidlSupport.deepEquals
     * rather than by reference, so two separately decoded records can still be equal.
     */
    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (otherObject == null || otherObject.getClass() != MtkTvFApiAudBasicSoundParam_t.class) {
            return false;
        }
        MtkTvFApiAudBasicSoundParam_t other = (MtkTvFApiAudBasicSoundParam_t) otherObject;
        if (this.u16PreScale != other.u16PreScale) {
            return false;
        }
        if (this.u8EqBandNum != other.u8EqBandNum) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.aEqParams, other.aEqParams)) {
            return false;
        }
        if (this.u8PeqBandNum != other.u8PeqBandNum) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.aPeqParams, other.aPeqParams)) {
            return false;
        }
        if (this.u16Treble != other.u16Treble) {
            return false;
        }
        if (this.u16Bass != other.u16Bass) {
            return false;
        }
        if (this.u16AvcTargetLvl != other.u16AvcTargetLvl) {
            return false;
        }
        if (this.u16AvcAttachStep != other.u16AvcAttachStep) {
            return false;
        }
        if (this.u16AvcReleaseStep != other.u16AvcReleaseStep) {
            return false;
        }
        if (this.u16AvcRatio != other.u16AvcRatio) {
            return false;
        }
        if (this.u16AvcPostGain != other.u16AvcPostGain) {
            return false;
        }
        if (this.u16AvcProccessMode != other.u16AvcProccessMode) {
            return false;
        }
        if (this.u16AvcHeadphoneTargetLvl != other.u16AvcHeadphoneTargetLvl) {
            return false;
        }
        if (this.u16AvcHeadphoneAttachStep != other.u16AvcHeadphoneAttachStep) {
            return false;
        }
        if (this.u16AvcHeadphoneReleaseStep != other.u16AvcHeadphoneReleaseStep) {
            return false;
        }
        if (this.u16AvcHeadphoneRatio != other.u16AvcHeadphoneRatio) {
            return false;
        }
        if (this.u16AvcHeadphonePostGain != other.u16AvcHeadphonePostGain) {
            return false;
        }
        if (this.u16AvcHeadphoneProccessMode != other.u16AvcHeadphoneProccessMode) {
            return false;
        }
        if (this.u16SurroundCrossTalkGain != other.u16SurroundCrossTalkGain) {
            return false;
        }
        if (this.u16SurroundClarityGain != other.u16SurroundClarityGain) {
            return false;
        }
        if (this.u16SurroundLrGain != other.u16SurroundLrGain) {
            return false;
        }
        if (this.u16SurroundWidthGain != other.u16SurroundWidthGain) {
            return false;
        }
        if (this.u16SurroundBassGain != other.u16SurroundBassGain) {
            return false;
        }
        if (this.u16SurroundOutputGain != other.u16SurroundOutputGain) {
            return false;
        }
        if (this.u16SurroundFrequency != other.u16SurroundFrequency) {
            return false;
        }
        if (this.u16Balance != other.u16Balance) {
            return false;
        }
        if (this.u16DrcLowBand_TargetLevel != other.u16DrcLowBand_TargetLevel) {
            return false;
        }
        if (this.u16DrcLowBand_AttackStepDb != other.u16DrcLowBand_AttackStepDb) {
            return false;
        }
        if (this.u16DrcLowBand_ReleaseStepDb != other.u16DrcLowBand_ReleaseStepDb) {
            return false;
        }
        if (this.u16DrcLowBand_Ratio != other.u16DrcLowBand_Ratio) {
            return false;
        }
        if (this.u16DrcLowBand_PostGain != other.u16DrcLowBand_PostGain) {
            return false;
        }
        if (this.u16DrcLowBand_ProccessMode != other.u16DrcLowBand_ProccessMode) {
            return false;
        }
        if (this.u16DrcHighBand_TargetLevel != other.u16DrcHighBand_TargetLevel) {
            return false;
        }
        if (this.u16DrcHighBand_AttackStepDb != other.u16DrcHighBand_AttackStepDb) {
            return false;
        }
        if (this.u16DrcHighBand_ReleaseStepDb != other.u16DrcHighBand_ReleaseStepDb) {
            return false;
        }
        if (this.u16DrcHighBand_Ratio != other.u16DrcHighBand_Ratio) {
            return false;
        }
        if (this.u16DrcHighBand_PostGain != other.u16DrcHighBand_PostGain) {
            return false;
        }
        if (this.u16DrcHighBand_ProccessMode != other.u16DrcHighBand_ProccessMode) {
            return false;
        }
        if (this.u16DrcAllBand_TargetLevel != other.u16DrcAllBand_TargetLevel) {
            return false;
        }
        if (this.u16DrcAllBand_AttackStepDb != other.u16DrcAllBand_AttackStepDb) {
            return false;
        }
        if (this.u16DrcAllBand_ReleaseStepDb != other.u16DrcAllBand_ReleaseStepDb) {
            return false;
        }
        if (this.u16DrcAllBand_Ratio != other.u16DrcAllBand_Ratio) {
            return false;
        }
        if (this.u16DrcAllBand_PostGain != other.u16DrcAllBand_PostGain) {
            return false;
        }
        if (this.u16DrcAllBand_ProccessMode != other.u16DrcAllBand_ProccessMode) {
            return false;
        }
        if (this.u16EchoTime != other.u16EchoTime) {
            return false;
        }
        if (this.u16NoiseReductionThreshold != other.u16NoiseReductionThreshold) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same 47 fields that equals compares, in the same order. Each scalar is boxed
     * first and the nested objects go through HidlSupport.deepHashCode, so the hash follows
     * content rather than identity.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(HidlSupport.deepHashCode(Integer.valueOf(this.u16PreScale)), HidlSupport.deepHashCode(Short.valueOf(this.u8EqBandNum)), HidlSupport.deepHashCode(this.aEqParams), HidlSupport.deepHashCode(Short.valueOf(this.u8PeqBandNum)), HidlSupport.deepHashCode(this.aPeqParams), HidlSupport.deepHashCode(Integer.valueOf(this.u16Treble)), HidlSupport.deepHashCode(Integer.valueOf(this.u16Bass)), HidlSupport.deepHashCode(Integer.valueOf(this.u16AvcTargetLvl)), HidlSupport.deepHashCode(Integer.valueOf(this.u16AvcAttachStep)), HidlSupport.deepHashCode(Integer.valueOf(this.u16AvcReleaseStep)), HidlSupport.deepHashCode(Integer.valueOf(this.u16AvcRatio)), HidlSupport.deepHashCode(Integer.valueOf(this.u16AvcPostGain)), HidlSupport.deepHashCode(Integer.valueOf(this.u16AvcProccessMode)), HidlSupport.deepHashCode(Integer.valueOf(this.u16AvcHeadphoneTargetLvl)), HidlSupport.deepHashCode(Integer.valueOf(this.u16AvcHeadphoneAttachStep)), HidlSupport.deepHashCode(Integer.valueOf(this.u16AvcHeadphoneReleaseStep)), HidlSupport.deepHashCode(Integer.valueOf(this.u16AvcHeadphoneRatio)), HidlSupport.deepHashCode(Integer.valueOf(this.u16AvcHeadphonePostGain)), HidlSupport.deepHashCode(Integer.valueOf(this.u16AvcHeadphoneProccessMode)), HidlSupport.deepHashCode(Integer.valueOf(this.u16SurroundCrossTalkGain)), HidlSupport.deepHashCode(Integer.valueOf(this.u16SurroundClarityGain)), HidlSupport.deepHashCode(Integer.valueOf(this.u16SurroundLrGain)), HidlSupport.deepHashCode(Integer.valueOf(this.u16SurroundWidthGain)), HidlSupport.deepHashCode(Integer.valueOf(this.u16SurroundBassGain)), HidlSupport.deepHashCode(Integer.valueOf(this.u16SurroundOutputGain)), HidlSupport.deepHashCode(Integer.valueOf(this.u16SurroundFrequency)), HidlSupport.deepHashCode(Integer.valueOf(this.u16Balance)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcLowBand_TargetLevel)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcLowBand_AttackStepDb)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcLowBand_ReleaseStepDb)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcLowBand_Ratio)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcLowBand_PostGain)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcLowBand_ProccessMode)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcHighBand_TargetLevel)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcHighBand_AttackStepDb)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcHighBand_ReleaseStepDb)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcHighBand_Ratio)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcHighBand_PostGain)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcHighBand_ProccessMode)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcAllBand_TargetLevel)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcAllBand_AttackStepDb)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcAllBand_ReleaseStepDb)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcAllBand_Ratio)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcAllBand_PostGain)), HidlSupport.deepHashCode(Integer.valueOf(this.u16DrcAllBand_ProccessMode)), HidlSupport.deepHashCode(Integer.valueOf(this.u16EchoTime)), HidlSupport.deepHashCode(Integer.valueOf(this.u16NoiseReductionThreshold)));
    }

    /**
     * Fills this instance from a record starting at _hidl_offset inside a blob, which may be a
     * top-level buffer or one slice of a vector. These offsets must stay identical to those in
     * writeEmbeddedToBlob. Changing a field's position or width on one side only shifts every
     * later value read back.
     */
    public final void readEmbeddedFromParcel(HwParcel parcel, HwBlob _hidl_blob, long _hidl_offset) {
        this.u16PreScale = _hidl_blob.getInt32(0 + _hidl_offset);
        // getInt16 returns a short, matching the field type. Only two bytes are consumed, even
        // though the next field read starts at 8.
        this.u8EqBandNum = _hidl_blob.getInt16(4 + _hidl_offset);
        // The nested object gets the parcel and an absolute offset, so it decodes at the base the
        // caller chose.
        this.aEqParams.readEmbeddedFromParcel(parcel, _hidl_blob, 8 + _hidl_offset);
        this.u8PeqBandNum = _hidl_blob.getInt16(40 + _hidl_offset);
        this.aPeqParams.readEmbeddedFromParcel(parcel, _hidl_blob, 44 + _hidl_offset);
        // From here on, every read is a 32-bit int at a fixed step of four bytes.
        this.u16Treble = _hidl_blob.getInt32(140 + _hidl_offset);
        this.u16Bass = _hidl_blob.getInt32(144 + _hidl_offset);
        this.u16AvcTargetLvl = _hidl_blob.getInt32(148 + _hidl_offset);
        this.u16AvcAttachStep = _hidl_blob.getInt32(152 + _hidl_offset);
        this.u16AvcReleaseStep = _hidl_blob.getInt32(156 + _hidl_offset);
        this.u16AvcRatio = _hidl_blob.getInt32(160 + _hidl_offset);
        this.u16AvcPostGain = _hidl_blob.getInt32(164 + _hidl_offset);
        this.u16AvcProccessMode = _hidl_blob.getInt32(168 + _hidl_offset);
        this.u16AvcHeadphoneTargetLvl = _hidl_blob.getInt32(172 + _hidl_offset);
        this.u16AvcHeadphoneAttachStep = _hidl_blob.getInt32(176 + _hidl_offset);
        this.u16AvcHeadphoneReleaseStep = _hidl_blob.getInt32(180 + _hidl_offset);
        this.u16AvcHeadphoneRatio = _hidl_blob.getInt32(184 + _hidl_offset);
        this.u16AvcHeadphonePostGain = _hidl_blob.getInt32(188 + _hidl_offset);
        this.u16AvcHeadphoneProccessMode = _hidl_blob.getInt32(192 + _hidl_offset);
        this.u16SurroundCrossTalkGain = _hidl_blob.getInt32(196 + _hidl_offset);
        this.u16SurroundClarityGain = _hidl_blob.getInt32(200 + _hidl_offset);
        this.u16SurroundLrGain = _hidl_blob.getInt32(204 + _hidl_offset);
        this.u16SurroundWidthGain = _hidl_blob.getInt32(208 + _hidl_offset);
        this.u16SurroundBassGain = _hidl_blob.getInt32(212 + _hidl_offset);
        this.u16SurroundOutputGain = _hidl_blob.getInt32(216 + _hidl_offset);
        this.u16SurroundFrequency = _hidl_blob.getInt32(220 + _hidl_offset);
        this.u16Balance = _hidl_blob.getInt32(224 + _hidl_offset);
        this.u16DrcLowBand_TargetLevel = _hidl_blob.getInt32(228 + _hidl_offset);
        this.u16DrcLowBand_AttackStepDb = _hidl_blob.getInt32(232 + _hidl_offset);
        this.u16DrcLowBand_ReleaseStepDb = _hidl_blob.getInt32(236 + _hidl_offset);
        this.u16DrcLowBand_Ratio = _hidl_blob.getInt32(240 + _hidl_offset);
        this.u16DrcLowBand_PostGain = _hidl_blob.getInt32(244 + _hidl_offset);
        this.u16DrcLowBand_ProccessMode = _hidl_blob.getInt32(248 + _hidl_offset);
        this.u16DrcHighBand_TargetLevel = _hidl_blob.getInt32(252 + _hidl_offset);
        this.u16DrcHighBand_AttackStepDb = _hidl_blob.getInt32(256 + _hidl_offset);
        this.u16DrcHighBand_ReleaseStepDb = _hidl_blob.getInt32(260 + _hidl_offset);
        this.u16DrcHighBand_Ratio = _hidl_blob.getInt32(264 + _hidl_offset);
        this.u16DrcHighBand_PostGain = _hidl_blob.getInt32(268 + _hidl_offset);
        this.u16DrcHighBand_ProccessMode = _hidl_blob.getInt32(272 + _hidl_offset);
        this.u16DrcAllBand_TargetLevel = _hidl_blob.getInt32(276 + _hidl_offset);
        this.u16DrcAllBand_AttackStepDb = _hidl_blob.getInt32(280 + _hidl_offset);
        this.u16DrcAllBand_ReleaseStepDb = _hidl_blob.getInt32(284 + _hidl_offset);
        this.u16DrcAllBand_Ratio = _hidl_blob.getInt32(288 + _hidl_offset);
        this.u16DrcAllBand_PostGain = _hidl_blob.getInt32(292 + _hidl_offset);
        this.u16DrcAllBand_ProccessMode = _hidl_blob.getInt32(296 + _hidl_offset);
        this.u16EchoTime = _hidl_blob.getInt32(300 + _hidl_offset);
        // The last field ends at 304 + 4 = 308. That is the record size used by readFromParcel,
        // writeToParcel and the vector stride.
        this.u16NoiseReductionThreshold = _hidl_blob.getInt32(304 + _hidl_offset);
    }

    /**
     * Reads a standalone record: the full 308-byte buffer is taken from the parcel and decoded at
     * base offset 0.
     */
    public final void readFromParcel(HwParcel parcel) {
        readEmbeddedFromParcel(parcel, parcel.readBuffer(308), 0);
    }

    /**
     * Builds a brace-delimited dump of every field as ".name = value", with the nested objects
     * rendered by their own toString.
     */
    @Override
    public final String toString() {
        return "{.u16PreScale = " + this.u16PreScale + ", .u8EqBandNum = " + this.u8EqBandNum + ", .aEqParams = " + this.aEqParams + ", .u8PeqBandNum = " + this.u8PeqBandNum + ", .aPeqParams = " + this.aPeqParams + ", .u16Treble = " + this.u16Treble + ", .u16Bass = " + this.u16Bass + ", .u16AvcTargetLvl = " + this.u16AvcTargetLvl + ", .u16AvcAttachStep = " + this.u16AvcAttachStep + ", .u16AvcReleaseStep = " + this.u16AvcReleaseStep + ", .u16AvcRatio = " + this.u16AvcRatio + ", .u16AvcPostGain = " + this.u16AvcPostGain + ", .u16AvcProccessMode = " + this.u16AvcProccessMode + ", .u16AvcHeadphoneTargetLvl = " + this.u16AvcHeadphoneTargetLvl + ", .u16AvcHeadphoneAttachStep = " + this.u16AvcHeadphoneAttachStep + ", .u16AvcHeadphoneReleaseStep = " + this.u16AvcHeadphoneReleaseStep + ", .u16AvcHeadphoneRatio = " + this.u16AvcHeadphoneRatio + ", .u16AvcHeadphonePostGain = " + this.u16AvcHeadphonePostGain + ", .u16AvcHeadphoneProccessMode = " + this.u16AvcHeadphoneProccessMode + ", .u16SurroundCrossTalkGain = " + this.u16SurroundCrossTalkGain + ", .u16SurroundClarityGain = " + this.u16SurroundClarityGain + ", .u16SurroundLrGain = " + this.u16SurroundLrGain + ", .u16SurroundWidthGain = " + this.u16SurroundWidthGain + ", .u16SurroundBassGain = " + this.u16SurroundBassGain + ", .u16SurroundOutputGain = " + this.u16SurroundOutputGain + ", .u16SurroundFrequency = " + this.u16SurroundFrequency + ", .u16Balance = " + this.u16Balance + ", .u16DrcLowBand_TargetLevel = " + this.u16DrcLowBand_TargetLevel + ", .u16DrcLowBand_AttackStepDb = " + this.u16DrcLowBand_AttackStepDb + ", .u16DrcLowBand_ReleaseStepDb = " + this.u16DrcLowBand_ReleaseStepDb + ", .u16DrcLowBand_Ratio = " + this.u16DrcLowBand_Ratio + ", .u16DrcLowBand_PostGain = " + this.u16DrcLowBand_PostGain + ", .u16DrcLowBand_ProccessMode = " + this.u16DrcLowBand_ProccessMode + ", .u16DrcHighBand_TargetLevel = " + this.u16DrcHighBand_TargetLevel + ", .u16DrcHighBand_AttackStepDb = " + this.u16DrcHighBand_AttackStepDb + ", .u16DrcHighBand_ReleaseStepDb = " + this.u16DrcHighBand_ReleaseStepDb + ", .u16DrcHighBand_Ratio = " + this.u16DrcHighBand_Ratio + ", .u16DrcHighBand_PostGain = " + this.u16DrcHighBand_PostGain + ", .u16DrcHighBand_ProccessMode = " + this.u16DrcHighBand_ProccessMode + ", .u16DrcAllBand_TargetLevel = " + this.u16DrcAllBand_TargetLevel + ", .u16DrcAllBand_AttackStepDb = " + this.u16DrcAllBand_AttackStepDb + ", .u16DrcAllBand_ReleaseStepDb = " + this.u16DrcAllBand_ReleaseStepDb + ", .u16DrcAllBand_Ratio = " + this.u16DrcAllBand_Ratio + ", .u16DrcAllBand_PostGain = " + this.u16DrcAllBand_PostGain + ", .u16DrcAllBand_ProccessMode = " + this.u16DrcAllBand_ProccessMode + ", .u16EchoTime = " + this.u16EchoTime + ", .u16NoiseReductionThreshold = " + this.u16NoiseReductionThreshold + "}";
    }

    /**
     * Writes this instance into an existing blob at _hidl_offset, using the same offsets as
     * readEmbeddedFromParcel. The record reaches 308 bytes past _hidl_offset, so the blob must
     * extend that far. Offsets 6, 7, 42 and 43 are not written.
     */
    public final void writeEmbeddedToBlob(HwBlob _hidl_blob, long _hidl_offset) {
        _hidl_blob.putInt32(0 + _hidl_offset, this.u16PreScale);
        // The short field is written as 16 bits, mirroring the getInt16 on the read side.
        _hidl_blob.putInt16(4 + _hidl_offset, this.u8EqBandNum);
        this.aEqParams.writeEmbeddedToBlob(_hidl_blob, 8 + _hidl_offset);
        _hidl_blob.putInt16(40 + _hidl_offset, this.u8PeqBandNum);
        // The nested objects write their own bytes inside the ranges 8 to 39 and 44 to 139 that
        // this layout leaves for them.
        this.aPeqParams.writeEmbeddedToBlob(_hidl_blob, 44 + _hidl_offset);
        _hidl_blob.putInt32(140 + _hidl_offset, this.u16Treble);
        _hidl_blob.putInt32(144 + _hidl_offset, this.u16Bass);
        _hidl_blob.putInt32(148 + _hidl_offset, this.u16AvcTargetLvl);
        _hidl_blob.putInt32(152 + _hidl_offset, this.u16AvcAttachStep);
        _hidl_blob.putInt32(156 + _hidl_offset, this.u16AvcReleaseStep);
        _hidl_blob.putInt32(160 + _hidl_offset, this.u16AvcRatio);
        _hidl_blob.putInt32(164 + _hidl_offset, this.u16AvcPostGain);
        _hidl_blob.putInt32(168 + _hidl_offset, this.u16AvcProccessMode);
        _hidl_blob.putInt32(172 + _hidl_offset, this.u16AvcHeadphoneTargetLvl);
        _hidl_blob.putInt32(176 + _hidl_offset, this.u16AvcHeadphoneAttachStep);
        _hidl_blob.putInt32(180 + _hidl_offset, this.u16AvcHeadphoneReleaseStep);
        _hidl_blob.putInt32(184 + _hidl_offset, this.u16AvcHeadphoneRatio);
        _hidl_blob.putInt32(188 + _hidl_offset, this.u16AvcHeadphonePostGain);
        _hidl_blob.putInt32(192 + _hidl_offset, this.u16AvcHeadphoneProccessMode);
        _hidl_blob.putInt32(196 + _hidl_offset, this.u16SurroundCrossTalkGain);
        _hidl_blob.putInt32(200 + _hidl_offset, this.u16SurroundClarityGain);
        _hidl_blob.putInt32(204 + _hidl_offset, this.u16SurroundLrGain);
        _hidl_blob.putInt32(208 + _hidl_offset, this.u16SurroundWidthGain);
        _hidl_blob.putInt32(212 + _hidl_offset, this.u16SurroundBassGain);
        _hidl_blob.putInt32(216 + _hidl_offset, this.u16SurroundOutputGain);
        _hidl_blob.putInt32(220 + _hidl_offset, this.u16SurroundFrequency);
        _hidl_blob.putInt32(224 + _hidl_offset, this.u16Balance);
        _hidl_blob.putInt32(228 + _hidl_offset, this.u16DrcLowBand_TargetLevel);
        _hidl_blob.putInt32(232 + _hidl_offset, this.u16DrcLowBand_AttackStepDb);
        _hidl_blob.putInt32(236 + _hidl_offset, this.u16DrcLowBand_ReleaseStepDb);
        _hidl_blob.putInt32(240 + _hidl_offset, this.u16DrcLowBand_Ratio);
        _hidl_blob.putInt32(244 + _hidl_offset, this.u16DrcLowBand_PostGain);
        _hidl_blob.putInt32(248 + _hidl_offset, this.u16DrcLowBand_ProccessMode);
        _hidl_blob.putInt32(252 + _hidl_offset, this.u16DrcHighBand_TargetLevel);
        _hidl_blob.putInt32(256 + _hidl_offset, this.u16DrcHighBand_AttackStepDb);
        _hidl_blob.putInt32(260 + _hidl_offset, this.u16DrcHighBand_ReleaseStepDb);
        _hidl_blob.putInt32(264 + _hidl_offset, this.u16DrcHighBand_Ratio);
        _hidl_blob.putInt32(268 + _hidl_offset, this.u16DrcHighBand_PostGain);
        _hidl_blob.putInt32(272 + _hidl_offset, this.u16DrcHighBand_ProccessMode);
        _hidl_blob.putInt32(276 + _hidl_offset, this.u16DrcAllBand_TargetLevel);
        _hidl_blob.putInt32(280 + _hidl_offset, this.u16DrcAllBand_AttackStepDb);
        _hidl_blob.putInt32(284 + _hidl_offset, this.u16DrcAllBand_ReleaseStepDb);
        _hidl_blob.putInt32(288 + _hidl_offset, this.u16DrcAllBand_Ratio);
        _hidl_blob.putInt32(292 + _hidl_offset, this.u16DrcAllBand_PostGain);
        _hidl_blob.putInt32(296 + _hidl_offset, this.u16DrcAllBand_ProccessMode);
        _hidl_blob.putInt32(300 + _hidl_offset, this.u16EchoTime);
        // The operand order differs from the lines above, but the result, _hidl_offset plus 304,
        // is the same.
        _hidl_blob.putInt32(_hidl_offset + 304, this.u16NoiseReductionThreshold);
    }

    /**
     * Serializes a standalone record, the counterpart of readFromParcel. A fresh 308-byte blob is
     * filled from offset 0 and then written to the parcel as one buffer.
     */
    public final void writeToParcel(HwParcel parcel) {
        HwBlob _hidl_blob = new HwBlob(308);
        writeEmbeddedToBlob(_hidl_blob, 0);
        parcel.writeBuffer(_hidl_blob);
    }
}
