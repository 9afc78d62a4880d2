package com.alibaba.mtl.appmonitor.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the monitor SDK's dimension names. */
public class DimensionSet {
    public final List<String> names = new ArrayList<>();

    public static DimensionSet create(List<String> names) {
        DimensionSet set = new DimensionSet();
        if (names != null) set.names.addAll(names);
        return set;
    }

    public DimensionSet addDimension(String name) {
        names.add(name);
        return this;
    }
}
