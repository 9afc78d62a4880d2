package core.tv.common.ui.fragment.event;

import android.support.v4.app.Fragment;

/**
 * What the fragment activity hands each of its fragments in turn (a key, a touch, back, window
 * focus); true stops the walk.
 */
public abstract class FragmentVisitor {
    public abstract boolean onVisit(Fragment fragment, Object... args);

    /** Whether the fragment's own child fragments are visited too. */
    public boolean shouldVisitChildren(Fragment fragment) {
        return true;
    }
}
