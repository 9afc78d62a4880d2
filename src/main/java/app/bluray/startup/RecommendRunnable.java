/*
 * Runnable form of a call to responseRecommend on the media data of the given
 * HomeMediaServiceConnection, read when it runs.
 */
package app.bluray.startup;

public class RecommendRunnable implements Runnable {
    public final HomeMediaServiceConnection owner;

    public RecommendRunnable(HomeMediaServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.mediaData.responseRecommend();
    }
}
