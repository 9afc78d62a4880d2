// Stand-in for the device's authorization service for the zreal (4K) line, which no code here
// holds: like a licence server it always refuses.
package app.core.bluray.download.auth;

/** The device's authorization for the zreal (4K) service: 2 is authorized; here always 0. */
public class AuthStateHelper {
    public static int getAuthState() {
        return 0;
    }
}
