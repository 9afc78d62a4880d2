package app.tv.ui.playmenu.welcome;

import com.youku.raptor.framework.focus.FocusRootLayout;

/**
 * The play menu's welcome panel over its root: a first-use hint that goes with the menu. This app's
 * menu shows no hint, so hiding it has nothing to hide.
 */
public class WelcomePannel {
    public final FocusRootLayout root;

    public WelcomePannel(FocusRootLayout root) {
        this.root = root;
    }

    public void hide() {
    }
}
