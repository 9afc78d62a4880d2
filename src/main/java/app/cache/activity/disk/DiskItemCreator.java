/*
 * Parcelable creator that rebuilds FileDiskItem objects from a Parcel and allocates typed arrays
 * for them.
 */
package app.cache.activity.disk;

import android.os.Parcel;
import android.os.Parcelable;

import com.youku.bluray.cache.disk.FileDiskItem;

public final class DiskItemCreator implements Parcelable.Creator<FileDiskItem> {
    public FileDiskItem createFromParcel(Parcel parcel) {
        return new FileDiskItem(parcel);
    }

    public FileDiskItem[] newArray(int size) {
        // The array's elements start as null.
        return new FileDiskItem[size];
    }
}
