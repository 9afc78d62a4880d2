// Stand-in for the maker's UI framework (raptor): one cached answer with where it came from.
package com.youku.raptor.framework.data;

import java.io.Serializable;

public class CacheUnit implements Serializable {
    private final Serializable mData;
    private final String mSrcType;

    public CacheUnit(Serializable data, String srcType) {
        mData = data;
        mSrcType = srcType;
    }

    public Serializable getData() {
        return mData;
    }

    public String getSrcType() {
        return mSrcType;
    }
}
