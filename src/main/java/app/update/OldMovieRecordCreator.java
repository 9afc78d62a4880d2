/*
 * Creates OldMovieRecord instances for Parcel readers by building an empty record and letting
 * readFromParcel fill it.
 */
package app.update;

import android.os.Parcel;
import android.os.Parcelable;

public final class OldMovieRecordCreator implements Parcelable.Creator<OldMovieRecord> {

	@Override
	public OldMovieRecord createFromParcel(Parcel parcel) {
		OldMovieRecord download = new OldMovieRecord();
		download.readFromParcel(parcel);
		return download;
	}

	@Override
	public OldMovieRecord[] newArray(int size) {
		return new OldMovieRecord[size];
	}

}
