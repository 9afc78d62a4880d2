/*
 * Callbacks for when the guide is shown, hidden or reset.
 */
package app.guide.layer.listener;

public interface GuideVisibilityListener {

    void onGuideShow();

    void onGuideHide();

    void onGuideReset();
}
