// Stand-in for the maker's UI kit (uikit): the free-form "extra" object of a node's data.
package com.youku.uikit.model.entity;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.youku.raptor.foundation.xjson.impl.XJsonObject;
import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;
import com.youku.raptor.framework.model.entity.BaseEntity;

import java.io.IOException;

@JsonAdapter(EExtra.Adapter.class)
public class EExtra extends BaseEntity {
    public IXJsonObject xJsonObject;

    public EExtra() {
    }

    public EExtra(IXJsonObject xJsonObject) {
        this.xJsonObject = xJsonObject;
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
