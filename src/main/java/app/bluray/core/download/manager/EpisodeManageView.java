package app.bluray.core.download.manager;

import app.episode.dialog.DownloadView;

/**
 * The dialog that manages (deletes) a show's downloaded episodes.
 */
public interface EpisodeManageView extends DownloadView {
}
