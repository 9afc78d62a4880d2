// Stand-in for the maker's player SDK: what to play and how, as keyed values.
package com.yunos.tv.player.data;

import android.os.Bundle;

public class PlaybackInfo {
    private final Bundle mValues = new Bundle();

    public void putInt(String key, int value) {
        mValues.putInt(key, value);
    }

    public void putLong(String key, long value) {
        mValues.putLong(key, value);
    }

    public void putBoolean(String key, boolean value) {
        mValues.putBoolean(key, value);
    }

    public void putString(String key, String value) {
        mValues.putString(key, value);
    }

    public void putBunlde(String key, Bundle value) {
        mValues.putBundle(key, value);
    }

    public int getInt(String key, int defValue) {
        return mValues.getInt(key, defValue);
    }

    public String getString(String key) {
        return mValues.getString(key);
    }

    public String getString(String key, String defValue) {
        return mValues.getString(key, defValue);
    }

    public String getLanguage() {
        return mValues.getString("language");
    }

    /** 1 a video by id, 2 a live stream, 3 a url, 4 an ad. */
    public int getVideoType() {
        return mValues.getInt("video_type", 0);
    }

    public String getPToken() {
        return mValues.getString("ptoken");
    }

    public String getSToken() {
        return mValues.getString("stoken");
    }

    public String getAToken() {
        return mValues.getString("atoken");
    }

    public String getClientId() {
        return mValues.getString("client_id");
    }

    public String getYktk() {
        return mValues.getString("yktk");
    }

    @Override
    public String toString() {
        return "PlaybackInfo" + mValues;
    }
}
