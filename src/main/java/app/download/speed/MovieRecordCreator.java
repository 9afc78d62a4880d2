package app.download.speed;

import android.os.Parcel;
import android.os.Parcelable;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

/**
 * Rebuilds a record through MovieRecord's Parcel constructor, which reads writeToParcel's order.
 */
public final class MovieRecordCreator implements Parcelable.Creator<MovieRecord> {

    @Override
    public MovieRecord createFromParcel(Parcel parcel) {
        return new MovieRecord(parcel);
    }

    @Override
    public MovieRecord[] newArray(int size) {
        return new MovieRecord[size];
    }
}
