package app.tv.lib.home.inject.modules;

import com.youku.raptor.framework.RaptorContext;

/** Registers the home pages' StyleModule in a page's context; the page context of this build already holds what it would give. */
public class StyleModule {
    public static void register(RaptorContext raptorContext) {
    }
}
