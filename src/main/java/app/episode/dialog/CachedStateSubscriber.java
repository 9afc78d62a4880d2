/*
 * Emits, to each subscriber, the boolean that BlurayDbUtils returns from deleting the database
 * record for the presenter's show id. The deletion runs on subscription, not when the observable
 * is built.
 */
package app.episode.dialog;

import app.bluray.cache.BlurayDbUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class CachedStateSubscriber implements ObservableOnSubscribe<Boolean> {

        public final DownloadManager presenter;

        public CachedStateSubscriber(DownloadManager presenter) {
            this.presenter = presenter;
        }

        @Override
        public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
            e.onNext(BlurayDbUtils.getInstance().deleteRecord(DownloadManager.getShowId(presenter)));
        }

    }
