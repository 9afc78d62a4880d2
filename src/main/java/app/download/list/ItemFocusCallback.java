/*
 * Tracks the focused row: each time a row gains focus, its position becomes the activity's page
 * index, which FocusRestoreRunnable uses to reselect it. Losing focus changes nothing.
 */
package app.download.list;

import android.view.View;

import com.youku.bluray.downloadui.mine.MyBlurayMultiActivity_;

public class ItemFocusCallback implements DownloadRecordAdapter.ItemFocusListener {
    public final MyBlurayMultiActivity_ activity;

    public ItemFocusCallback(MyBlurayMultiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemFocusChange(View v, boolean hasFocus, int position) {
        if(hasFocus) {
            MyBlurayMultiActivity_.setPageIndex(activity, position);
        }

    }
}
