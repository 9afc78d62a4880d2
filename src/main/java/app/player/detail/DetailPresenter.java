package app.player.detail;

import app.player.base.BasePresenter;

/**
 * The presenter that DetailDataLoader starts once it is handed over.
 */
public interface DetailPresenter extends BasePresenter {
    void start();
}
