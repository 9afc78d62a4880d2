/*
 * Query parameters for fetching orders: paging starts at page 1 with 50 per page, and status takes
 * one of the four STATUS values, defaulting to unused.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@Keep
public class QueryOrderEntity {
    public static final int STATUS_UNUNSED = 0;
    public static final int STATUS_USED = 1;
    public static final int STATUS_EXPIRED = 2;
    public static final int STATUS_ALL = 3;
    public int pageNum = 1;
    public int pageSize = 50;
    public int status = STATUS_UNUNSED;
    public long oneId;
    public boolean onlyQueryCount = false;
}
