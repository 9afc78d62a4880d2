package bluray.downloadui.episode;

import app.episode.dialog.DownloadView;

/**
 * The episode download panel: it gets the show's stored records and each record that a new
 * download adds.
 */
public interface EpisodeDownloadView extends DownloadView {
}
