/*
 * Callback pair that reports whether a guide layer load succeeded or failed.
 */
package app.guide.layer.listener;

public interface GuideLoadListener {

    void onLoadSuccess();

    void onLoadFail();
}
