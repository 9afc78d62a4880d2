/*
 * Maps each Long tick by first calling CacheManager.triggerDoInit and then emitting the tick plus
 * one, so ticks 0, 1, 2 become counts 1, 2, 3.
 */
package app.cache;

import io.reactivex.functions.Function;

public class CountIncrementFunction implements Function<Long, Long> {
    public final CacheManager manager;

    public CountIncrementFunction(CacheManager cacheManager) {
        this.manager = cacheManager;
    }

    @Override
    public Long apply(Long aLong) throws Exception {
        CacheManager.triggerDoInit(manager);
        return aLong + 1;
    }
}
