package app.media.page.detail.mvp;

/**
 * A page's presenter: it loads the page's data for its view, until it is destroyed.
 */
public interface BasePresenter {
    void destroy();
}
