// Stand-in for the partner's home-media service (action com.haier.tv.iotaidl.service in package
// com.haier.tv.iotprovider), whose message centre shows an app's messages on the TV's home screen.
// It keeps the callback of each category, and when told of new data asks that callback and keeps
// the message it answers, the latest last.
package com.haier.tv.iotprovider;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMediaService extends Service {
    public final Map<String, ITaskCallback> callbacks = new HashMap<>();
    /** The messages shown, per category. */
    public final Map<String, List<String>> messages = new HashMap<>();

    private final IHomeMediaAidlInterface.Stub binder = new IHomeMediaAidlInterface.Stub() {
        @Override
        public void updateInfoWithDeviceType(String type) throws RemoteException {
            String category = "messageCenter" + type;
            ITaskCallback callback = callbacks.get(category);
            String message = callback == null ? null : callback.actionPerformed("");
            if (message != null) {
                if (!messages.containsKey(category)) {
                    messages.put(category, new ArrayList<String>());
                }
                messages.get(category).add(message);
            }
        }

        @Override
        public void registerCallback(String category, ITaskCallback callback) {
            callbacks.put(category, callback);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
