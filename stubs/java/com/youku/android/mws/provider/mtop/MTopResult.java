package com.youku.android.mws.provider.mtop;

/**
 * Stand-in for the maker's gateway result: success flag and the raw answer text.
 */
public class MTopResult {
    public boolean success;
    public String data;
}
