package com.youku.ups.common;

/**
 * Stand-in for the play-info SDK's anti-theft log kinds, with the number each is logged as.
 */
public enum AtcLogType {
    CKEY_ERROR(1);

    public final int type;

    AtcLogType(int type) {
        this.type = type;
    }
}
