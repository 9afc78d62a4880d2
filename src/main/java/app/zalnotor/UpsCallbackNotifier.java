/*
 * Runnable that hands a finished UpsResponse to a callback's onSuccess when run, so the success
 * report can be executed on whatever thread or executor runs it.
 */
package app.zalnotor;

import app.player.zalnotor.UpsClient;
import app.player.zalnotor.UpsResponse;
import app.ups.model.UpsCallback;

public class UpsCallbackNotifier implements Runnable{

    public final UpsClient upsClient;
    public final UpsCallback callback;
    public final UpsResponse result;

    public UpsCallbackNotifier(UpsClient upsClient,UpsCallback callback,UpsResponse result){
        this.upsClient = upsClient;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
