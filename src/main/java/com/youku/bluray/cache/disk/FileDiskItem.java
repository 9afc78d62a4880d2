package com.youku.bluray.cache.disk;

import android.os.Parcel;
import android.os.Parcelable;

import app.cache.activity.disk.DiskItemCreator;

/**
 * Disk Item.
 */
public class FileDiskItem implements Parcelable {

    // inner sdcard disk
    public static final int DISK_TYPE_INNER_SDCARD = 0;

    //usb disk
    public static final int DISK_TYPE_USB = 1;

    //inner sdcard disk id
    public static final String DISK_INNER_ID = "0";

    //both inner sdcard and usb disk id
    public static final String DISK_BOTH_ID = "-1";

    // disk type
    public int mType = DISK_TYPE_INNER_SDCARD;
    // root path of disk( absolute path)
    public String mRootPath = "";
    // display name for disk
    public String mName;
    // disk id
    public String id;
    // disk available size
    public long mAvailableSize;
    // disk's old work dir path
    public String mOldUUIDPath = "";

    public FileDiskItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, three strings, long,
     * string. A field added on one side must be added on the other in the same place.
     */
    public FileDiskItem(Parcel in) {
        mType = in.readInt();
        mRootPath = in.readString();
        mName = in.readString();
        id = in.readString();
        mAvailableSize = in.readLong();
        mOldUUIDPath = in.readString();
    }

    /**
     * Android unparcels through a public static field that must be named CREATOR.
     */
    public static final Creator<FileDiskItem> CREATOR = new DiskItemCreator();

    /**
     * create Item with deviceId, deviceType and rootPath
     *
     * @param deviceId   device id
     * @param deviceType device type,like usb disk or sdcard disk
     * @param rootPath   disk root path
     */
    public FileDiskItem(String deviceId, int deviceType, String rootPath) {
        this.id = deviceId;
        mType = deviceType;
        mRootPath = rootPath;
    }

    /**
     * create Item with available data
     *
     * @param availableSize disk available size
     */
    public FileDiskItem(String deviceId, long availableSize) {
        // mType stays DISK_TYPE_INNER_SDCARD and mRootPath stays empty.
        mAvailableSize = availableSize;
        this.id = deviceId;
    }

    public int getType() {
        return mType;
    }

    public String getRootPath() {
        return mRootPath;
    }

    public String getName() {
        return mName;
    }

    public String getId() {
        return id;
    }

    public String getOldUUIDPath() {
        return mOldUUIDPath;
    }

    public long getAvailableSize() {
        return mAvailableSize;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setRootPath(String rootPath) {
        this.mRootPath = rootPath;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAvailableSize(long availableSize) {
        mAvailableSize = availableSize;
    }

    public void setOldUUIDRootPath(String oldUUIDRootPath) {
        this.mOldUUIDPath = oldUUIDRootPath;
    }

    public static boolean isUsb(String id) {
        // Every id other than "0" counts as USB, DISK_BOTH_ID included; a null id throws
        // NullPointerException.
        return !id.equals(DISK_INNER_ID);
    }

    public static boolean bothUsbAndInner(String id) {
        // A null id throws NullPointerException.
        return id.equals(DISK_BOTH_ID);
    }

    public static boolean equals(FileDiskItem item1, FileDiskItem item2) {
        // Items match by id alone. This does not override Object.equals, so collections ignore it;
        // it throws if item1 or its id is null.
        return item1.getId().equals(item2.getId());
    }

    @Override
    public String toString() {
        return "FileDiskItem{" +
                "mType=" + mType +
                ", mRootPath='" + mRootPath + '\'' +
                ", mName='" + mName + '\'' +
                ", id='" + id + '\'' +
                ", mAvailableSize=" + mAvailableSize +
                ", mOldUUIDPath=" + mOldUUIDPath +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeInt(mType);
        dest.writeString(mRootPath);
        dest.writeString(mName);
        dest.writeString(id);
        dest.writeLong(mAvailableSize);
        dest.writeString(mOldUUIDPath);
    }
}
