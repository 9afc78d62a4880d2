package com.youku.android.mws.provider.mtop;

/**
 * Stand-in for the maker's gateway callback.
 */
public interface MTopResponseCallback {
    void onResponse(MTopResult result);
}
