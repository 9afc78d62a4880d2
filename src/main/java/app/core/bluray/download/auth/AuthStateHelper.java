package app.core.bluray.download.auth;

/**
 * The device's authorization for the zreal (4K) service: 2 is authorized. No authorization
 * service answers here, so the device is never authorized (0).
 */
public class AuthStateHelper {
    public static int getAuthState() {
        return 0;
    }
}
