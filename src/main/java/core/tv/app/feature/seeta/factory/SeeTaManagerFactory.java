package core.tv.app.feature.seeta.factory;

import core.tv.app.feature.seeta.SeeTaManager;

/**
 * Makes the "see only him" manager of a controller.
 */
public class SeeTaManagerFactory {
    public static SeeTaManager create(SeeTaManager.Callback callback) {
        return new SeeTaManager(callback);
    }
}
