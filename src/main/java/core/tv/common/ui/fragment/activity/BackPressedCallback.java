package core.tv.common.ui.fragment.activity;

import com.youku.tv.common.fragment.activity.BaseFragmentActivity;

/**
 * After the activity took BACK itself (it popped its fragment stack, or finishes): unless it is
 * finishing, the fragment now on top is shown and the others hidden.
 */
public class BackPressedCallback implements Runnable {
    public final BaseFragmentActivity activity;

    public BackPressedCallback(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.verifyFragmentVisibility(null);
        }
    }
}
