/*
 * Keeps a discount button as the JSON text of the server's object, and carries it between Android
 * components through a Parcel as that single string.
 */
package com.yunos.tv.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The discount button of a program's charge info, kept as the play-info server sent it.
 */
public class DiscountButton implements Parcelable {
    public static final Creator<DiscountButton> CREATOR = new Creator<DiscountButton>() {
        @Override
        public DiscountButton createFromParcel(Parcel source) {
            // Built from null so the constructor leaves json null, then the parceled string
            // replaces it; a button written with null JSON reads back as null.
            DiscountButton button = new DiscountButton(null);
            button.json = source.readString();
            return button;
        }

        @Override
        public DiscountButton[] newArray(int size) {
            return new DiscountButton[size];
        }
    };

    /**
     * The object's JSON text, or null when built from a null object.
     */
    public String json;

    public DiscountButton(JSONObject object) {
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
