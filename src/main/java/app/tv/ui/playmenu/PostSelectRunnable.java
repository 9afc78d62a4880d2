package app.tv.ui.playmenu;

import com.youku.tv.playmenu.PlayMenuDialog;

/**
 * Once the title row is laid out, the default page's title takes the focus.
 */
public class PostSelectRunnable implements Runnable {
    public final PlayMenuDialog dialog;

    public PostSelectRunnable(PlayMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.resetFocus();
    }
}
