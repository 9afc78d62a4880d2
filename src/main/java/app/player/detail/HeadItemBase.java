package app.player.detail;

import app.player.base.BasePresenter;

/**
 * The presenter of a detail page's head data, kept by DataLoader.
 */
public interface HeadItemBase extends BasePresenter {
    void start(int index);

    void refresh();

    void destroy();

    void loadSecondDetailNodes();
}
