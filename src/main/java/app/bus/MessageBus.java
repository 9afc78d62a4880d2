package app.bus;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's page messages ("resume", "stop" …): a page posts one, and every registered listener
 * hears it at once on the poster's thread.
 */
public class MessageBus {
    public interface MessageListener {
        void onMessage(String message);
    }

    private static final List<MessageListener> sListeners = new ArrayList<>();

    public static synchronized void register(MessageListener listener) {
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void post(Object sender, String message) {
        List<MessageListener> listeners;
        synchronized (MessageBus.class) {
            listeners = new ArrayList<>(sListeners);
        }
        for (MessageListener listener : listeners) {
            listener.onMessage(message);
        }
    }
}
