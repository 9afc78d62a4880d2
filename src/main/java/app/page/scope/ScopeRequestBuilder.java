package app.page.scope;

/**
 * Builds the scope word that a page request carries.
 */
public class ScopeRequestBuilder {
    public static String buildScope(String scope, boolean withTabList) {
        return withTabList ? scope + "_tabs" : scope;
    }
}
