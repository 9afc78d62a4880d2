/*
 * On subscribe, fetches one page of programs from the presenter's RequestManager, logs it and
 * emits it. A null result is sent as an ApiException error, which reaches ProgramListObserver
 * instead of a list.
 */
package app.bluray.ui;

import com.youku.bluray.downloadui.base.mtop.bean.ProgramList;
import com.youku.bluray.downloadui.base.net.ApiException;

import app.bluray.playability.BlurayLog;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ProgramListLoader implements ObservableOnSubscribe<ProgramList> {
    public final IndexPresenterImpl presenter;
    public final int pageIndex;
    public final int pageSize;

    public ProgramListLoader(IndexPresenterImpl presenter, int pageIndex, int pageSize) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void subscribe(ObservableEmitter<ProgramList> e) throws Exception {
        // The list id is fixed in this call, so every page comes from the same id. Only pageIndex
        // and pageSize vary, for example 1 and 12 when called from TabObserver.
        ProgramList programList = IndexPresenterImpl.getRepository(presenter).getProgramList("944368",
                this.pageIndex, this.pageSize);
        if (programList != null) {
            BlurayLog.logError("IndexActivity", programList.toString());
            e.onNext(programList);
        } else {
            e.onError(new ApiException(""));
        }
    }
}
