/*
 * Player prepared callback for the FentaTix checker. Its body is empty, so preparation alone
 * causes no step change, timer action or report.
 */
package app.selfcheck.listeners;

import com.youku.bluray.selfcheck.FentaTixCheckerActivity_;
import com.yunos.tv.player.media.IMediaPlayer;

public class FentaTixCheckerPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final FentaTixCheckerActivity_ activity;

    public FentaTixCheckerPreparedListener(FentaTixCheckerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(Object mp) {
    }
}
