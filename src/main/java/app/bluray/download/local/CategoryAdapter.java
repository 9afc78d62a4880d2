/*
 * Supplies a fixed list of three category labels to a RecyclerView. Each row is inflated from one
 * layout and shows its label in a CheckedTextView. The row gets the shared scale-on-focus effect
 * when its holder is made.
 */
package app.bluray.download.local;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

import app.bluray.playability.FocusUtil;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public List<String> categories;

    /**
     * Labels are fixed at construction, so getItemCount is always 3 unless categories is changed
     * from outside.
     */
    public CategoryAdapter() {
        categories = new ArrayList<>();
        categories.add("全部");
        categories.add("电影");
        categories.add("电视剧");
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        String category = categories.get(position);
        holder.label.setText(category);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Inflates through the plugin redirect inflater rather than calling LayoutInflater.inflate
     * directly, and does not attach the view to parent.
     */
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()),
                2131427813, parent, false);
        return new CategoryViewHolder(view);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CheckedTextView label;

        /**
         * Resolves the label once per holder, so each bind only sets text.
         */
        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(2131298314);
            FocusUtil.applyScaleFocus(itemView);
        }
    }
}
