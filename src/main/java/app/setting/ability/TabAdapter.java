/*
 * Adapter for the setting tab list of ETabNode entries. onCreateViewHolder gives each row a
 * state-based rounded background and focus parameters. onBindViewHolder copies the adapter's
 * list-focus flag and the panel's selected position into the TabViewHolder before binding the
 * title. Each holder keeps a dirty flag, so updateFocusState restyles text only after a state
 * change. setListFocusState, driven by ListFocusListener, updates attached rows in place without
 * rebinding.
 */
package app.setting.ability;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRender;
import com.youku.raptor.framework.focus.params.FocusParams;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.raptor.leanback.BaseGridView;
import com.youku.raptor.leanback.VerticalGridView;
import com.youku.tv.resource.utils.BoldTextStyleUtils;
import com.youku.tv.resource.utils.DimenTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.view.ViewUtils;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.model.entity.ETabNode;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public BaseGridView mGridView;

    public RaptorContext mContext;
    public SetTabListForm panel;
    public LayoutInflater mInflater;
    public List<ETabNode> mItems;
    /**
     * Holds the last focus state pushed by setListFocusState. onBindViewHolder copies it into rows
     * bound later, such as rows scrolled into view.
     */
    public boolean mListFocused = false;

    public TabAdapter(RaptorContext context, VerticalGridView gridView, SetTabListForm formPanel) {
        mContext = context;
        mInflater = (LayoutInflater)context.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mGridView = gridView;
        panel = formPanel;
    }

    public static SetTabListForm getPanel(TabAdapter adapter) {
        return adapter.panel;
    }

    /**
     * Returns null for a missing list or an out-of-range position instead of throwing.
     */
    public ETabNode getItem(int position) {
        if (mItems == null) {
            return null;
        }
        if (position < 0 || position >= mItems.size()) {
            return null;
        }
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return null != mItems ? mItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        TabViewHolder itemHolder = (TabViewHolder) holder;
        ETabNode node = getItem(position);
        itemHolder.setListFocused(mListFocused);
        // Selection comes from the panel's selected position, not from adapter state.
        itemHolder.setSelected(panel.getSelectedPosition() == position);
        itemHolder.bind(node);
        // setOnFocusChangeListener replaces the previous listener, so a recycled view gets one
        // tied to its new position.
        itemHolder.itemView.setOnFocusChangeListener(new TabFocusListener(this, position));
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        // UI
        public RaptorContext context;
        public TextView titleView;
        /**
         * Starts true so the first updateFocusState applies a style. The setters raise it only
         * when a value actually changes, which lets updateFocusState skip redundant restyling.
         */
        public boolean needsRefresh = true;
        public boolean listFocused = false;
        public boolean selected = false;

        public TabViewHolder(RaptorContext context, View base) {
            super(base);

            this.context = context;
            titleView = (TextView) base.findViewById(R.id.tab_name);
        }

        public void bind(ETabNode node) {
            // A recycled row may still carry the focus scale from earlier use, so unselected rows
            // are reset to 1.
            if(!selected) {
                itemView.setScaleX(1.f);
                itemView.setScaleY(1.f);
            }
            titleView.setText(node.title);
            needsRefresh = true;
            updateFocusState();
        }

        public void setListFocused(boolean focused) {
            if (listFocused != focused) {
                listFocused = focused;
                needsRefresh = true;
            }
        }

        public void setSelected(boolean active) {
            if (this.selected != active) {
                this.selected = active;
                needsRefresh = true;
            }
        }

        public void updateFocusState() {
            if (!needsRefresh) {
                return;
            }
            needsRefresh = false;

            // Touch mode forces the focused palette, but the touch-mode config check runs after it
            // and wins, forcing it off. The overridden value is stored in listFocused, so later
            // setListFocused calls compare against it.
            if (titleView.isInTouchMode()) {
                listFocused = true;
            }

            if (SettingEnvConfig.getInstance().isTouchModeEnabled()) {
                listFocused = false;
            }

            // Selected rows are bold, tinted tertiary_inverse while the list has focus and brand
            // otherwise.
            if (selected) {
                BoldTextStyleUtils.setFakeBoldText(titleView, true);
                titleView.setTextColor(ResUtil.getColor(listFocused ? R.color.ykn_tertiary_inverse : R.color.ykn_brand));
            } else {
                BoldTextStyleUtils.setFakeBoldText(titleView, false);
                titleView.setTextColor(ResUtil.getColor(R.color.ykn_primary_info));
            }
        }

    }

    public void setListFocusState(boolean hasFocus) {
        this.mListFocused = hasFocus;
        // Only currently attached children are walked; rows bound later pick up mListFocused in
        // onBindViewHolder. Setting activated drives the activated layer of the cornerDrawable
        // background.
        for (int i = 0; i < mGridView.getChildCount(); i++) {
            View child = mGridView.getChildAt(i);
            RecyclerView.ViewHolder holder = mGridView.getChildViewHolder(child);
            if (holder instanceof TabViewHolder) {
                TabViewHolder itemHolder = (TabViewHolder)holder;

                itemHolder.itemView.setActivated(panel.getSelectedPosition()==itemHolder.getAdapterPosition());
                itemHolder.setSelected(panel.getSelectedPosition()==itemHolder.getAdapterPosition());
                itemHolder.setListFocused(mListFocused);
                itemHolder.updateFocusState();
            }
        }
    }

    /**
     * Only swaps the list reference; no change notification is sent here.
     */
    public void setItems(List<ETabNode> items) {
        this.mItems = items;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(mInflater, R.layout.set_tab_item_layout, parent, false);
        itemView.setClickable(true);
        ViewUtils.setBackground(itemView, defaultBackground());

        FocusParams focusParams = new FocusParams();
        // With touch mode enabled in config, the background selector is removed and no scale
        // applies. Otherwise rows scale to 1.05 only when UIKitConfig.FUNC_ITEM_SCALE_VALUE
        // exceeds 1.
        if(SettingEnvConfig.getInstance().isTouchModeEnabled()) {
            focusParams.getScaleParam().enableScale(false);
            ViewUtils.setBackground(itemView, null);
        } else {
            if (UIKitConfig.FUNC_ITEM_SCALE_VALUE > 1) {
                focusParams.getScaleParam().enableScale(true);
                focusParams.getScaleParam().setScale(1.05f, 1.05f);
            } else {
                focusParams.getScaleParam().enableScale(false);
            }
        }

        focusParams.getSelectorParam().setAtBottom(true);
        FocusRender.setFocusParams(itemView, focusParams);

        return new TabViewHolder(mContext, itemView);
    }

    public static Drawable defaultBackground() {
        float smallRadius = DimenTokenUtil.getDimension("radius_small");
        return cornerDrawable(smallRadius, smallRadius, smallRadius, smallRadius);
    }

    /**
     * GradientDrawable takes eight radii as x,y pairs in the order top-left, top-right,
     * bottom-right, bottom-left, so each corner value is repeated. StateListDrawable uses the
     * first matching state set, so a focused row shows the selector color even when it is
     * activated. The empty state set must stay last as the fallback.
     */
    public static Drawable cornerDrawable(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        GradientDrawable selectDrawable = new GradientDrawable();
        GradientDrawable activateDrawable = new GradientDrawable();
        float[] radii = {leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom};
        selectDrawable.setCornerRadii(radii);
        selectDrawable.setColor(ResUtil.getColor(R.color.k_menu_selector_color));
        activateDrawable.setCornerRadii(radii);
        activateDrawable.setColor(ResUtil.getColor(R.color.ykn_selected_fill));

        ColorDrawable defaultDrawable = new ColorDrawable(ResourceKit.getGlobalInstance().getColor(R.color.k_transparent));

        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_focused}, selectDrawable);
        selector.addState(new int[]{android.R.attr.state_activated}, activateDrawable);
        selector.addState(new int[] {}, defaultDrawable);
        return selector;
    }
}
