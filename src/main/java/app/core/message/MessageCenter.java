package app.core.message;

import com.youku.android.mws.provider.config.ConfigProxy;

import app.feature.network.AnalysisCallback;
import app.feature.network.AnalysisResult;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes the app's background analyses to their listeners by message id. Registering for
 * MSG_NETWORK_ANALYSIS (10) starts a bandwidth analysis: the test file at config
 * "selfcheck_speed_url" is downloaded for at most ANALYSIS_MILLIS, progress goes to the listener
 * as the share of that time, and the result is the kilobits read a second (0 when there is no URL
 * or nothing could be read). A listener that is unregistered before the end hears nothing more.
 */
public class MessageCenter {
    public static final int MSG_NETWORK_ANALYSIS = 10;
    public static final long ANALYSIS_MILLIS = 3000;
    private static final MessageCenter INSTANCE = new MessageCenter();

    private final Map<Integer, AnalysisCallback> mListeners = new ConcurrentHashMap<Integer, AnalysisCallback>();

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    public void register(int messageId, AnalysisCallback callback) {
        mListeners.put(messageId, callback);
        if (messageId == MSG_NETWORK_ANALYSIS) {
            new Thread(new BandwidthAnalysis(callback), "bandwidth-analysis").start();
        }
    }

    public void unregisterAll() {
        mListeners.clear();
    }

    private boolean isRegistered(AnalysisCallback callback) {
        return mListeners.get(MSG_NETWORK_ANALYSIS) == callback;
    }

    private class BandwidthAnalysis implements Runnable {
        private final AnalysisCallback mCallback;

        BandwidthAnalysis(AnalysisCallback callback) {
            mCallback = callback;
        }

        @Override
        public void run() {
            long bytes = 0;
            long start = System.currentTimeMillis();
            long elapsed = 0;
            String url = ConfigProxy.getProxy().getValue("selfcheck_speed_url", "");
            if (url.length() > 0) {
                HttpURLConnection connection = null;
                InputStream in = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout((int) ANALYSIS_MILLIS);
                    connection.setReadTimeout((int) ANALYSIS_MILLIS);
                    in = connection.getInputStream();
                    byte[] buffer = new byte[16 * 1024];
                    int read;
                    int lastProgress = -1;
                    while (elapsed < ANALYSIS_MILLIS && (read = in.read(buffer)) != -1) {
                        bytes += read;
                        elapsed = System.currentTimeMillis() - start;
                        int progress = (int) (Math.min(elapsed, ANALYSIS_MILLIS) * 100 / ANALYSIS_MILLIS);
                        if (progress != lastProgress && isRegistered(mCallback)) {
                            mCallback.onProgress(progress, "downloaded " + bytes);
                            lastProgress = progress;
                        }
                    }
                } catch (Exception e) {
                    // what was read so far counts
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
            elapsed = Math.max(1, System.currentTimeMillis() - start);
            if (isRegistered(mCallback)) {
                mCallback.onProgress(100, "done");
                mCallback.onResult(new AnalysisResult(bytes * 8 * 1000 / 1024 / elapsed));
            }
        }
    }
}
