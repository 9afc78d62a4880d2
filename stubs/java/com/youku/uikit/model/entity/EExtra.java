// Stand-in for the maker's UI kit (uikit): the free-form "extra" object of a node's data.
package com.youku.uikit.model.entity;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.youku.raptor.foundation.xjson.impl.XJsonObject;
import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;
import com.youku.raptor.framework.model.entity.EUnknown;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import java.io.IOException;

@JsonAdapter(EExtra.Adapter.class)
public class EExtra extends EUnknown {

    public EExtra() {
    }

    public EExtra(IXJsonObject xJsonObject) {
        this.xJsonObject = xJsonObject;
    }

    /** The list in a text: a JSON array of strings, or names split by commas; empty for none. */
    public static List<String> toListFromString(String text) {
        List<String> list = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) {
            return list;
        }
        try {
            if (text.trim().startsWith("[")) {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i));
                }
                return list;
            }
        } catch (org.json.JSONException e) {
            // not an array: read it as names split by commas
        }
        for (String name : text.split(",")) {
            if (!name.trim().isEmpty()) {
                list.add(name.trim());
            }
        }
        return list;
    }

    /** Reads and writes the extra as the JSON object itself. */
    public static class Adapter extends TypeAdapter<EExtra> {
        @Override
        public void write(JsonWriter out, EExtra value) throws IOException {
            if (value == null || value.xJsonObject == null) {
                out.nullValue();
            } else {
                out.jsonValue(value.xJsonObject.toJsonString());
            }
        }

        @Override
        public EExtra read(JsonReader in) throws IOException {
            return new EExtra(new XJsonObject(JsonParser.parseReader(in).toString()));
        }
    }
}
