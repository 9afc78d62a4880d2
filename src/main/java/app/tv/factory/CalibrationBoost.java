/*
 * Wraps a single int that writeToBlob stores as 4 bytes at the caller's offset; equals, hashCode
 * and toString all depend on that value alone.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwBlob;

import java.util.Objects;

public final class CalibrationBoost {
    public int boost;

    /**
     * Fills exactly bytes offset to offset + 3, so a caller embedding this in a larger blob
     * reserves 4 bytes for it.
     */
    public final void writeToBlob(HwBlob hwBlob, long offset) {
        hwBlob.putInt32(0 + offset, this.boost);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != CalibrationBoost.class) {
            return false;
        }
        // Equality needs the same class and the same boost, e.g. 3 and 3 match, 3 and -3 do not.
        if (this.boost != ((CalibrationBoost) obj).boost) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(HidlSupport.deepHashCode(Integer.valueOf(this.boost)))});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(".u32CalibrationBoost = ");
        stringBuilder2.append(this.boost);
        stringBuilder2.append("}");
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
