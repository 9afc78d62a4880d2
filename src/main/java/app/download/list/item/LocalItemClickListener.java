/*
 * Forwards a tile click to the host's item callback along with its record and position. It drops a
 * click that comes within 200 ms of the last accepted one, using the click time kept on the host.
 */
package app.download.list.item;

import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.uiutils.log.Log;

public class LocalItemClickListener implements View.OnClickListener {
    public final ItemActionHost adapter;
    public final MovieRecord record;
    public final int position;

    public LocalItemClickListener(ItemActionHost adapter, MovieRecord record, int position) {
            this.adapter = adapter;
            this.record = record;
            this.position = position;
    }
    @Override
    public void onClick(View v) {
        // Only accepted clicks update the stored time below, so a burst of taps is measured from
        // the first one that got through.
        if (System.currentTimeMillis() - ItemActionHost.getLastClickTime(adapter) < 200) {
            Log.d("LocalItemAdapter", "duplicate click");
            return;
        }
        Log.d("LocalItemAdapter", "on click");
        ItemActionHost.setLastClickTime(adapter, System.currentTimeMillis());
        ItemActionHost.getItemClickListener(adapter).onItemClick(record,position);
    }
}
