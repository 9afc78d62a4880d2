/*
 * Recreates UpsItems from a Parcel by filling a fresh instance through readFromParcel, and
 * allocates typed arrays of the requested size.
 */
package app.ups.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.youku.bluray.ups.bean.UpsItem;

public final class UpsItemCreator implements Parcelable.Creator<UpsItem> {
    @Override
    public UpsItem createFromParcel(Parcel in) {
        UpsItem v = new UpsItem();
        v.readFromParcel(in);
        return v;
    }

    @Override
    public UpsItem[] newArray(int size) {
        return new UpsItem[size];
    }
}
