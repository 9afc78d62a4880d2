/*
 * Adapts the quality picker's item selection to a QualityCallback by passing the selected code
 * through unchanged.
 */
package app.bluray.dialog;

public final class QualitySelectListener implements EpisodeSelectDialog.OnItemSelectListener {

    public final DialogHelper.QualityCallback listener;

    public QualitySelectListener(DialogHelper.QualityCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(String code) {
        this.listener.onQualitySelected(code);
    }
}
