/*
 * Plain holder for a member record, with a toString that prints every field for logging.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@SuppressWarnings("unused")
@Keep
public class MemberInfo {
	
    /**
     * Level keys as strings and numeric levels 0 to 3; this class does no mapping between the two
     * sets.
     */
    public static final String MEMBER_LEVEL_1_KEY = "160001";
    public static final String MEMBER_LEVEL_2_KEY = "160002";
    public static final String MEMBER_LEVEL_3_KEY = "160003";

    public static final int MEMBER_LEVEL_NONE = 0;
    public static final int MEMBER_LEVEL_1 = 1;
    public static final int MEMBER_LEVEL_2 = 2;
    public static final int MEMBER_LEVEL_3 = 3;

    public String nextTicketTime;
    public String oneId;
    public String platformId;
    public String level;
    public String exp;
    public String createTime;
    public String name;
    public String startTime;
    public String endTime;
    public String id;
    public int type;

    /**
     * Quotes every string field and prints type bare; a null string field appears as 'null'.
     */
    @Override
    public String toString() {
        return "MemberInfo{"
                + "nextTicketTime='" + nextTicketTime + '\''
                + ", oneId='" + oneId + '\''
                + ", platformId='" + platformId + '\''
                + ", level='" + level + '\''
                + ", exp='" + exp + '\''
                + ", createTime='" + createTime + '\''
                + ", name='" + name + '\''
                + ", startTime='" + startTime + '\''
                + ", endTime='" + endTime + '\''
                + ", id='" + id + '\''
                + ", type=" + type + '}';
    }
}
