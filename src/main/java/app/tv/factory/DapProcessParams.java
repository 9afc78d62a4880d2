/*
 * Gathers a flat record of numeric sound-processing settings (eq and peq bands, treble, bass,
 * balance, avc, surround, three drc band groups, echo time and a noise reduction threshold) and
 * serializes it as a fixed 308-byte block for a HIDL HwParcel. writeToParcel allocates the block
 * and calls writeToBlob, which writes the scalars directly and delegates the two band containers
 * to their own writers. Declaration order does not match wire order: equals, hashCode, toString
 * and writeToBlob all follow the wire order starting with preScale, so a new field has to be
 * placed in that same sequence in all four.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Objects;

public final class DapProcessParams {
    /**
     * Both band containers are final and created here, so they are never null when compared,
     * hashed or written, and callers fill them in place.
     */
    public final EqBandLevels eqParams = new EqBandLevels();
    /**
     * Written by its own writer at byte 44, with room up to byte 139 before treble at 140, so it
     * has 96 bytes of the block.
     */
    public final PeqBands peqParams = new PeqBands();
    /**
     * Every int field below is written as one 32-bit slot with no range check here, so any int
     * value, negative or large, goes to the wire unchanged.
     */
    public int avcAttackStep;
    public int avcHeadphoneAttackStep;
    public int avcHeadphoneProcessMode;
    public int avcHeadphoneRatio;
    public int avcHeadphoneReleaseStep;
    public int avcHeadphoneTargetLvl;
    public int avcPostGain;
    public int avcProcessMode;
    public int avcRatio;
    public int avcReleaseStep;
    public int avcTargetLvl;
    /**
     * eqBandNum and peqBandNum are the only short fields; each is written as a 16-bit value and
     * the next member starts four bytes after it, so bytes 6 to 7 and 42 to 43 are never written
     * by this class.
     */
    public short eqBandNum;
    public short peqBandNum;
    public int preScale;
    public int surroundBassGain;
    public int surroundClarityGain;
    public int surroundCrossTalkGain;
    public int surroundFrequency;
    public int surroundLrGain;
    public int surroundOutputGain;
    public int surroundWidthGain;
    public int treble;
    public int bass;
    public int balance;
    public int avcHeadphonePostGain;
    public int drcLowBandTargetLevel;
    public int drcLowBandAttackStepDb;
    public int drcLowBandReleaseStepDb;
    public int drcLowBandRatio;
    public int drcLowBandPostGain;
    public int drcLowBandProcessMode;
    public int drcHighBandTargetLevel;
    public int drcHighBandAttackStepDb;
    public int drcHighBandReleaseStepDb;
    public int drcHighBandRatio;
    public int drcHighBandPostGain;
    public int drcHighBandProcessMode;
    public int drcAllBandTargetLevel;
    public int drcAllBandAttackStepDb;
    public int drcAllBandReleaseStepDb;
    public int drcAllBandRatio;
    public int drcAllBandPostGain;
    public int drcAllBandProcessMode;
    public int echoTime;
    public int noiseReductionThreshold;

    public final void writeToParcel(HwParcel parcel) {
        // 308 is exactly where the last field ends: noiseReductionThreshold is written at 304 and
        // takes four bytes, so a field added after it also needs a larger size here.
        HwBlob _hidl_blob = new HwBlob(308);
        writeToBlob(_hidl_blob, 0);
        parcel.writeBuffer(_hidl_blob);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match rather than instanceof; the class is final, so both tests give the
        // same answer.
        if (obj.getClass() != DapProcessParams.class) {
            return false;
        }
        DapProcessParams other = (DapProcessParams) obj;
        // Fields are compared in wire order, not declaration order, and the first difference
        // returns false; the short counts compare as numbers, and the two band containers go
        // through deepEquals.
        if (this.preScale != other.preScale) {
            return false;
        }
        if (this.eqBandNum != other.eqBandNum) {
            return false;
        }
        // For eqParams this ends in EqBandLevels.equals, which compares all eight levels element
        // by element rather than by array reference.
        if (!HidlSupport.deepEquals(this.eqParams, other.eqParams)) {
            return false;
        }
        if (this.peqBandNum != other.peqBandNum) {
            return false;
        }
        // peqParams is compared right after its count peqBandNum, the same pairing that
        // writeToBlob uses at bytes 40 and 44.
        if (!HidlSupport.deepEquals(this.peqParams, other.peqParams)) {
            return false;
        }
        if (this.treble != other.treble) {
            return false;
        }
        if (this.bass != other.bass) {
            return false;
        }
        if (this.avcTargetLvl != other.avcTargetLvl) {
            return false;
        }
        if (this.avcAttackStep != other.avcAttackStep) {
            return false;
        }
        if (this.avcReleaseStep != other.avcReleaseStep) {
            return false;
        }
        if (this.avcRatio != other.avcRatio) {
            return false;
        }
        if (this.avcPostGain != other.avcPostGain) {
            return false;
        }
        if (this.avcProcessMode != other.avcProcessMode) {
            return false;
        }
        if (this.avcHeadphoneTargetLvl != other.avcHeadphoneTargetLvl) {
            return false;
        }
        if (this.avcHeadphoneAttackStep != other.avcHeadphoneAttackStep) {
            return false;
        }
        if (this.avcHeadphoneReleaseStep != other.avcHeadphoneReleaseStep) {
            return false;
        }
        if (this.avcHeadphoneRatio != other.avcHeadphoneRatio) {
            return false;
        }
        if (this.avcHeadphonePostGain != other.avcHeadphonePostGain) {
            return false;
        }
        if (this.avcHeadphoneProcessMode != other.avcHeadphoneProcessMode) {
            return false;
        }
        if (this.surroundCrossTalkGain != other.surroundCrossTalkGain) {
            return false;
        }
        if (this.surroundClarityGain != other.surroundClarityGain) {
            return false;
        }
        if (this.surroundLrGain != other.surroundLrGain) {
            return false;
        }
        if (this.surroundWidthGain != other.surroundWidthGain) {
            return false;
        }
        if (this.surroundBassGain != other.surroundBassGain) {
            return false;
        }
        if (this.surroundOutputGain != other.surroundOutputGain) {
            return false;
        }
        if (this.surroundFrequency != other.surroundFrequency) {
            return false;
        }
        // balance comes after the surround group here and in writeToBlob, even though it is
        // declared after bass, matching its slot at byte 224.
        if (this.balance != other.balance) {
            return false;
        }
        // The low, high and all band groups each have the same six fields in the same order:
        // target level, attack step, release step, ratio, post gain, process mode.
        if (this.drcLowBandTargetLevel != other.drcLowBandTargetLevel) {
            return false;
        }
        if (this.drcLowBandAttackStepDb != other.drcLowBandAttackStepDb) {
            return false;
        }
        if (this.drcLowBandReleaseStepDb != other.drcLowBandReleaseStepDb) {
            return false;
        }
        if (this.drcLowBandRatio != other.drcLowBandRatio) {
            return false;
        }
        if (this.drcLowBandPostGain != other.drcLowBandPostGain) {
            return false;
        }
        if (this.drcLowBandProcessMode != other.drcLowBandProcessMode) {
            return false;
        }
        if (this.drcHighBandTargetLevel != other.drcHighBandTargetLevel) {
            return false;
        }
        if (this.drcHighBandAttackStepDb != other.drcHighBandAttackStepDb) {
            return false;
        }
        if (this.drcHighBandReleaseStepDb != other.drcHighBandReleaseStepDb) {
            return false;
        }
        if (this.drcHighBandRatio != other.drcHighBandRatio) {
            return false;
        }
        if (this.drcHighBandPostGain != other.drcHighBandPostGain) {
            return false;
        }
        if (this.drcHighBandProcessMode != other.drcHighBandProcessMode) {
            return false;
        }
        if (this.drcAllBandTargetLevel != other.drcAllBandTargetLevel) {
            return false;
        }
        if (this.drcAllBandAttackStepDb != other.drcAllBandAttackStepDb) {
            return false;
        }
        if (this.drcAllBandReleaseStepDb != other.drcAllBandReleaseStepDb) {
            return false;
        }
        if (this.drcAllBandRatio != other.drcAllBandRatio) {
            return false;
        }
        if (this.drcAllBandPostGain != other.drcAllBandPostGain) {
            return false;
        }
        if (this.drcAllBandProcessMode != other.drcAllBandProcessMode) {
            return false;
        }
        if (this.echoTime != other.echoTime) {
            return false;
        }
        if (this.noiseReductionThreshold != other.noiseReductionThreshold) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boxes each primitive so HidlSupport.deepHashCode can take it, in the same order as
        // equals, so equal instances hash alike; every field is mutable, including the contents of
        // both band containers, so the hash changes when any setting changes.
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(Integer.valueOf(this.preScale)), HidlSupport.deepHashCode(Short.valueOf(this.eqBandNum)), HidlSupport.deepHashCode(this.eqParams), HidlSupport.deepHashCode(Short.valueOf(this.peqBandNum)), HidlSupport.deepHashCode(this.peqParams), HidlSupport.deepHashCode(Integer.valueOf(this.treble)), HidlSupport.deepHashCode(Integer.valueOf(this.bass)), HidlSupport.deepHashCode(Integer.valueOf(this.avcTargetLvl)), HidlSupport.deepHashCode(Integer.valueOf(this.avcAttackStep)), HidlSupport.deepHashCode(Integer.valueOf(this.avcReleaseStep)), HidlSupport.deepHashCode(Integer.valueOf(this.avcRatio)), HidlSupport.deepHashCode(Integer.valueOf(this.avcPostGain)), HidlSupport.deepHashCode(Integer.valueOf(this.avcProcessMode)), HidlSupport.deepHashCode(Integer.valueOf(this.avcHeadphoneTargetLvl)), HidlSupport.deepHashCode(Integer.valueOf(this.avcHeadphoneAttackStep)), HidlSupport.deepHashCode(Integer.valueOf(this.avcHeadphoneReleaseStep)), HidlSupport.deepHashCode(Integer.valueOf(this.avcHeadphoneRatio)), HidlSupport.deepHashCode(Integer.valueOf(this.avcHeadphonePostGain)), HidlSupport.deepHashCode(Integer.valueOf(this.avcHeadphoneProcessMode)), HidlSupport.deepHashCode(Integer.valueOf(this.surroundCrossTalkGain)), HidlSupport.deepHashCode(Integer.valueOf(this.surroundClarityGain)), HidlSupport.deepHashCode(Integer.valueOf(this.surroundLrGain)), HidlSupport.deepHashCode(Integer.valueOf(this.surroundWidthGain)), HidlSupport.deepHashCode(Integer.valueOf(this.surroundBassGain)), HidlSupport.deepHashCode(Integer.valueOf(this.surroundOutputGain)), HidlSupport.deepHashCode(Integer.valueOf(this.surroundFrequency)), HidlSupport.deepHashCode(Integer.valueOf(this.balance)), HidlSupport.deepHashCode(Integer.valueOf(this.drcLowBandTargetLevel)), HidlSupport.deepHashCode(Integer.valueOf(this.drcLowBandAttackStepDb)), HidlSupport.deepHashCode(Integer.valueOf(this.drcLowBandReleaseStepDb)), HidlSupport.deepHashCode(Integer.valueOf(this.drcLowBandRatio)), HidlSupport.deepHashCode(Integer.valueOf(this.drcLowBandPostGain)), HidlSupport.deepHashCode(Integer.valueOf(this.drcLowBandProcessMode)), HidlSupport.deepHashCode(Integer.valueOf(this.drcHighBandTargetLevel)), HidlSupport.deepHashCode(Integer.valueOf(this.drcHighBandAttackStepDb)), HidlSupport.deepHashCode(Integer.valueOf(this.drcHighBandReleaseStepDb)), HidlSupport.deepHashCode(Integer.valueOf(this.drcHighBandRatio)), HidlSupport.deepHashCode(Integer.valueOf(this.drcHighBandPostGain)), HidlSupport.deepHashCode(Integer.valueOf(this.drcHighBandProcessMode)), HidlSupport.deepHashCode(Integer.valueOf(this.drcAllBandTargetLevel)), HidlSupport.deepHashCode(Integer.valueOf(this.drcAllBandAttackStepDb)), HidlSupport.deepHashCode(Integer.valueOf(this.drcAllBandReleaseStepDb)), HidlSupport.deepHashCode(Integer.valueOf(this.drcAllBandRatio)), HidlSupport.deepHashCode(Integer.valueOf(this.drcAllBandPostGain)), HidlSupport.deepHashCode(Integer.valueOf(this.drcAllBandProcessMode)), HidlSupport.deepHashCode(Integer.valueOf(this.echoTime)), HidlSupport.deepHashCode(Integer.valueOf(this.noiseReductionThreshold))});
    }

    @Override
    public final String toString() {
        // Labels differ from the Java names in prefix and spelling, for example avcAttackStep
        // prints as .u16AvcAttachStep and avcProcessMode as .u16AvcProccessMode, so search debug
        // output by label, not by field name.
        return "{.u16PreScale = " + this.preScale + ", .u8EqBandNum = " + this.eqBandNum + ", .aEqParams = " + this.eqParams + ", .u8PeqBandNum = " + this.peqBandNum + ", .aPeqParams = " + this.peqParams + ", .u16Treble = " + this.treble + ", .u16Bass = " + this.bass + ", .u16AvcTargetLvl = " + this.avcTargetLvl + ", .u16AvcAttachStep = " + this.avcAttackStep + ", .u16AvcReleaseStep = " + this.avcReleaseStep + ", .u16AvcRatio = " + this.avcRatio + ", .u16AvcPostGain = " + this.avcPostGain + ", .u16AvcProccessMode = " + this.avcProcessMode + ", .u16AvcHeadphoneTargetLvl = " + this.avcHeadphoneTargetLvl + ", .u16AvcHeadphoneAttachStep = " + this.avcHeadphoneAttackStep + ", .u16AvcHeadphoneReleaseStep = " + this.avcHeadphoneReleaseStep + ", .u16AvcHeadphoneRatio = " + this.avcHeadphoneRatio + ", .u16AvcHeadphonePostGain = " + this.avcHeadphonePostGain + ", .u16AvcHeadphoneProccessMode = " + this.avcHeadphoneProcessMode + ", .u16SurroundCrossTalkGain = " + this.surroundCrossTalkGain + ", .u16SurroundClarityGain = " + this.surroundClarityGain + ", .u16SurroundLrGain = " + this.surroundLrGain + ", .u16SurroundWidthGain = " + this.surroundWidthGain + ", .u16SurroundBassGain = " + this.surroundBassGain + ", .u16SurroundOutputGain = " + this.surroundOutputGain + ", .u16SurroundFrequency = " + this.surroundFrequency + ", .u16Balance = " + this.balance + ", .u16DrcLowBand_TargetLevel = " + this.drcLowBandTargetLevel + ", .u16DrcLowBand_AttackStepDb = " + this.drcLowBandAttackStepDb + ", .u16DrcLowBand_ReleaseStepDb = " + this.drcLowBandReleaseStepDb + ", .u16DrcLowBand_Ratio = " + this.drcLowBandRatio + ", .u16DrcLowBand_PostGain = " + this.drcLowBandPostGain + ", .u16DrcLowBand_ProccessMode = " + this.drcLowBandProcessMode + ", .u16DrcHighBand_TargetLevel = " + this.drcHighBandTargetLevel + ", .u16DrcHighBand_AttackStepDb = " + this.drcHighBandAttackStepDb + ", .u16DrcHighBand_ReleaseStepDb = " + this.drcHighBandReleaseStepDb + ", .u16DrcHighBand_Ratio = " + this.drcHighBandRatio + ", .u16DrcHighBand_PostGain = " + this.drcHighBandPostGain + ", .u16DrcHighBand_ProccessMode = " + this.drcHighBandProcessMode + ", .u16DrcAllBand_TargetLevel = " + this.drcAllBandTargetLevel + ", .u16DrcAllBand_AttackStepDb = " + this.drcAllBandAttackStepDb + ", .u16DrcAllBand_ReleaseStepDb = " + this.drcAllBandReleaseStepDb + ", .u16DrcAllBand_Ratio = " + this.drcAllBandRatio + ", .u16DrcAllBand_PostGain = " + this.drcAllBandPostGain + ", .u16DrcAllBand_ProccessMode = " + this.drcAllBandProcessMode + ", .u16EchoTime = " + this.echoTime + ", .u16NoiseReductionThreshold = " + this.noiseReductionThreshold + "}";
    }

    /**
     * Writes at fixed offsets relative to _hidl_offset: preScale 0 to 3, eqBandNum 4 to 5,
     * eqParams 8 to 39, peqBandNum 40 to 41, peqParams from 44 up to 139, then 42 int fields at
     * 4-byte steps from 140 to 304. Inserting or reordering any field shifts every later value
     * into the wrong slot for the reader of the block.
     */
    public final void writeToBlob(HwBlob _hidl_blob, long _hidl_offset) {
        _hidl_blob.putInt32(0 + _hidl_offset, this.preScale);
        _hidl_blob.putInt16(4 + _hidl_offset, this.eqBandNum);
        // EqBandLevels.writeToBlob stores its eight levels as consecutive 32-bit values, 8 × 4 =
        // 32 bytes, so they end at byte 39 and do not overlap peqBandNum at 40.
        this.eqParams.writeToBlob(_hidl_blob, 8 + _hidl_offset);
        _hidl_blob.putInt16(40 + _hidl_offset, this.peqBandNum);
        this.peqParams.writeToBlob(_hidl_blob, 44 + _hidl_offset);
        // From here on each field is one 32-bit slot at 140 + 4 × position; for example
        // drcLowBandTargetLevel, at position 22 counting treble as 0, lands at 140 + 88 = 228.
        _hidl_blob.putInt32(140 + _hidl_offset, this.treble);
        _hidl_blob.putInt32(144 + _hidl_offset, this.bass);
        _hidl_blob.putInt32(148 + _hidl_offset, this.avcTargetLvl);
        _hidl_blob.putInt32(152 + _hidl_offset, this.avcAttackStep);
        _hidl_blob.putInt32(156 + _hidl_offset, this.avcReleaseStep);
        _hidl_blob.putInt32(160 + _hidl_offset, this.avcRatio);
        _hidl_blob.putInt32(164 + _hidl_offset, this.avcPostGain);
        _hidl_blob.putInt32(168 + _hidl_offset, this.avcProcessMode);
        _hidl_blob.putInt32(172 + _hidl_offset, this.avcHeadphoneTargetLvl);
        _hidl_blob.putInt32(176 + _hidl_offset, this.avcHeadphoneAttackStep);
        _hidl_blob.putInt32(180 + _hidl_offset, this.avcHeadphoneReleaseStep);
        _hidl_blob.putInt32(184 + _hidl_offset, this.avcHeadphoneRatio);
        _hidl_blob.putInt32(188 + _hidl_offset, this.avcHeadphonePostGain);
        _hidl_blob.putInt32(192 + _hidl_offset, this.avcHeadphoneProcessMode);
        _hidl_blob.putInt32(196 + _hidl_offset, this.surroundCrossTalkGain);
        _hidl_blob.putInt32(200 + _hidl_offset, this.surroundClarityGain);
        _hidl_blob.putInt32(204 + _hidl_offset, this.surroundLrGain);
        _hidl_blob.putInt32(208 + _hidl_offset, this.surroundWidthGain);
        _hidl_blob.putInt32(212 + _hidl_offset, this.surroundBassGain);
        _hidl_blob.putInt32(216 + _hidl_offset, this.surroundOutputGain);
        _hidl_blob.putInt32(220 + _hidl_offset, this.surroundFrequency);
        _hidl_blob.putInt32(224 + _hidl_offset, this.balance);
        _hidl_blob.putInt32(228 + _hidl_offset, this.drcLowBandTargetLevel);
        _hidl_blob.putInt32(232 + _hidl_offset, this.drcLowBandAttackStepDb);
        _hidl_blob.putInt32(236 + _hidl_offset, this.drcLowBandReleaseStepDb);
        _hidl_blob.putInt32(240 + _hidl_offset, this.drcLowBandRatio);
        _hidl_blob.putInt32(244 + _hidl_offset, this.drcLowBandPostGain);
        _hidl_blob.putInt32(248 + _hidl_offset, this.drcLowBandProcessMode);
        _hidl_blob.putInt32(252 + _hidl_offset, this.drcHighBandTargetLevel);
        _hidl_blob.putInt32(256 + _hidl_offset, this.drcHighBandAttackStepDb);
        _hidl_blob.putInt32(260 + _hidl_offset, this.drcHighBandReleaseStepDb);
        _hidl_blob.putInt32(264 + _hidl_offset, this.drcHighBandRatio);
        _hidl_blob.putInt32(268 + _hidl_offset, this.drcHighBandPostGain);
        _hidl_blob.putInt32(272 + _hidl_offset, this.drcHighBandProcessMode);
        _hidl_blob.putInt32(276 + _hidl_offset, this.drcAllBandTargetLevel);
        _hidl_blob.putInt32(280 + _hidl_offset, this.drcAllBandAttackStepDb);
        _hidl_blob.putInt32(284 + _hidl_offset, this.drcAllBandReleaseStepDb);
        _hidl_blob.putInt32(288 + _hidl_offset, this.drcAllBandRatio);
        _hidl_blob.putInt32(292 + _hidl_offset, this.drcAllBandPostGain);
        _hidl_blob.putInt32(296 + _hidl_offset, this.drcAllBandProcessMode);
        _hidl_blob.putInt32(300 + _hidl_offset, this.echoTime);
        // Last slot: 304 + 4 = 308, the exact size writeToParcel allocates.
        _hidl_blob.putInt32(_hidl_offset + 304, this.noiseReductionThreshold);
    }
}
