/*
 * Replaces the local-play activity's record list with the scanned MovieRecord list and refreshes
 * the adapter.
 */
package app.bluray.ui;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.test.LocalPlayActivity_;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LocalPlayListConsumer implements Consumer<List<MovieRecord>> {
    public final LocalPlayActivity_ activity;

    public LocalPlayListConsumer(LocalPlayActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<MovieRecord> movieRecords) throws Exception {
        // Clearing and refilling keeps the same list instance that the adapter and the click
        // listener read; notifyDataSetChanged then redraws every row.
        LocalPlayActivity_.getMovieRecords(this.activity).clear();
        LocalPlayActivity_.getMovieRecords(this.activity).addAll(movieRecords);
        LocalPlayActivity_.getAdapter(this.activity).notifyDataSetChanged();
    }
}
