/*
 * A process-wide singleton that maps each fragment to its raptor context. register and unregister
 * both lock on the single instance.
 */
package data.page.pair.jobs.fragment.binding;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.common.fragment.BaseFragment;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Which fragment a raptor context belongs to, from the fragment's attach to its detach.
 */
public class FragmentContextRegistry {
    private static final FragmentContextRegistry INSTANCE = new FragmentContextRegistry();
    /**
     * Weak keys let a fragment that is never unregistered still be collected, while the contexts
     * are held as values.
     */
    public final Map<BaseFragment, RaptorContext> pairs = new WeakHashMap<BaseFragment, RaptorContext>();

    public static FragmentContextRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(RaptorContext raptorContext, BaseFragment fragment) {
        // A null context or a null fragment is ignored. Registering the same fragment again
        // replaces its context.
        if (raptorContext != null && fragment != null) {
            pairs.put(fragment, raptorContext);
        }
    }

    public synchronized void unregister(BaseFragment fragment) {
        pairs.remove(fragment);
    }
}
