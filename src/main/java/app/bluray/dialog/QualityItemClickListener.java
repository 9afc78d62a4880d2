/*
 * Click handler for one quality row: it stores the clicked item's code as the adapter's preferred
 * code and redraws every row so the selection mark moves.
 */
package app.bluray.dialog;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

public class QualityItemClickListener implements View.OnClickListener {

    public final GridAdapter adapter;
    public final GridAdapter.QualityViewHolder holder;

    public QualityItemClickListener(GridAdapter adapter, GridAdapter.QualityViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it follows the row if items shift.
        int position = holder.getLayoutPosition();
        JSONObject selected = adapter.qualities.getJSONObject(position);
        // A null entry leaves preferCode as it was, yet every row is still refreshed.
        if (selected != null) {
            adapter.preferCode = selected.getString("code");
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
