/*
 * The Runnable that loadPage submits to the thread pool. It keeps the node id and refresh flag so
 * fetchRecords can read, sort and build the tree off the UI thread.
 */
package app.history;

public class LoadRecordsTask implements Runnable { public final HistoryPresenterImpl presenter;
    public final String nodeId;
    public final boolean refresh;

    @Override
    public void run() {
        HistoryPresenterImpl.runFetch(this.presenter, this.nodeId, this.refresh);
    }

    public LoadRecordsTask(HistoryPresenterImpl presenter, String nodeId, boolean refresh) {
        this.presenter = presenter;
        this.nodeId = nodeId;
        this.refresh = refresh;
    }
}
