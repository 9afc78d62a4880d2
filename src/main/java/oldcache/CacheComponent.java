/*
 * Empty marker interface with no methods; OldCacheManager is the only type here that implements
 * it.
 */
package oldcache;

public interface CacheComponent {
}
