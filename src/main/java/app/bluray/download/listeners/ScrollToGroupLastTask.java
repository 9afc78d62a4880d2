/*
 * Posted by GroupKeyListener after paging left. It selects the first episode and group slot 3, the
 * last of the four.
 */
package app.bluray.download.listeners;

public class ScrollToGroupLastTask implements Runnable {

    public final GroupKeyListener listener;

    public ScrollToGroupLastTask(GroupKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.view.rvEpisode.setSelectedPosition(0);
        listener.view.rvEpisodeGroup.setSelectedPosition(3);
    }
}
