package app.player.detail;

/**
 * DataLoader's way to DetailDataHelper: hands the listener the presenter that loads the program
 * (at the hand-over, which refreshes it) and the rest of the page.
 */
public class DetailRequester {
    public static void request(String showId, String videoId, String extra, boolean started,
                               DataLoaderListener listener) {
        listener.setPresenter(new HeadItemPresenter(showId, videoId, listener));
    }
}
