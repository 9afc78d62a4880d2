/*
 * Parcelable record for one stream entry: the nested UpsResultInfo, video id, position, 4K flag,
 * disk id and several download and display flags. writeToParcel and readFromParcel handle the same
 * eight fields in the same order, so the two must be edited together.
 */
package com.youku.bluray.ups.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.ups.parcel.UpsItemCreator;

public class UpsItem implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; its logic lives in
     * UpsItemCreator.
     */
    public static final Parcelable.Creator<UpsItem> CREATOR = new UpsItemCreator();
    public boolean is4K;
    public String diskId;
    public int index = 0;
    public boolean isPlayCheck = false;
    public boolean isDownloadAll = false;
    public boolean isShowSize= true;//是否显示视频大小
    public boolean isReDownload = true;//是否是重新下载

    public UpsResultInfo upsResultInfo;
    public String vid;
    public String streamType = "";
    public boolean isTrial = false;
    public String defTry;

    public void readFromParcel(Parcel aIn) {
        // Passing UpsResultInfo's class loader lets the nested Parcelable's class be resolved; a
        // null written on the other side reads back as null.
        upsResultInfo = aIn.readParcelable(UpsResultInfo.class.getClassLoader());
        vid = aIn.readString();
        index = aIn.readInt();
        // Booleans travel as ints: 1 means true and any other value false, so the 0 that
        // writeToParcel writes for false reads back as false.
        is4K = aIn.readInt() == 1;
        diskId = aIn.readString();
        isDownloadAll = aIn.readInt() == 1;
        isShowSize = aIn.readInt() == 1;
        isPlayCheck = aIn.readInt() == 1;

    }

    @Override
    public String toString() {
        return "UpsItem{" +
                "upsResultInfo=" + upsResultInfo +
                ", vid='" + vid + '\'' +
                ", index=" + index +
                ", is4K=" + is4K +
                ", diskId=" + diskId +
                ", isPlayCheck=" + isPlayCheck +
                ", isDownloadAll=" + isDownloadAll +
                ", isShowSize=" + isShowSize +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror readFromParcel exactly; one field out of place shifts every value read
        // after it.
        dest.writeParcelable(upsResultInfo, 0);
        dest.writeString(vid);
        dest.writeInt(index);
        dest.writeInt(is4K ? 1 : 0);
        dest.writeString(diskId);
        dest.writeInt(isDownloadAll ? 1 : 0);
        dest.writeInt(isShowSize ? 1 : 0);
        dest.writeInt(isPlayCheck ? 1 : 0);
    }
}
