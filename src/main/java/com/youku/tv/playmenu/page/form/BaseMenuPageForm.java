/*
 * Wraps a PlayMenuPageItem in a horizontal grid whose adapter reads the page's items list
 * directly, so loadData only refreshes the grid after the caller has changed mPage.items. Clicks
 * from the grid and from asrClick both go through click, which runs the entry's action. release
 * takes the adapter off the grid.
 */
package com.youku.tv.playmenu.page.form;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youku.arch.beast.R;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.leanback.HorizontalGridView;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.tv.playmenu.model.PlayMenuItemBase;
import com.youku.tv.playmenu.model.PlayMenuPageItem;
import com.youku.tv.playmenu.widget.MenuItemBindView;
import com.youku.tv.resource.utils.ResUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the play menu: its entries in a row; a clicked entry does what it does. Voice names
 * an entry by its name.
 */
public class BaseMenuPageForm {
    public final RaptorContext mRaptorContext;
    public final PlayMenuPageItem mPage;
    public final HorizontalGridView mContentView;
    public final Adapter mAdapter = new Adapter();

    public BaseMenuPageForm(RaptorContext raptorContext, PlayMenuPageItem page) {
        mRaptorContext = raptorContext;
        mPage = page;
        // The grid is built in code, with a 16dp gap between entries that ResUtil converts to
        // pixels.
        mContentView = new HorizontalGridView(raptorContext.getContext());
        mContentView.setItemMargin(ResUtil.dp2px(16));
        mContentView.setAdapter(mAdapter);
    }

    public View getContentView() {
        return mContentView;
    }

    public int getId() {
        // The page's id is the id of its VideoMenuItem.
        return mPage.id.getId();
    }

    /** Shows the page's entries as they are now. */
    public void loadData() {
        mAdapter.notifyDataSetChanged();
    }

    /** The page came in sight. */
    public void expPage() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", mPage.name);
        // The report goes out under the page name "YingshiDetail" with no TBS info, and its page
        // parameter carries the tab's name.
        UTReporter.getGlobalInstance().reportExposureEvent("exp_play_menu_page", params, "YingshiDetail", null);
    }

    /** Voice named an entry: the entry of that name is clicked. */
    public boolean asrClick(String text) {
        // Entries are checked in order, and only the first whose name matches exactly is clicked;
        // TextUtils.equals counts two nulls as equal, so a null text matches an entry that has no
        // name.
        for (PlayMenuItemBase item : mPage.items) {
            if (TextUtils.equals(item.name, text)) {
                click(item);
                return true;
            }
        }
        return false;
    }

    public void click(PlayMenuItemBase item) {
        // Clicking an entry that has no action does nothing.
        if (item.action != null) {
            item.action.run();
        }
    }

    public void release() {
        mContentView.setAdapter(null);
    }

    public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mPage.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // onBindViewHolder casts this layout's root to MenuItemBindView, so the root must be
            // one.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playmenu_recommend_item, parent, false);
            // RecyclerView.ViewHolder is abstract, which is why an empty anonymous subclass is
            // used.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((MenuItemBindView) holder.itemView).bind(mPage.items.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than at bind, because
                    // entries may move after binding; a holder that is no longer bound returns -1,
                    // and that index and any out-of-range one are skipped.
                    int index = holder.getAdapterPosition();
                    if (index >= 0 && index < mPage.items.size()) {
                        click(mPage.items.get(index));
                    }
                }
            });
        }
    }
}
