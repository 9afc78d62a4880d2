/*
 * Runnable that carries a failure to a callback: it stores the error type, numeric code, message
 * and optional UpsResult captured when the error was found, and when run passes all four unchanged
 * to onError, so the report can be executed on another thread.
 */
package app.zalnotor;

import com.youku.ups.common.ErrorCodeType;

import app.player.zalnotor.UpsClient;
import app.player.zalnotor.UpsResult;
import app.ups.model.UpsCallback;

/**
 * 请求出错通知
 */
public class UpsErrorNotifier implements Runnable{

    public final UpsClient upsClient;
    public final UpsCallback callback;
    public final ErrorCodeType errorType;
    public final int errorCode;
    public final String errorMessage;
    public final UpsResult errorData;

    public UpsErrorNotifier(UpsClient upsClient,UpsCallback callback,ErrorCodeType errorCodeType,int errorCode,String msg,UpsResult errorData){

        this.upsClient = upsClient;
        this.callback = callback;
        this.errorType = errorCodeType;
        this.errorCode = errorCode;
        this.errorMessage = msg;
        this.errorData = errorData;
    }

    @Override
    public void run() {
        callback.onError(errorType, errorCode, errorMessage,errorData);
    }
}
