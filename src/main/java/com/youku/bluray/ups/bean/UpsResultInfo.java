/*
 * Parcelable record for one resolved stream: key strings, m3u8, size, stream type, DRM type,
 * duration in milliseconds, audio language and video types. It is written and read field for field
 * by writeToParcel and readFromParcel, and UpsItem carries it as a nested Parcelable.
 */
package com.youku.bluray.ups.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.ups.parcel.UpsResultInfoCreator;

public class UpsResultInfo implements Parcelable {

    /**
     * Android uses this static CREATOR to rebuild instances; UpsItem reaches it through
     * readParcelable with this class's loader.
     */
    public static final Parcelable.Creator<UpsResultInfo> CREATOR = new UpsResultInfoCreator();
    public String R1;
    public String encryptR_server;
    public String copyright_key;
    public String m3u8;
    public long videoSize; // 视频大小
    public String streamType; // 清晰级别
    public String drmType; // 加密类型
    public long milliSecondsVideo; // 视频时长（单位 毫秒）
    public String audioLanguage;
    public String videoTypes;

    @Override
    public void writeToParcel(Parcel aDest, int flags) {
        aDest.writeString(R1);
        aDest.writeString(encryptR_server);
        aDest.writeString(copyright_key);
        aDest.writeString(m3u8);
        aDest.writeLong(videoSize);
        aDest.writeString(streamType);
        aDest.writeString(drmType);
        // audioLanguage is written before milliSecondsVideo, unlike the declaration order;
        // readFromParcel reads them in the same swapped order, so both sides must change together.
        aDest.writeString(audioLanguage);
        aDest.writeLong(milliSecondsVideo);
        aDest.writeString(videoTypes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the ten values in exactly the order writeToParcel wrote them; a mismatch would feed
     * each later field the wrong type or value.
     */
    public void readFromParcel(Parcel aIn) {
        R1 = aIn.readString();
        encryptR_server = aIn.readString();
        copyright_key = aIn.readString();
        m3u8 = aIn.readString();
        videoSize = aIn.readLong();
        streamType = aIn.readString();
        drmType = aIn.readString();
        audioLanguage = aIn.readString();
        milliSecondsVideo = aIn.readLong();
        videoTypes = aIn.readString();
    }

    @Override
    public String toString() {
        // Numeric fields are quoted like the strings, so a size of 1024 prints as
        // videoSize='1024'.
        return "UpsResultInfo{" +
                "R1='" + R1 + '\'' +
                ", encryptR_server='" + encryptR_server + '\'' +
                ", copyright_key='" + copyright_key + '\'' +
                ", m3u8='" + m3u8 + '\'' +
                ", videoSize='" + videoSize + '\'' +
                ", streamType='" + streamType + '\'' +
                ", drmType='" + drmType + '\'' +
                ", audioLanguage='" + audioLanguage + '\'' +
                ", milliSecondsVideo='" + milliSecondsVideo + '\'' +
                ", videoTypes='" + videoTypes + '\'' +
                '}';
    }
}
