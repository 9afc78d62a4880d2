/*
 * Holds a 2 × 20 int gain table and seven int settings, and writes them as one 188-byte block into
 * an HwBlob at a caller-given offset: the table rows first, then the scalars from 160. The
 * constructor builds the table, so every instance owns its own rows. equals and hashCode compare
 * and hash the table by content and then the scalars in blob order; toString prints the table with
 * Arrays.deepToString.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Arrays;
import java.util.Objects;

public final class LfeBassConfig {
    /**
     * Final reference built in the constructor as two rows of 20; the rows themselves stay mutable
     * through this field.
     */
    public final int[][] optBandGain2;
    public int bassExtractionCutoffFrequency;
    public int bassExtractionEnable;
    public int heightFilterMode;
    public int lfe10dbBoostEnable;
    public int lfeToLrEnable;
    public int lfeToLrGain;
    public int levelerIgnoreIlEnable;

    public LfeBassConfig() {
        super();
        // Each instance gets fresh rows, so changing one instance's table never affects another.
        optBandGain2 = new int[][]{new int[20], new int[20]};
    }

    /**
     * Row i goes to offset + i × 80, so the rows sit at 0 and 80. A row of another length would overlap
     * or gap the scalars at 160.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        long rowOffset = offset + 0;
        int i;
        for (i = 0; i < 2; i += 1) {
            hwBlob.putInt32Array(rowOffset, this.optBandGain2[i]);
            rowOffset += 80;
        }
        // Scalars begin at 160 = 2 rows × 80 bytes, each in its own 4-byte slot.
        hwBlob.putInt32(160 + offset, this.heightFilterMode);
        hwBlob.putInt32(164 + offset, this.levelerIgnoreIlEnable);
        hwBlob.putInt32(168 + offset, this.lfeToLrGain);
        hwBlob.putInt32(172 + offset, this.lfeToLrEnable);
        hwBlob.putInt32(176 + offset, this.lfe10dbBoostEnable);
        hwBlob.putInt32(180 + offset, this.bassExtractionEnable);
        // The last field ends at 188, which is the full size this block fills.
        hwBlob.putInt32(184 + offset, this.bassExtractionCutoffFrequency);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != LfeBassConfig.class) {
            return false;
        }
        LfeBassConfig lfeBassConfig = (LfeBassConfig) obj;
        // The nested table is compared by content, row by row, so separate instances with equal
        // gains match.
        if (!HidlSupport.deepEquals(this.optBandGain2, lfeBassConfig.optBandGain2)) {
            return false;
        }
        if (this.heightFilterMode != lfeBassConfig.heightFilterMode) {
            return false;
        }
        if (this.levelerIgnoreIlEnable != lfeBassConfig.levelerIgnoreIlEnable) {
            return false;
        }
        if (this.lfeToLrGain != lfeBassConfig.lfeToLrGain) {
            return false;
        }
        if (this.lfeToLrEnable != lfeBassConfig.lfeToLrEnable) {
            return false;
        }
        if (this.lfe10dbBoostEnable != lfeBassConfig.lfe10dbBoostEnable) {
            return false;
        }
        if (this.bassExtractionEnable != lfeBassConfig.bassExtractionEnable) {
            return false;
        }
        if (this.bassExtractionCutoffFrequency != lfeBassConfig.bassExtractionCutoffFrequency) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The table is deep-hashed by content, then each scalar in blob order, matching what
        // equals compares.
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(this.optBandGain2)), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.heightFilterMode))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.levelerIgnoreIlEnable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.lfeToLrGain))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.lfeToLrEnable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.lfe10dbBoostEnable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.bassExtractionEnable))), Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.bassExtractionCutoffFrequency)))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(".as32OptBandGain2 = ");
        // deepToString prints the two rows as nested lists, e.g. [[0, 0, ...], [0, 0, ...]].
        stringBuilder2.append(Arrays.deepToString(this.optBandGain2));
        stringBuilder2.append(", .u32HeightFilterMode = ");
        stringBuilder2.append(this.heightFilterMode);
        stringBuilder2.append(", .u32LevelerIgnoreIlEnable = ");
        stringBuilder2.append(this.levelerIgnoreIlEnable);
        stringBuilder2.append(", .s32LfeToLrGain = ");
        stringBuilder2.append(this.lfeToLrGain);
        stringBuilder2.append(", .u32LfeToLrEnable = ");
        stringBuilder2.append(this.lfeToLrEnable);
        stringBuilder2.append(", .u32Lfe10dbBoostEnable = ");
        stringBuilder2.append(this.lfe10dbBoostEnable);
        stringBuilder2.append(", .u32BassExtractionEnable = ");
        stringBuilder2.append(this.bassExtractionEnable);
        stringBuilder2.append(", .u32BassExtractionCutoffFrequency = ");
        stringBuilder2.append(this.bassExtractionCutoffFrequency);
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
