package com.alibaba.mtl.appmonitor.model;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the monitor SDK's dimension values. */
public class DimensionValueSet {
    public final Map<String, String> values = new HashMap<>();

    public static DimensionValueSet fromStringMap(Map<String, String> map) {
        DimensionValueSet set = new DimensionValueSet();
        if (map != null) set.values.putAll(map);
        return set;
    }

    public DimensionValueSet setValue(String name, String value) {
        values.put(name, value);
        return this;
    }
}
