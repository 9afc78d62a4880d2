package app.zalnotor;

import app.ups.model.UpsCallback;

public class UpsCallbackNotifier implements Runnable{

    public final UpsClient upsClient;
    public final UpsCallback callback;
    public final UpsResultHolder result;

    public UpsCallbackNotifier(UpsClient upsClient,UpsCallback callback,UpsResultHolder result){
        this.upsClient = upsClient;
        this.callback = callback;
        this.result = result;
    }

    /**
     * The callback runs on whichever thread executes this Runnable.
     */
    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
