/*
 * Static entry point: createRequestService returns a new UpsClient as the dispatcher, and
 * getAntiTheftChain returns whatever was assigned to the public field.
 */
package app.zalnotor;

import app.player.zalnotor.UpsClient;

import com.youku.antitheftchain.interfaces.AntiTheftChain;

public class UpsFacade {
    public static AntiTheftChain antiTheftChain;

    public static ZalnoTorDispatcher createRequestService() {
        return new UpsClient();
    }

    public static AntiTheftChain getAntiTheftChain() {
        return antiTheftChain;
    }
}
