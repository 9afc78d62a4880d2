package com.yunos.tv.entity;

import java.util.List;

/**
 * A gateway answer read by Gson: its "ret" codes and its "data".
 */
public class Result<T> {
    public List<String> ret;
    public T data;

    /** True when the first ret code is a SUCCESS code. */
    public boolean isRequestSuccess() {
        return ret != null && !ret.isEmpty() && ret.get(0) != null && ret.get(0).startsWith("SUCCESS");
    }
}
