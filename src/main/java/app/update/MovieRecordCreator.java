package app.update;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a record with the no-argument constructor, then fills it in readFromParcel's field order.
 */
public final class MovieRecordCreator implements Parcelable.Creator<MovieRecord2> {

	@Override
	public MovieRecord2 createFromParcel(Parcel parcel) {
		MovieRecord2 download = new MovieRecord2();
		download.readFromParcel(parcel);
		return download;
	}

	@Override
	public MovieRecord2[] newArray(int size) {
		return new MovieRecord2[size];
	}

}
