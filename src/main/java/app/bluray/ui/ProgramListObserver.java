/*
 * Receives a program page and passes it to the presenter's view, cast to IndexView; errors and
 * loading states go to the ToastErrorObserver base, which is built with the same view.
 */
package app.bluray.ui;

import com.youku.bluray.downloadui.base.mtop.bean.ProgramList;

import app.detail.observer.ToastErrorObserver;
import app.loading.LoadingView;

public class ProgramListObserver extends ToastErrorObserver<ProgramList> {
    public final IndexPresenterImpl presenter;

    public ProgramListObserver(IndexPresenterImpl presenter, LoadingView loadingView) {
        super(loadingView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ProgramList programList) {
        ((IndexView) IndexPresenterImpl.getViewRef(this.presenter)).showProgramList(programList);
    }
}
