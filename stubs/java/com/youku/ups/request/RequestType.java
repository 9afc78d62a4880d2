package com.youku.ups.request;

/**
 * Stand-in for the play-info SDK's transports: OkHttp, the gateway, plain Android HTTP.
 */
public enum RequestType {
    OKHTTP, MTOP, ANDROIDHTTP
}
