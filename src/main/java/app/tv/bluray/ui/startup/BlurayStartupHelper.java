package app.tv.bluray.ui.startup;

import app.bluray.account.BlurayVipManager;

/**
 * Start-up work of the bluray module: the VIP state is followed from the start, so that login
 * changes and purchase broadcasts reach it before any screen asks.
 */
public class BlurayStartupHelper {
    public static void init() {
        BlurayVipManager.getInstance();
    }
}
