// Stand-in for the player SDK's error codes: each names its code.
package com.yunos.tv.error;

public enum ErrorCodes {
    MTOP_NoSupportedTrialResource(207),
    MTOP_VideoOffline(-6004),
    DNA_UPS_ERR_201003001(201003001),
    DNA_UPS_ERR_201003007(201003007);

    private final int mCode;

    ErrorCodes(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
