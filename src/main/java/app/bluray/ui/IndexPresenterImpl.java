/*
 * Presenter for the index screen that loads tabs and then pages of programs through RxJava.
 * loadTabs subscribes a TabLoader, and its TabObserver shows the tabs and then calls loadPrograms
 * for the first page. loadPrograms subscribes a ProgramListLoader, whose ProgramListObserver shows
 * the list. The loaders read the shared RequestManager singleton, and the observers reach the view
 * through the static accessors here.
 */
package app.bluray.ui;

import com.youku.raptor.framework.RaptorContext;

import app.bluray.data.RequestManager;
import app.loading.BasePresenter;
import app.loading.LoadingView;
import io.reactivex.Observable;

public class IndexPresenterImpl extends BasePresenter<IndexView> implements IndexPresenter {

    public RequestManager repository = RequestManager.getInstance();

    public IndexPresenterImpl(RaptorContext raptorContext) {
        super(raptorContext);
    }

    public void loadTabs() {
        subscribeSilently(Observable.create(new TabLoader(IndexPresenterImpl.this)), new TabObserver(IndexPresenterImpl.this, this.view));
    }

    public void loadPrograms(String tabId, int pageIndex, int pageSize) {
        subscribeSilently(Observable.create(new ProgramListLoader(this, pageIndex, pageSize)),
                new ProgramListObserver(this, this.view));
    }

    /**
     * Static accessors let the loader and observer classes in this package reach the repository
     * and the view.
     */
    public static RequestManager getRepository(IndexPresenterImpl presenter) {
        return presenter.repository;
    }

    public static LoadingView getViewRef(IndexPresenterImpl presenter) {
        return presenter.view;
    }

    public static LoadingView getView(IndexPresenterImpl presenter) {
        return presenter.view;
    }
}
