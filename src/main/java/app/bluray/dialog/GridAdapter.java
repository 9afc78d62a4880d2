/*
 * Lists quality options from a fastjson array and tracks one selection. The constructor preselects
 * the entry whose code equals the configured preferred code, or else the first entry. A click
 * moves the selection and updates preferCode, and binding draws the check mark on the row whose
 * code matches preferCode. getSelectedCode returns preferCode, so preferCode and selectedIndex
 * have to be changed together.
 */
package app.bluray.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yunos.tv.config.BusinessConfig;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.QualityViewHolder> {
    public Context context;
    public JSONArray qualities;
    /**
     * Starts at -1, but the constructor always replaces it with the matched index or 0.
     */
    public int selectedIndex = -1;
    public String preferCode;

    public GridAdapter(Context context, JSONArray qualities) {
        this.context = context;
        this.qualities = qualities;
        preferCode = BusinessConfig.getPreferZrealHDR();
        boolean find = false;
        String firstCode = null;
        // Stops at the first entry whose code equals the configured code; null entries are
        // skipped, and a null first entry leaves firstCode null.
        for (int i = 0, size = qualities.size(); i < size; i++) {
            JSONObject obj = this.qualities.getJSONObject(i);
            if (obj == null) {
                continue;
            }
            String code = obj.getString("code");
            if (i == 0) {
                firstCode = code;
            }
            if (!TextUtils.isEmpty(preferCode) && TextUtils.equals(preferCode, code)) {
                find = true;
                selectedIndex = i;
                break;
            }
        }
        // With no match, or an empty list, the first entry is selected; for an empty list
        // preferCode becomes null, so getSelectedCode returns null even though selectedIndex is 0.
        if (!find) {
            preferCode = firstCode;
            selectedIndex = 0;
        }
    }

    @NonNull
    @Override
    public QualityViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        View view = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_quality, parent, false);
        QualityViewHolder holder = new QualityViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinds the old row on a later layout pass, after preferCode below has changed,
                // so onBindViewHolder hides that row's check mark.
                notifyItemChanged(selectedIndex);
                selectedIndex = holder.getAdapterPosition();
                holder.checkView.setVisibility(View.VISIBLE);
                preferCode = qualities.getJSONObject(selectedIndex).getString("code");
            }
        });
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull QualityViewHolder holder, int position) {
        JSONObject info = qualities.getJSONObject(position);
        // Hidden first because holders are recycled; only the row matching preferCode turns it
        // back on, and that row also records its position as selectedIndex.
        holder.checkView.setVisibility(View.GONE);
        if (info != null) {
            String name = info.getString("name");
            holder.nameView.setText(toDisplayName(name));
            if (!TextUtils.isEmpty(preferCode)) {
                if (TextUtils.equals(preferCode, info.getString("code"))) {
                    holder.checkView.setVisibility(View.VISIBLE);
                    selectedIndex = holder.getAdapterPosition();
                }
            }
        }
    }

    /**
     * Receives the quality name and maps it to a display label, e.g. "DTS" to "DTS HD"; unknown
     * names come back unchanged, and a null name makes the String switch throw
     * NullPointerException.
     */
    public final String toDisplayName(String code) {
        switch (code) {
            case "SDR":
                return "SDR";
            case "HDR10":
                return "HDR10";
            case "杜比":
                return "Dolby Vision";
            case "AAC":
                return "环绕声";
            case "DOLBY":
                return "Dolby Audio";
            case "DTS":
                return "DTS HD";
        }
        return code;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getItemCount() {
        return qualities == null ? 0 : qualities.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns preferCode rather than reading the row at selectedIndex, so it relies on the two
     * being kept in step.
     */
    public String getSelectedCode() {
        return getSelectedIndex() != -1 ? preferCode : null;
    }

    static class QualityViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView hintView;
        public ImageView checkView;

        public QualityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.name_view);
            this.hintView = itemView.findViewById(R.id.hint_view);
            this.checkView = itemView.findViewById(R.id.check_view);
        }
    }
}
