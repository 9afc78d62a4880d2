/*
 * Plays the local file the user selected. It looks up the MovieRecord at the clicked position in
 * the activity's record list, logs whether its local path exists, and starts playback through
 * LocalPlayActivity_.gotoPlayActivity.
 */
package app.bluray.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.test.LocalPlayActivity_;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import download.ui.adapter.MovieRecordAdapter;

import java.io.File;

public class LocalPlayItemClickListener implements MovieRecordAdapter.OnItemClickCallback {
    public final LocalPlayActivity_ activity;

    public LocalPlayItemClickListener(LocalPlayActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
        MovieRecord record = (MovieRecord) LocalPlayActivity_.getMovieRecords(this.activity).get(position);
        // The existence check only logs; playback starts whether or not the file is there.
        LogProviderAsmProxy.d("LocalPlayActivity", "file exist = " + new File(record.getM3u8Local()).exists());
        LocalPlayActivity_.gotoPlayActivity(record);
    }
}
