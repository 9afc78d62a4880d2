package com.youku.bluray.download;

import android.support.annotation.Keep;

/**
 * Kept from shrinking; one instance is shown, refreshed with new text and dismissed.
 */
@Keep
public interface IDownLoadDialog {

    /**
     * Show the dialog
     */
    public void show();

    /**
     * Dismiss the dialog
     */
    public void dismiss();

    /**
     * Whether the pop-up is displayed
     */
    public boolean isShowing();

    /**
     * Update DATA
     */
    public void updateData(String text);
}
