/*
 * Runnable that dismisses the page's loading dialog when run, so it can be posted to a handler or
 * a view.
 */
package app.episode.dialog;

/**
 * 隐藏"加载中"对话框任务
 */
public class DismissDialogTask implements Runnable {
    public final EpisodeView page;

    public DismissDialogTask(EpisodeView page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.dismissLoadingDialog();
    }
}
