// Stand-in for the maker's UI framework (raptor): report values of a node.
package com.youku.raptor.framework.model.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EReport extends BaseEntity {
    private ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
    /** The node is not reported on its own. */
    public boolean reportIgnore;

    public EReport() {
    }

    /** Report values that travel as JSON. */
    public com.youku.raptor.foundation.xjson.interfaces.IXJsonObject xJsonObject;

    /** A copy of another node's report values. */
    public EReport(EReport other) {
        if (other != null) {
            map.putAll(other.map);
            reportIgnore = other.reportIgnore;
            xJsonObject = other.xJsonObject;
        }
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            map.put(key, value);
        }
    }

    public void updateSpm(String spm) {
        put("spm-cnt", spm);
    }

    public String get(String key) {
        return key == null ? null : map.get(key);
    }
}
