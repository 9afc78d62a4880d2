package app.player.detail;

/**
 * DataLoader's way to DetailDataHelper: the same load, reported to a DataLoaderListener.
 */
public class DetailRequester {
    public static void request(final String showId, String videoId, String extra, boolean started,
                               final DataLoaderListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final DetailDataResult result = DetailDataHelper.fetchDetail(showId);
                    listener.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.showProgramWithInfo(result);
                        }
                    });
                } catch (final Exception e) {
                    listener.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.errorOnLoadingProgram(e);
                        }
                    });
                }
            }
        }, "DetailRequester").start();
    }
}
