// Stand-in for the partner USB player's video entry (com.hrtvbic.usb.mm), handed to that player in
// a list: the fields that this app sets, written to a parcel in order.
package com.haier.Parcelable_sub;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub has no CREATOR field, so a parcel holding this class can only be written and cannot be
 * read back in this process, unlike a full Parcelable.
 */
public class BlurayVideoInfo implements Parcelable {
    private String bluesize;
    private String path;
    private String titleblue;
    private String movieId;
    private boolean choice;
    private boolean teleplay;
    private String idx;
    private String picUrl;

    public void setBluesize(String bluesize) {
        this.bluesize = bluesize;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitleblue(String titleblue) {
        this.titleblue = titleblue;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public void setTeleplay(boolean teleplay) {
        this.teleplay = teleplay;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(bluesize);
        out.writeString(path);
        out.writeString(titleblue);
        out.writeString(movieId);
        out.writeInt(choice ? 1 : 0);
        out.writeInt(teleplay ? 1 : 0);
        out.writeString(idx);
        out.writeString(picUrl);
    }
}
