package com.youku.antitheftchain.exception;

/**
 * Stand-in for the anti-theft SDK's failure, with its error code.
 */
public class AntiTheftChainException extends Exception {
    private final int errorCode;

    public AntiTheftChainException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
