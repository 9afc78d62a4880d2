/*
 * Contract for a pluggable account component: listeners, connection state, connecting, login.
 */
package app.bluray.account;

public interface AccountBridge {
    void addListener(AccountBridgeListener listener);

    boolean isConnected();

    void connect();

    void login();

    interface AccountBridgeListener {

    }
}
