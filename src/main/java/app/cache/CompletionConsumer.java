/*
 * On each Boolean it receives, asks the manager's observer registry to refresh the downloading
 * count; the value itself is ignored, and a null registry makes it a no-op.
 */
package app.cache;

import io.reactivex.functions.Consumer;

public class CompletionConsumer implements Consumer<Boolean> {

    public final CacheManager manager;

    public CompletionConsumer(CacheManager cacheManager) {
        this.manager = cacheManager;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (CacheManager.getObserverRegistry(manager) != null) {
            CacheManager.getObserverRegistry(manager).requestDownloadingCount();
        }
    }
}
