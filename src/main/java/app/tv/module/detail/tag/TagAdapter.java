/*
 * Keeps its own copy of the tags; setTags replaces it and rebinds every row, and each row is a
 * TextView built in code, so the binding can cast itemView to TextView.
 */
package app.tv.module.detail.tag;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.tv.resource.utils.ResUtil;
import com.youku.uikit.theme.DetailStyleProvider;
import com.yunos.tv.entity.ProgramTag;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail head's row of tags: each tag's name in a framed label.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.Holder> {
    /**
     * Filled only through setTags, which copies the given elements, so later changes to the
     * caller's list don't show.
     */
    public final List<ProgramTag> tags = new ArrayList<ProgramTag>();

    public void setTags(List<ProgramTag> newTags) {
        tags.clear();
        // A null list leaves the row empty.
        if (newTags != null) {
            tags.addAll(newTags);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        view.setTextColor(DetailStyleProvider.COLOR_DEFAULT);
        // Padding of 8 dp left and right and 2 dp top and bottom, converted to pixels.
        view.setPadding(ResUtil.dp2px(8), ResUtil.dp2px(2), ResUtil.dp2px(8), ResUtil.dp2px(2));
        view.setBackgroundColor(DetailStyleProvider.COLOR_BG);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(tags.get(position).name);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
