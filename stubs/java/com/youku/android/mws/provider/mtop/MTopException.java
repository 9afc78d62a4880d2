// Stand-in for the maker's gateway: a request the gateway answered with a failure, with its code
// and message.
package com.youku.android.mws.provider.mtop;

public class MTopException extends Exception {
    private final int mErrorCode;
    private final String mErrorMessage;

    public MTopException(int errorCode, String errorMessage) {
        super(errorMessage);
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
