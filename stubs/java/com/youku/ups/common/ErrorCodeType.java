package com.youku.ups.common;

/**
 * Stand-in for the play-info SDK's error kinds: the server's own error, an HTTP failure, a
 * failure on the device, a gateway failure.
 */
public enum ErrorCodeType {
    UPS_ERROR, HTTP_ERROR, LOCAL_ERROR, MTOP_ERROR
}
