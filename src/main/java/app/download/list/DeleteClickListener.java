/*
 * Handles a click on an episode row's delete action. It saves the row as the page index, asks the
 * presenter to delete that record, then reports a click event built from the record's fields.
 * Positions at or past the end of the list are ignored.
 */
package app.download.list;

import android.view.View;

import app.bluray.playability.UTUtils;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.mine.MyBlurayMultiActivity_;
import com.youku.tv.uiutils.map.MapUtils;

import java.util.concurrent.ConcurrentHashMap;

public class DeleteClickListener implements DownloadRecordAdapter.ItemClickListener {
    public final MyBlurayMultiActivity_ activity;

    public DeleteClickListener(MyBlurayMultiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (position >= MyBlurayMultiActivity_.getMovieRecords(activity).size()) {
            return;
        }
        // FocusRestoreRunnable later selects this index, and falls back to row 0 if the list has
        // shrunk below it.
        MyBlurayMultiActivity_.setPageIndex(activity, position);
        MovieRecord removedItem = MyBlurayMultiActivity_.getMovieRecords(activity).get(position);
        MyBlurayMultiPresenter presenter = MyBlurayMultiActivity_.getPresenter(activity);
        presenter.deleteRecordAt(MyBlurayMultiActivity_.getMovieRecords(activity), position);
        // Any exception while building or sending the report is caught and printed here, after the
        // delete request has already been made.
        try {
            ConcurrentHashMap hashMap = new ConcurrentHashMap<>();
            MapUtils.putValue(hashMap, "video_name", removedItem.getName());
            MapUtils.putValue(hashMap, "button_name", "button_delete");
            MapUtils.putValue(hashMap, "duration", "" + removedItem.getDuration());
            MapUtils.putValue(hashMap, "id", removedItem.getMoveId());
            MapUtils.putValue(hashMap, "video_id", removedItem.getVideoId());
            MapUtils.putValue(hashMap, "show_id", removedItem.getShowId());
            MapUtils.putValue(hashMap, "status", "" + removedItem.getStatus());
            MapUtils.putValue(hashMap, "index", "" + removedItem.getIndex());
            UTUtils.reportClickEvent("click_4KBlueray_my_history", hashMap, activity.getPageName(), activity.getTBSInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
