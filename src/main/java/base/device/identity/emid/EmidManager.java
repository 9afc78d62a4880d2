package base.device.identity.emid;

import com.youku.android.mws.provider.env.DeviceEnvProxy;

/** The device's id as reported in the system info. */
public class EmidManager {
    private static final EmidManager INSTANCE = new EmidManager();

    public static EmidManager getInstance() {
        return INSTANCE;
    }

    public String getEmid() {
        return DeviceEnvProxy.getProxy().getUUID();
    }
}
