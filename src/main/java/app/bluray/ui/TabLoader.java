/*
 * Loads home tab info from the presenter's RequestManager, called with argument 3, and emits it to
 * TabObserver. A null result is only logged: the emitter gets neither onNext nor onError, so no
 * program list is loaded.
 */
package app.bluray.ui;

import app.bluray.playability.BlurayLog;
import bluray.mtop.api.HomeTabInfo;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class TabLoader implements ObservableOnSubscribe<HomeTabInfo> {
    public final IndexPresenterImpl presenter;

    public TabLoader(IndexPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter<HomeTabInfo> e) throws Exception {
        HomeTabInfo tabInfo = IndexPresenterImpl.getRepository(presenter).getProgramRepository(3);
        if (tabInfo != null) {
            e.onNext(tabInfo);
            BlurayLog.logError("IndexActivity", tabInfo.toString());
        } else {
            BlurayLog.logError("IndexActivity", "数据为空");
        }
    }
}
