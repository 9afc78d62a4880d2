// Stand-in for the maker's JSON helper (raptor xjson), over gson.
package com.youku.raptor.foundation.xjson.impl;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class XJson {
    private static XJson sGlobal;
    private final Gson mGson = new Gson();

    public static synchronized XJson getGlobalInstance() {
        if (sGlobal == null) {
            sGlobal = new XJson();
        }
        return sGlobal;
    }

    public String toJson(Object object) {
        return mGson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return mGson.fromJson(json, clazz);
    }

    public <T> T fromJson(String json, Type type) {
        return mGson.fromJson(json, type);
    }
}
