/*
 * Keeps an open-VIP button as the JSON text of the server's object, and passes it through a Parcel
 * by writing and reading that one string.
 */
package com.yunos.tv.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The open-VIP button of a program's charge info, kept as the play-info server sent it.
 */
public class OpenVipButton implements Parcelable {
    public static final Creator<OpenVipButton> CREATOR = new Creator<OpenVipButton>() {
        @Override
        public OpenVipButton createFromParcel(Parcel source) {
            // Starting from null and then assigning the read string restores the text as written,
            // null included.
            OpenVipButton button = new OpenVipButton(null);
            button.json = source.readString();
            return button;
        }

        @Override
        public OpenVipButton[] newArray(int size) {
            return new OpenVipButton[size];
        }
    };

    /**
     * The object's JSON text; null when the constructor got a null object.
     */
    public String json;

    public OpenVipButton(JSONObject object) {
        json = object == null ? null : object.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }
}
