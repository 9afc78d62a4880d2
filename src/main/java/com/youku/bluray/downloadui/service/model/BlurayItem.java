/*
 * Holds one cached download entry for display and for passing between processes as a Parcelable.
 * An instance is filled either from a downloader task item, which copies id, title, raw state,
 * scaled progress and size, or field by field through the setters. setMovieRecord then adds
 * pictures and episode data and rewrites status into the older numbering through
 * changeToOldStatus. writeToParcel and readFromParcel define the parcel layout, and the two must
 * keep the same field order.
 */
package com.youku.bluray.downloadui.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;

import app.bluray.service.parcel.BlurayItemCreator;

public class BlurayItem implements Parcelable {
    /**
     * Stored in movieType for multi-part records; setMovieRecord uses 0 for all other records.
     */
    public static final int MOVIE_TYPE_EPISODE = 0x03; // 分集
    public String programId;  //视频Id
    public String name;  // 名称
    public long errorStatus;  //错误状态
    public long status;  // 状态
    public float progress;  // 进度
    /**
     * Episode position. setMovieRecord sets it to -1 for single-part records, and the task-item
     * constructor leaves it at 0.
     */
    public int index;

    public String picUrlV, picUrlH;//缩略图
    public int movieType;//视频类型，多集 分集
    public long videoSize;//视频大小
    public String tryDef;//试看信息
    /**
     * The Parcelable contract requires this creator, which is implemented by a class in another
     * package.
     */
    public static final Parcelable.Creator<BlurayItem> CREATOR = new BlurayItemCreator();

    /**
     * 将当前状态码转换为旧的状态码
     * */
    public void changeToOldStatus() {
        // Rewrites status in place: 0→1, 3→2, 2→7, 4→6, 1→5, 5→3, and any other value→0. Calling
        // it twice is not harmless: 0 becomes 1 and then 5, so it must run only once per freshly
        // loaded status.
        if (status == 0L) {
            this.status = 1L;
        } else if (status == 3L) {
            this.status = 2L;
        } else if (status == 2L) {
            this.status = 7L;
        } else if (status == 4L) {
            this.status = 6L;
        } else if (status == 1L) {
            this.status = 5L;
        } else if (status == 5L) {
            this.status = 3L;
        } else {
            this.status = 0L;
        }
    }

    /**
     * Call this only while status still holds the new-style code, because the method ends by
     * converting it. A null record throws NullPointerException on the first line.
     */
    public void setMovieRecord(MovieRecord record) {
        setPicUrlV(record.getPicUrl());//竖版图片
        setPicUrlH(record.getPicUrlH());//横版图片
        // movieType and index both follow isMulti. A multi-part record gets MOVIE_TYPE_EPISODE and
        // its own index; a single record gets 0 and -1.
        setMovieType(record.isMulti() ? MOVIE_TYPE_EPISODE : 0);
        setIndex(record.isMulti() ? record.getIndex() : -1);
        changeToOldStatus();
    }

    public BlurayItem(CacheTaskItem item) {
        programId = item.showId;
        name = item.title;
        // The raw task state is copied without conversion, so changeToOldStatus is not applied
        // here.
        status = item.state;
        // Progress is stored multiplied by 100, so a task value of 0.42 becomes 42.0.
        progress = (float) (item.progress * 100.0);
        videoSize = item.totalSize;
        errorStatus = 0;
    }

    public BlurayItem() {
    }

    public String getShowId() {
        return programId;
    }

    public void setShowId(String showid) {
        programId = showid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPicUrlV() {
        return picUrlV;
    }

    public void setPicUrlV(String picUrlV) {
        this.picUrlV = picUrlV;
    }

    public String getPicUrlH() {
        return picUrlH;
    }

    public void setPicUrlH(String picUrlH) {
        this.picUrlH = picUrlH;
    }

    public long getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(long errorStatus) {
        this.errorStatus = errorStatus;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getMovieType() {
        return movieType;
    }

    public void setMovieType(int movieType) {
        this.movieType = movieType;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public String getTryDef() {
        return tryDef;
    }

    @Override
    public String toString() {
        // tryDef is printed under the label defTry.
        return "BlurayItem{" +
                "programId='" + programId + '\'' +
                ", name='" + name + '\'' +
                ", errorStatus=" + errorStatus +
                ", status=" + status +
                ", progress=" + progress +
                ", index=" + index +
                ", picUrlV='" + picUrlV + '\'' +
                ", picUrlH='" + picUrlH + '\'' +
                ", movieType=" + movieType +
                ", videoSize=" + videoSize +
                ", defTry='" + tryDef + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel layout. Adding, removing or moving a field means
        // changing readFromParcel the same way.
        dest.writeString(programId);
        dest.writeString(name);
        dest.writeLong(status);
        dest.writeFloat(progress);
        dest.writeInt(index);
        dest.writeString(picUrlV);
        dest.writeString(picUrlH);
        dest.writeInt(movieType);
        dest.writeString(tryDef);
        dest.writeLong(videoSize);
        dest.writeLong(errorStatus);
    }

    /**
     * Reads fields in writeToParcel's exact order. A mismatch shifts every later read and corrupts
     * those fields.
     */
    public void readFromParcel(Parcel in) {
        programId = in.readString();
        name = in.readString();
        status = in.readLong();
        progress = in.readFloat();
        index = in.readInt();
        picUrlV = in.readString();
        picUrlH = in.readString();
        movieType = in.readInt();
        tryDef = in.readString();
        videoSize = in.readLong();
        errorStatus = in.readLong();
    }
}
