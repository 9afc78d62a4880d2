// Stand-in for the maker's JSON helper (raptor xjson): a JSON object over org.json, serializable
// as its text so that nodes can be cached.
package com.youku.raptor.foundation.xjson.impl;

import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class XJsonObject implements IXJsonObject, Serializable {
    private transient JSONObject mJson;
    private String mText;

    public XJsonObject() {
        mJson = new JSONObject();
    }

    public XJsonObject(JSONObject json) {
        mJson = json == null ? new JSONObject() : json;
    }

    public XJsonObject(String text) {
        try {
            mJson = new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            mJson = new JSONObject();
        }
    }

    private JSONObject json() {
        if (mJson == null) {
            try {
                mJson = new JSONObject(mText);
            } catch (JSONException | NullPointerException e) {
                mJson = new JSONObject();
            }
        }
        return mJson;
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        mText = json().toString();
        out.defaultWriteObject();
    }

    @Override
    public boolean has(String key) {
        return json().has(key);
    }

    @Override
    public String optString(String key) {
        return json().optString(key);
    }

    @Override
    public String optString(String key, String fallback) {
        return json().optString(key, fallback);
    }

    @Override
    public int optInt(String key) {
        return json().optInt(key);
    }

    @Override
    public XJsonObject optJSONObject(String key) {
        JSONObject object = json().optJSONObject(key);
        return object == null ? null : new XJsonObject(object);
    }

    @Override
    public XJsonObject put(String key, Object value) {
        try {
            json().put(key, value);
        } catch (JSONException e) {
            // a key of null or a value of NaN is not stored
        }
        return this;
    }

    @Override
    public String toJsonString() {
        return json().toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
