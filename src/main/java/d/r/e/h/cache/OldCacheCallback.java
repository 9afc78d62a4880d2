package d.r.e.h.cache;

/**
 * 旧版本缓存回调
 */
public interface OldCacheCallback {
}
