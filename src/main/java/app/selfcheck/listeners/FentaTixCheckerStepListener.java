/*
 * Applies the user's verdict on one FentaTix checker item picked in a SelectionDialog, then moves
 * the check on. A pass or a fail records the item's state and marks it checked. A fail on an item
 * whose isPassFlag is set ends the whole check. Otherwise the next item at the check index is
 * started, or the check finishes once the list is used up.
 */
package app.selfcheck.listeners;

import com.youku.bluray.selfcheck.FentaTixCheckerActivity_;

public class FentaTixCheckerStepListener implements SelectionDialog.OnSelectListener {
    public final FentaTixCheckerActivity_ activity;
    public final FentaTixCheckerActivity_.CheckItem step;

    public FentaTixCheckerStepListener(FentaTixCheckerActivity_ activity, FentaTixCheckerActivity_.CheckItem step) {
        this.activity = activity;
        this.step = step;
    }

    /**
     * result must be non-null. A value matching neither the pass nor the fail result records
     * nothing and leaves the index, so the same item plays again (as the page's own result buttons).
     */
    @Override
    public void onSelect(String result) {
        if (result.equals(step.getFirstOption())) {
            step.setState(1);
            step.setChecked(true);
            FentaTixCheckerActivity_.incrementItemIndex(activity);
        } else if (result.equals(step.getSecondOption())) {
            step.setState(0);
            step.setChecked(true);

            if (step.isPassFlag()) {
                FentaTixCheckerActivity_.finishCheck(activity);
                return;
            } else {
                FentaTixCheckerActivity_.incrementItemIndex(activity);
            }
        }

        // This runs after the index has advanced and before the bounds test, so any change it
        // makes to the index or to the items decides what starts next.
        FentaTixCheckerActivity_.callSkipDependentItems(activity);

        // Example: with 3 items at index 2, a first-option answer moves the index to 3, which is
        // not below 3, so finishCheck runs instead of startCheck.
        if (FentaTixCheckerActivity_.getCheckIndex(activity)
                >= FentaTixCheckerActivity_.getCheckItems(activity).size()) {
            FentaTixCheckerActivity_.finishCheck(activity);
        } else if (FentaTixCheckerActivity_.getCheckIndex(activity)
                < FentaTixCheckerActivity_.getCheckItems(activity).size()) {
            FentaTixCheckerActivity_.startCheck(activity,
                    FentaTixCheckerActivity_.getCheckItems(activity)
                            .get(FentaTixCheckerActivity_.getCheckIndex(activity)));
        }
    }

}
