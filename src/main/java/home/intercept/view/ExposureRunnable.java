/*
 * A task that reports item exposure on its view's tab form, doing nothing unless the view is
 * visible and the form exists and has finished layout.
 */
package home.intercept.view;

public class ExposureRunnable implements Runnable {
    public final CasualFloatingView owner;

    public ExposureRunnable(CasualFloatingView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.visible && CasualFloatingView.getTabForm(owner) != null && CasualFloatingView.getTabForm(owner).hasLayoutDone()) {
            CasualFloatingView.getTabForm(owner).exposureItems(true);
        }
    }
}
