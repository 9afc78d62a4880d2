/*
 * Logs MediaPlayer error codes for TestMovieActivity_.
 */
package app.bluray.ui;

import android.media.MediaPlayer;

import com.youku.bluray.downloadui.test.TestMovieActivity_;
import com.youku.tv.uiutils.log.Log;

public class TestPlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final TestMovieActivity_ activity;

    public TestPlayerErrorListener(TestMovieActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("TestMovieActivity", "what =" + what + " extra = " + extra);
        // Returning false marks the error as unhandled, so MediaPlayer then calls its
        // OnCompletionListener.
        return false;
    }
}
