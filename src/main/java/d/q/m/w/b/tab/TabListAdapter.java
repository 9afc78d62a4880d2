/*
 * RecyclerView adapter for menu title tabs, binding each VideoMenuItem's name into a YKTextView.
 * The tab at selectedIndex is marked selected with its own colours, bold text and a larger size.
 * An empty list still reports one row, which getItem turns into null so binding skips it.
 * Backgrounds and text colours are state lists that react to focus.
 */
package d.q.m.w.b.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.common.video.VideoMenuItem;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKTextView;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.ArrayList;
import java.util.List;

/*
 * 标题Tab适配器，支持RecyclerView
 */
public class TabListAdapter extends RecyclerView.Adapter<TabListAdapter.TabViewHolder> {

    public List<VideoMenuItem> items = new ArrayList<>();
    public com.youku.raptor.framework.layout.RecyclerView recyclerView;
    public RaptorContext raptorContext;
    public Context androidContext;
    public int selectedIndex = 0;
    public AdapterRef adapterRef;
    
    /**
     * The caller's list is kept by reference, and adapterRef is pointed back at this adapter.
     */
    public TabListAdapter(RaptorContext raptorContext, List<VideoMenuItem> items) {
        this.raptorContext = raptorContext;
        this.androidContext = raptorContext.getContext();
        adapterRef = new AdapterRef();
        adapterRef.setAdapter(this);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public void setRecyclerView(com.youku.raptor.framework.layout.RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(
                LayoutInflater.from(androidContext),
                R.layout.ykl_video_menu_title_tab, parent, false);
        LogProviderAsmProxy.v("TitleTabListAdapter", "onCreateViewHolder viewType:" + viewType);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        YKTextView title = holder.titleView;
        // 获取Item对应文字
        VideoMenuItem item = getItem(position);
        if(item == null) {
            return;
        }
        String name = item.getName();
        title.setText(name);
        // The ratio item is matched by identity with the shared constant and gets a fixed label in
        // place of its name.
        if(item == VideoMenuItem.ITEM_TYPE_ratio) {
            title.setText("画幅");
        }
        title.setSelected(selectedIndex == position);
        if(selectedIndex == position) {
            title.setTextColor(getSelectedTextColor());
            title.enableBoldText(true);
            // Selected tabs use 26.67dp; the others use 36 * 2 / 3, which is 24dp in integer math.
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26.67F);
        } else {
            title.setTextColor(getNormalTextColor());
            title.enableBoldText(false);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36 * 2 / 3);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All tabs share one layout, so a single view type is used.
        return 0;
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {

        public YKTextView titleView;

        public TabViewHolder(View itemView) {
            super(itemView);
            titleView = (YKTextView) itemView.findViewById(R.id.tab_title);
            // Each holder gets its own StateListDrawable, since one drawable instance is built per
            // call.
            itemView.setBackgroundDrawable(createItemBackground());
        }
    }

    public void setSelectedIndex(int index) {
        // Nothing is redrawn here; callers must notify the adapter for the new selection to show.
        selectedIndex = index;
    }

    public int getCount() {
        // Returns 1 for an empty list, so one placeholder row is always laid out.
        return items.size() == 0 ? 1 : items.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public VideoMenuItem getItem(int position) {
        // Negative or too-large positions return null instead of throwing.
        return items != null && position < items.size() && position >= 0 ? items.get(position) : null;
    }

    public static ColorStateList getNormalTextColor() {
        // ColorStateList takes the first matching state set, so the focused entry must precede the
        // empty set, which matches every state.
        int colors[] = new int[] { ResUtil.getColor(R.color.tab_title_focus),
                ResUtil.getColor(R.color.tab_title_text2) };
        int states[][] = new int[][] {
                new int[] { android.R.attr.state_focused },
                new int[0]
        };
        return new ColorStateList(states, colors);
    }

    public static ColorStateList getSelectedTextColor() {
        // Same focus colour as the normal tabs; only the unfocused colour differs for the selected
        // tab.
        int colors[] = new int[] { ResUtil.getColor(R.color.tab_title_focus),
                ResUtil.getColor(R.color.tab_selected_title_text) };
        int states[][] = new int[][] {
                new int[] { android.R.attr.state_focused },
                new int[0]
        };
        return new ColorStateList(states, colors);
    }

    public static Drawable createItemBackground() {
        ResUtil.dp2px(28.0F);
        // Focused tabs show the gradient drawable; all other states map to a null drawable, so
        // they have no background.
        Drawable focused = ResUtil.getDrawable(R.drawable.item_bg_gradient_feedback_select);
        int[] focusedState = new int[] {
                android.R.attr.state_focused
        };
        Drawable normal = null;
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(focusedState, focused);
        int[] normalState = new int[0];
        stateListDrawable.addState(normalState, normal);
        return stateListDrawable;
    }
}
