// Stand-in for the platform's analytics source info: the same as the maker's, under its older name.
package com.yunos.tv.ut;

public class TBSInfo extends com.youku.android.mws.provider.ut.TBSInfo {
}
