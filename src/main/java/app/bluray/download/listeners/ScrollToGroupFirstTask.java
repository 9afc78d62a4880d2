/*
 * Posted by GroupKeyListener after paging right. It selects the first episode and the first group
 * slot, matching mGroupPos 0.
 */
package app.bluray.download.listeners;

public class ScrollToGroupFirstTask implements Runnable {

    public final GroupKeyListener listener;

    public ScrollToGroupFirstTask(GroupKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.view.rvEpisode.setSelectedPosition(0);
        listener.view.rvEpisodeGroup.setSelectedPosition(0);
    }
}
