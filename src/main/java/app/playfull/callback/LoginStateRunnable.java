package app.playfull.callback;

import com.youku.tv.playfull.PlayFullActivity_;

import app.tv.module.common.event.AccountEvent;

/**
 * After an account change the video is played again for the new account, from where it was.
 */
public class LoginStateRunnable implements Runnable {
    public final PlayFullActivity_ activity;

    public LoginStateRunnable(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (PlayFullActivity_.getVideoHolder(activity) != null) {
            PlayFullActivity_.getVideoHolder(activity).onAccountChanged(AccountEvent.ACCOUNT_KEY);
        }
    }
}
