/*
 * Shows one focusable text item for each menu page, bound to the page's name. The item count and
 * positions follow the list given at construction.
 */
package app.tv.ui.playmenu.title;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.playmenu.model.PlayMenuPageItem;
import com.youku.tv.resource.utils.ResUtil;

import java.util.List;

import app.tv.module.common.util.FocusTextItem;

/**
 * The play menu's row of page titles.
 */
public class TitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RaptorContext raptorContext;
    public final List<PlayMenuPageItem> pages;

    public TitleAdapter(RaptorContext raptorContext, List<PlayMenuPageItem> pages) {
        this.raptorContext = raptorContext;
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item is built with the same fixed arguments and there is a single view type, so
        // any holder can be rebound to any position.
        TextView view = FocusTextItem.create(parent.getContext(), 20, 20, ResUtil.dp2px(40), 4, false);
        // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
        // It keeps nothing beyond itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Binding only replaces the text. The cast relies on onCreateViewHolder always creating
     * TextViews.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(pages.get(position).name);
    }
}
