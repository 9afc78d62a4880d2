/*
 * Measures frame rate by counting recordFrame calls and logs the rate about once a second,
 * together with the target and the thread id.
 */
package app.bluray.playability;

import android.util.Log;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * [FPS计数器]
 *
 */
public final class FpsCounter {
    /**
     * Each flag is read once at class load from the platform log level for its tag.
     */
    public static final boolean fpsLoggable = Log.isLoggable("GLView-FPS", Log.VERBOSE);
    public static final boolean memLoggable = Log.isLoggable("GLView-MEM", Log.VERBOSE);
    public static final boolean batchLoggable = Log.isLoggable("GLView-BATCH", Log.VERBOSE);
    public int frameCount = 0;
    public long lastSampleNanos = 0;
    public Object target;

    public FpsCounter(Object target) {
        this.target = target;
    }

    public void recordFrame() {
        final long currentNanos = System.nanoTime();
        frameCount++;
        // The first call only sets the timestamp, yet that frame stays in the count for the first
        // window.
        if (lastSampleNanos == 0) {
            lastSampleNanos = currentNanos;
            return;
        }
        if (currentNanos - lastSampleNanos > 1000000000L) {
            // Example: 61 frames over 1.2 s of nanoTime give about 50.8 FPS; the count then resets
            // and the window restarts at this sample.
            final double fps = frameCount * 1000000000.0d / (currentNanos - lastSampleNanos);
            LogProviderAsmProxy.v("GLView-FPS", "FPS: " + fps + ", target:" + target + ", tid=" + Thread.currentThread().getId());
            lastSampleNanos = currentNanos;
            frameCount = 0;
        }
    }
}
