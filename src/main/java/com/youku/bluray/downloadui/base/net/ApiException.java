package com.youku.bluray.downloadui.base.net;

/**
 * A request to the server that failed, with the message to show.
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
