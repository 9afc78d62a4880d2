package app.tv.ui.playmenu;

import com.youku.tv.playmenu.PlayMenuDialog;

/**
 * The menu's first show, once its window is up: its pages are filled.
 */
public class PostShowRunnable implements Runnable {
    public final PlayMenuDialog dialog;

    public PostShowRunnable(PlayMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.initData();
    }
}
