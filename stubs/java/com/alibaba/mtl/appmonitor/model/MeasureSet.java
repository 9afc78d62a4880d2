package com.alibaba.mtl.appmonitor.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the monitor SDK's measure names. */
public class MeasureSet {
    public final List<String> names = new ArrayList<>();

    public static MeasureSet create(List<String> names) {
        MeasureSet set = new MeasureSet();
        if (names != null) set.names.addAll(names);
        return set;
    }

    public MeasureSet addMeasure(String name) {
        names.add(name);
        return this;
    }
}
