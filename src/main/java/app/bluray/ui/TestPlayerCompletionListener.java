/*
 * Completion listener for the MediaPlayer in TestMovieActivity_; it receives the player when
 * playback ends and takes no further step.
 */
package app.bluray.ui;

import android.media.MediaPlayer;

import com.youku.bluray.downloadui.test.TestMovieActivity_;

public class TestPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final TestMovieActivity_ activity;

    public TestPlayerCompletionListener(TestMovieActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
