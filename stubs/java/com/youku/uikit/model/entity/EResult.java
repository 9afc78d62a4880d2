// Stand-in for the maker's UI kit (uikit): the gateway's answer envelope and its data.
package com.youku.uikit.model.entity;

import com.youku.raptor.foundation.xjson.impl.TypeGetter;
import com.youku.raptor.foundation.xjson.impl.XJson;

import java.io.Serializable;
import java.util.List;

public class EResult<T> implements Serializable {
    public String api;
    public String v;
    public List<String> ret;
    public T data;

    /** The data of a successful answer, read as the getter's type; null otherwise. */
    public static <T> T deserializeResult(String json, TypeGetter<EResult<T>> typeGetter) {
        if (json == null) {
            return null;
        }
        EResult<T> result = XJson.getGlobalInstance().fromJson(json, typeGetter.getType());
        if (result == null || result.ret == null || result.ret.isEmpty() || !result.ret.get(0).startsWith("SUCCESS")) {
            return null;
        }
        return result.data;
    }
}
