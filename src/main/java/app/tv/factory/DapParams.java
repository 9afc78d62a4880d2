/*
 * Holds a full set of sound-processing settings as one record and serializes it into a fixed
 * 1600-byte block for a HIDL HwParcel. writeToParcel allocates the block and calls writeToBlob,
 * which stores the two enable flags itself and then has each of the sixteen nested settings
 * objects write itself at its own fixed byte offset. equals, hashCode and toString walk the same
 * seventeen members in declaration order, so two instances compare equal only when every member
 * compares equal.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Arrays;
import java.util.Objects;

public final class DapParams {
    /**
     * The array length is fixed at two by this initializer and the field is final, so callers set
     * entries in place but can never swap in an array of another length.
     */
    public final boolean[] enableSubProcess = new boolean[2];
    /**
     * Every nested member is final and created here, so none is ever null and writeToBlob and
     * equals need no null checks; callers change settings by mutating these objects in place.
     */
    public final GainStage gainParam = new GainStage();
    public final Virtualizer surroundVirtualizerParam = new Virtualizer();
    public final MediaIntelligence miParam = new MediaIntelligence();
    public final CalibrationBoost calibrationBoost = new CalibrationBoost();
    public final Leveler levelerParam = new Leveler();
    public final Modeler modelerParam = new Modeler();
    public final IntelligentEq ieqParam = new IntelligentEq();
    public final DialogEnhancer deParam = new DialogEnhancer();
    public final VolumeMaxBoost volMaxBoost = new VolumeMaxBoost();
    public final GraphicEq geqParam = new GraphicEq();
    public final Optimizer optimizerParam = new Optimizer();
    public final BassConfig bassParam = new BassConfig();
    public final RegulatorBands regParam = new RegulatorBands();
    public final Regulator regulatorParam = new Regulator();
    public final VirtualBassParams virtualBassParam = new VirtualBassParams();
    public final LfeBassConfig ms12V22Param = new LfeBassConfig();

    public final void writeToParcel(HwParcel parcel) {
        // The block is sized once for the whole struct and filled from offset 0; the last nested
        // member starts at byte 1412, which leaves it room for up to 1600 - 1412 = 188 bytes.
        HwBlob _hidl_blob = new HwBlob(1600);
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
        // Exact class match rather than instanceof; because the class is final the two tests agree
        // here.
        if (obj.getClass() != DapParams.class) {
            return false;
        }
        DapParams other = (DapParams) obj;
        // deepEquals compares the flag array element by element instead of by reference, and each
        // nested member through its own equals; the first mismatch returns false without checking
        // the rest.
        if (!HidlSupport.deepEquals(this.enableSubProcess, other.enableSubProcess)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.gainParam, other.gainParam)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.surroundVirtualizerParam, other.surroundVirtualizerParam)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.miParam, other.miParam)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.calibrationBoost, other.calibrationBoost)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.levelerParam, other.levelerParam)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.modelerParam, other.modelerParam)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.ieqParam, other.ieqParam)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.deParam, other.deParam)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.volMaxBoost, other.volMaxBoost)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.geqParam, other.geqParam)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.optimizerParam, other.optimizerParam)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.bassParam, other.bassParam)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.regParam, other.regParam)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.regulatorParam, other.regulatorParam)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.virtualBassParam, other.virtualBassParam)) {
            return false;
        }
        if (!HidlSupport.deepEquals(this.ms12V22Param, other.ms12V22Param)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same seventeen members in the same order that equals compares them, so equal
        // instances hash alike; since every member is mutable, the hash changes whenever a setting
        // changes, so an instance must not be mutated while it is a key in a hash-based
        // collection.
        return Objects.hash(new Object[]{HidlSupport.deepHashCode(this.enableSubProcess), HidlSupport.deepHashCode(this.gainParam), HidlSupport.deepHashCode(this.surroundVirtualizerParam), HidlSupport.deepHashCode(this.miParam), HidlSupport.deepHashCode(this.calibrationBoost), HidlSupport.deepHashCode(this.levelerParam), HidlSupport.deepHashCode(this.modelerParam), HidlSupport.deepHashCode(this.ieqParam), HidlSupport.deepHashCode(this.deParam), HidlSupport.deepHashCode(this.volMaxBoost), HidlSupport.deepHashCode(this.geqParam), HidlSupport.deepHashCode(this.optimizerParam), HidlSupport.deepHashCode(this.bassParam), HidlSupport.deepHashCode(this.regParam), HidlSupport.deepHashCode(this.regulatorParam), HidlSupport.deepHashCode(this.virtualBassParam), HidlSupport.deepHashCode(this.ms12V22Param)});
    }

    @Override
    public final String toString() {
        // Labels such as .abEnableSubProcess and .stDapGainParam differ from the Java field names,
        // so search debug output by label; each nested member contributes its own toString text.
        return "{.abEnableSubProcess = " + Arrays.toString(this.enableSubProcess) + ", .stDapGainParam = " + this.gainParam + ", .stDapSurroundVirtualizerParam = " + this.surroundVirtualizerParam + ", .stDapMiParam = " + this.miParam + ", .stDapCalibrationBoost = " + this.calibrationBoost + ", .stDapLevelerParam = " + this.levelerParam + ", .stDapModelerParam = " + this.modelerParam + ", .stDapIeqParam = " + this.ieqParam + ", .stDapDeParam = " + this.deParam + ", .stDapVolMaxBoost = " + this.volMaxBoost + ", .stDapGeqParam = " + this.geqParam + ", .stDapOptimizerParam = " + this.optimizerParam + ", .stDapBassParam = " + this.bassParam + ", .stDapRegParam = " + this.regParam + ", .stDapRegulatorParam = " + this.regulatorParam + ", .stDapVirtualBassParam = " + this.virtualBassParam + ", .stDapMs12V22Param = " + this.ms12V22Param + "}";
    }

    /**
     * The offsets are the wire layout and must stay in step with whatever reads the block: each
     * nested member has room for the bytes up to the next offset, for example miParam 40 to 55 and
     * ieqParam 84 to 255. Reordering or moving a line shifts data into the wrong fields.
     * _hidl_offset lets this struct sit inside a larger block; writeToParcel passes 0.
     */
    public final void writeToBlob(HwBlob _hidl_blob, long _hidl_offset) {
        // The two flags sit at the very start; gainParam begins at byte 4, so nothing this method
        // writes falls between the flags and byte 4.
        _hidl_blob.putBoolArray(_hidl_offset + 0, this.enableSubProcess);
        this.gainParam.writeToBlob(_hidl_blob, 4 + _hidl_offset);
        this.surroundVirtualizerParam.writeToBlob(_hidl_blob, 16 + _hidl_offset);
        this.miParam.writeToBlob(_hidl_blob, 40 + _hidl_offset);
        this.calibrationBoost.writeToBlob(_hidl_blob, 56 + _hidl_offset);
        this.levelerParam.writeToBlob(_hidl_blob, 60 + _hidl_offset);
        this.modelerParam.writeToBlob(_hidl_blob, 76 + _hidl_offset);
        this.ieqParam.writeToBlob(_hidl_blob, 84 + _hidl_offset);
        this.deParam.writeToBlob(_hidl_blob, 256 + _hidl_offset);
        this.volMaxBoost.writeToBlob(_hidl_blob, 268 + _hidl_offset);
        this.geqParam.writeToBlob(_hidl_blob, 272 + _hidl_offset);
        this.optimizerParam.writeToBlob(_hidl_blob, 440 + _hidl_offset);
        this.bassParam.writeToBlob(_hidl_blob, 1008 + _hidl_offset);
        this.regParam.writeToBlob(_hidl_blob, 1024 + _hidl_offset);
        this.regulatorParam.writeToBlob(_hidl_blob, 1348 + _hidl_offset);
        this.virtualBassParam.writeToBlob(_hidl_blob, 1368 + _hidl_offset);
        this.ms12V22Param.writeToBlob(_hidl_blob, 1412 + _hidl_offset);
    }
}
