/*
 * Runnable holding an error name so that the holder's showErrorDialog can run later, on whatever
 * thread or handler executes it.
 */
package app.fullscreen;

public class NameHandleTask implements Runnable {
    public final FullVideoHolder holder;
    public final String name;

    public NameHandleTask(FullVideoHolder videoHolder, String errorName) {
        this.holder = videoHolder;
        this.name = errorName;
    }

    @Override
    public void run() {
        this.holder.showErrorDialog(this.name);
    }
}
