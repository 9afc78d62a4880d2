package app.tv.home.tab.presenter;

/**
 * A presenter that loads a page's tabs for its callback.
 */
public abstract class BaseDataPresenter {
    public final String pageName;
    public final PresenterCallback callback;

    public BaseDataPresenter(String pageName, PresenterCallback callback) {
        this.pageName = pageName;
        this.callback = callback;
    }

    public abstract void init();

    public abstract void loadTabPage(String tabCode);
}
