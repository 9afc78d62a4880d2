/*
 * Runnable that defers the holder's showVipDialog call, passing the name stored at construction.
 */
package app.fullscreen;

public class NameLoadTask implements Runnable {
    public final FullVideoHolder holder;
    public final String name;

    public NameLoadTask(FullVideoHolder videoHolder, String errorName) {
        this.holder = videoHolder;
        this.name = errorName;
    }

    @Override
    public void run() {
        this.holder.showVipDialog(this.name);
    }
}
