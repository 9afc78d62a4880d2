package internal.plugin.common.playrecommend.manager;

import java.util.HashMap;
import java.util.Map;

/** The services that a player hands the recommendation page, by name; the page lets them go when it ends. */
public class ServiceHub {
    private static final ServiceHub sInstance = new ServiceHub();
    private final Services mServices = new Services();

    public static ServiceHub getInstance() {
        return sInstance;
    }

    public Services getServices() {
        return mServices;
    }

    public void release() {
        synchronized (mServices.map) {
            mServices.map.clear();
        }
    }

    public static class Services {
        final Map<String, Object> map = new HashMap<String, Object>();

        /** The service of that name, or null when none was handed over. */
        public Object getService(String key) {
            synchronized (map) {
                return map.get(key);
            }
        }
    }
}
