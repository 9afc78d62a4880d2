package com.yunos.tv.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A pay-info button as the server sends it, kept as its JSON text.
 */
public class DiscountButton implements Parcelable {
    public static final Creator<DiscountButton> CREATOR = new Creator<DiscountButton>() {
        @Override
        public DiscountButton createFromParcel(Parcel in) {
            DiscountButton button = new DiscountButton(null);
            button.json = in.readString();
            return button;
        }

        @Override
        public DiscountButton[] newArray(int size) {
            return new DiscountButton[size];
        }
    };

    public String json;

    public DiscountButton(JSONObject obj) {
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
