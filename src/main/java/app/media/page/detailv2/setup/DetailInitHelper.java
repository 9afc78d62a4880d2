package app.media.page.detailv2.setup;

import app.media.page.detailv2.DetailView;
import app.plugin.detail.data.DetailDataHolder;
import app.media.page.detailv2.presenter.DetailPresenter;

/**
 * Sets a detail page up: no episode of its program plays yet, and its presenter starts loading the
 * program of the page's id.
 */
public class DetailInitHelper {
    public static void init(String programId, String videoId, String detailType, String detailVersion, DetailView view) {
        DetailDataHolder.setPlayingPosition(-1);
        DetailPresenter presenter = new DetailPresenter(view, programId);
        view.setPresenter(presenter);
        presenter.start();
    }
}
