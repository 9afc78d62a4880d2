package com.yunos.tv.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A pay-info button as the server sends it, kept as its JSON text.
 */
public class OpenVipButton implements Parcelable {
    public static final Creator<OpenVipButton> CREATOR = new Creator<OpenVipButton>() {
        @Override
        public OpenVipButton createFromParcel(Parcel in) {
            OpenVipButton button = new OpenVipButton(null);
            button.json = in.readString();
            return button;
        }

        @Override
        public OpenVipButton[] newArray(int size) {
            return new OpenVipButton[size];
        }
    };

    public String json;

    public OpenVipButton(JSONObject obj) {
        json = obj == null ? null : obj.toString();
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
