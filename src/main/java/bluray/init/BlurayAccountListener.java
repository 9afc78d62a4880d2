/*
 * Registers as an AccountBridge listener while keeping a reference to the initializer. It
 * overrides no listener methods, so it adds no behavior of its own.
 */
package bluray.init;

import com.youku.bluray.downloadui.applike.BlurayInitlizer;

import app.bluray.account.AccountBridge;

public class BlurayAccountListener implements AccountBridge.AccountBridgeListener {
    public final BlurayInitlizer initializer;

    public BlurayAccountListener(BlurayInitlizer initlizer) {
        this.initializer = initlizer;
    }

}
