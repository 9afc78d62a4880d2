/*
 * Runnable that sets the unit's button focus state to match whether the unit's parent holds focus,
 * then runs the unit animation tagged "checkButtonState".
 */
package bluray.head.listener;

import android.view.ViewGroup;

import com.youku.bluray.head.ui.impl.ItemBlurayHeadUnit;

public class CheckButtonStateTask implements Runnable {

    public final ItemBlurayHeadUnit unit;

    public CheckButtonStateTask(ItemBlurayHeadUnit unit) {
        this.unit = unit;
    }

    @Override
    public void run() {
        // A null or non-ViewGroup parent, such as for a detached unit, makes the run a no-op, with
        // no animation either.
        if ((unit.getParent()) instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) unit.getParent();
            if (parent.hasFocus()) {
                unit.mButton.handleFocusState(true);
            } else {
                unit.mButton.handleFocusState(false);
            }
            unit.doUnitAnimation("checkButtonState");
        }
    }
}
