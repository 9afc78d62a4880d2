/*
 * Rebuilds an UpsResultInfo from a Parcel by reading into a new empty instance, and allocates
 * UpsResultInfo arrays of the requested length for Parcelable.
 */
package app.ups.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.youku.bluray.ups.bean.UpsResultInfo;

public final class UpsResultInfoCreator implements Parcelable.Creator<UpsResultInfo> {
    @Override
    public UpsResultInfo createFromParcel(Parcel in) {
        UpsResultInfo v = new UpsResultInfo();
        v.readFromParcel(in);
        return v;
    }

    @Override
    public UpsResultInfo[] newArray(int size) {
        return new UpsResultInfo[size];
    }
}
