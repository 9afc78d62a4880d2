/*
 * Logs each boolean it receives as a debug line, with the value appended straight after the fixed
 * EpisodePresenter tag and no separator between them.
 */
package app.episode.dialog;

import app.bluray.playability.BlurayLog;
import io.reactivex.functions.Consumer;

public class CachedStateLogger implements Consumer<Boolean> {

        public final DownloadManager presenter;

        public CachedStateLogger(DownloadManager presenter) {
            this.presenter = presenter;
        }

        @Override
        public void accept(Boolean cached) throws Exception {
            BlurayLog.logDebug("EpisodePresenter" + cached);
        }

    }
