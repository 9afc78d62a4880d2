package com.yunos.tv.entity;

/**
 * Video types as the program data numbers them.
 */
public enum VideoTypeEnum {
    EPISODE(1), TRAILER(3);

    private final int value;

    VideoTypeEnum(int value) {
        this.value = value;
    }

    public int ValueOf() {
        return value;
    }
}
