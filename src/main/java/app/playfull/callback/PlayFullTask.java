/*
 * Runnable that, when run, asks the full-screen activity to initialise its media controller; it
 * holds only the activity reference.
 */
package app.playfull.callback;

import com.youku.tv.playfull.PlayFullActivity_;

public class PlayFullTask implements Runnable {

    public final PlayFullActivity_ activity;


    public PlayFullTask(PlayFullActivity_ activity) {

        this.activity=activity;
    }

    @Override
    public void run() {
        PlayFullActivity_.triggerInitMediaController(activity);
    }
}
