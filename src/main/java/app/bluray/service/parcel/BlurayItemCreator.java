/*
 * Parcelable creator that rebuilds a BlurayItem by creating an empty instance and letting
 * readFromParcel fill it; newArray supplies the typed array used for parcelled arrays.
 */
package app.bluray.service.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.youku.bluray.downloadui.service.model.BlurayItem;

public final class BlurayItemCreator implements Parcelable.Creator<BlurayItem> {
    @Override
    public BlurayItem createFromParcel(Parcel source) {
        BlurayItem item = new BlurayItem();
        item.readFromParcel(source);
        return item;
    }

    @Override
    public BlurayItem[] newArray(int size) {
        return new BlurayItem[size];
    }
}
