package com.youku.android.mws.provider.ut;

/**
 * Stand-in for the analytics page-trace info.
 */
public class TBSInfo {
}
