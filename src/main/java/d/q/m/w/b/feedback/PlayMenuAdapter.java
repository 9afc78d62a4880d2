/*
 * Adapts a list of PlayMenuItem entries to RecyclerView rows, each showing a title, an optional
 * subtitle and a check icon on the selected row. updateFlags scans the list once to record whether
 * it spans several groups and whether any row shows a subtitle. PlayMenuDecoration reads these
 * flags and the group-boundary helpers to draw group headers and gaps. Each created row gets a
 * PlayMenuFocusListener and a PlayMenuClickListener. They look up the adapter's focusListener and
 * clickListener when an event fires, so those listeners can be set or replaced after rows exist.
 */
package d.q.m.w.b.feedback;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbetra.agileplugin.redirect.Resources;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.resource.utils.ResUtil;

import java.util.List;

import play.menu.model.PlayMenuItem;

/**
 * 播放菜单列表适配器
 */
public class PlayMenuAdapter extends RecyclerView.Adapter<PlayMenuAdapter.ItemViewHolder> {


    /**
     * May be null, in which case the adapter reports no rows. After replacing it, call updateFlags
     * so the group and subtitle flags match the new list.
     */
    @Nullable
    public List<PlayMenuItem> items;

    /**
     * Position whose check icon is shown. The initial value, -1, matches no row, so nothing is
     * checked. Setting it does not notify the RecyclerView.
     */
    public int selectedIndex = -1;

    public RaptorContext context;


    /**
     * Both flags are derived by updateFlags and go stale if items changes without another call.
     */
    public boolean hasMultipleGroups = false;
    public boolean hasSubNames = false;

    @Nullable
    public ItemClickListener clickListener;

    /**
     * Unlike clickListener, no setter for it appears in this class. PlayMenuFocusListener forwards
     * focus changes to it only when it is non-null.
     */
    public ItemFocusListener focusListener;

    public PlayMenuAdapter(@Nullable List<PlayMenuItem> items, RaptorContext raptorContext) {
        this.context = raptorContext;
        this.items = items;
        updateFlags();
    }

    /**
     * These static accessors let the per-row listeners read the adapter's current listener at each
     * event, rather than one captured when the row was created.
     */
    public static ItemFocusListener getFocusListener(PlayMenuAdapter adapter) {
        return adapter.focusListener;
    }

    public static ItemClickListener getClickListener(PlayMenuAdapter adapter) {
        return adapter.clickListener;
    }

    /**
     * 文字颜色：获得焦点时与普通状态不同
     */
    public static ColorStateList createTextColors() {
        // The focused state is listed first because a ColorStateList returns the color of the
        // first state set that matches. The empty set matches any state, so it acts as the
        // default.
        int[] colors = {ResUtil.getColor(2131099725), ResUtil.getColor(2131099857)};
        int[][] states = {{android.R.attr.state_focused}, new int[0]};
        return new ColorStateList(states, colors);
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public boolean hasSubNames() {
        return hasSubNames;
    }

    public boolean hasMultipleGroups() {
        return hasMultipleGroups;
    }

    public void updateFlags() {
        // Both flags are reset first, so a call on a shorter or null list cannot leave a stale
        // true.
        hasMultipleGroups = false;
        hasSubNames = false;
        if (items != null) {
            // -1 marks that no previous item has been seen yet, so the first item never counts as
            // a group change. Example: groupIds 1, 1, 2 set hasMultipleGroups at the third item,
            // where pre is 1.
            int pre = -1;
            for (PlayMenuItem item : items) {
                if (!hasMultipleGroups) {
                    if (pre != -1 && pre != item.groupId) {
                        hasMultipleGroups = true;
                    }
                }
                // Subtitles of items in the "画面比例" group are excluded, which matches
                // onBindViewHolder always hiding them.
                if (!hasSubNames && !TextUtils.isEmpty(item.subName) && !"画面比例".equals(item.groupName)) {
                    hasSubNames = true;
                }
                // Once both flags are true, no later item can change them, so the scan stops
                // early.
                if (hasMultipleGroups && hasSubNames) {
                    break;
                }
                pre = item.groupId;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static Drawable getItemBackground() {
        return createItemBackground();
    }

    /**
     * A new StateListDrawable is built on each call, so every row gets its own instance. The
     * focused drawable is added before the empty-state entry because the first matching state wins
     * and the empty set matches everything.
     */
    public static Drawable createItemBackground() {
        ResUtil.dp2px(4.0F);
        Drawable normal = Resources.getDrawable(Raptor.getAppCxt().getResources(), 2131231025);
        Drawable focused = Resources.getDrawable(Raptor.getAppCxt().getResources(), 2131231929);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focused);
        stateListDrawable.addState(new int[]{}, normal);
        return stateListDrawable;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()), 2131427559, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        // Listeners are attached once per holder and read the holder's layout position when they
        // fire, so a recycled row needs no listener rebinding.
        itemView.setOnFocusChangeListener(new PlayMenuFocusListener(this, holder));
        itemView.setOnClickListener(new PlayMenuClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Assumes items is non-null, which holds whenever getItemCount has returned a positive
        // count.
        PlayMenuItem item = items.get(position);

        // The title goes through formatAudioLabel, so known raw labels such as "AAC" show their
        // mapped text.
        holder.titleView.setText(formatAudioLabel(item.name));

        // Rows in the "画面比例" group never show a subtitle, even when subName is set. Other rows
        // show it only when it is non-empty. Every branch sets visibility because the holder may
        // be a reused one.
        if ("画面比例".equals(item.groupName)) {
            holder.subtitleView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(item.subName)) {
            holder.subtitleView.setText(item.subName);
            holder.subtitleView.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }

        if (this.selectedIndex == position) {
            // findViewById returns null when the inflated layout lacks the view, hence the guard.
            // Both branches set visibility so a recycled row does not keep an old check.
            if (holder.checkIcon != null) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.checkIcon != null) {
                holder.checkIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A row starts a group when it is the first row or its groupId differs from the previous
     * row's. Example: groupIds 1, 1, 2 give starts at positions 0 and 2.
     */
    public boolean isGroupStart(int position) {
        if (position == 0) {
            return true;
        }
        return (items.get(position - 1).groupId != items.get(position).groupId);
    }

    /**
     * Mirror of isGroupStart: the last row always ends a group. With groupIds 1, 1, 2, positions 1
     * and 2 are ends.
     */
    public boolean isGroupEnd(int position) {
        if (position == items.size() - 1) {
            return true;
        }
        int gid = items.get(position).groupId;
        return !(items.get(position + 1).groupId == gid);
    }

    /**
     * Returns the group name, not the row's own name. PlayMenuDecoration draws it as the header
     * above a group's first row.
     */
    public String getItemText(int position) {
        return items.get(position).groupName;
    }

    public void setClickListener(@Nullable ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {

        /**
         * Called when a short click is called on a clickable list item.
         *
         * @param adapter  The adapter that this event relates to.
         * @param view     The view that was clicked.
         * @param position The adapter position that was clicked.
         */
        void onItemClick(@NonNull PlayMenuAdapter adapter, @NonNull View view, int position);
    }

    public interface ItemFocusListener {

        /**
         * Called when the focus of a list item changes.
         *
         * @param view     The view whose focus changed.
         * @param hasFocus Whether the view now has focus.
         * @param holder   The holder of the item.
         */
        void onItemFocusChanged(@NonNull View view, boolean hasFocus, @NonNull ItemViewHolder holder);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView subtitleView;
        public ImageView checkIcon;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131297351);
            subtitleView = itemView.findViewById(2131297353);
            checkIcon = itemView.findViewById(2131297352);
            // background
            ViewCompat.setBackground(itemView, getItemBackground());
            titleView.setTextColor(createTextColors());
            subtitleView.setTextColor(createTextColors());
        }
    }

    /**
     * Maps a few known labels to display text and returns any other label unchanged. A switch on a
     * null String throws NullPointerException, so audioLabel must be non-null.
     */
    public static String formatAudioLabel(String audioLabel) {
        switch (audioLabel) {
            case "SDR":
                return "SDR";
            case "HDR10":
                return "HDR10";
            case "杜比":
                return "Dolby Vision";
            case "AAC":
                return "立体声";
            case "DOLBY":
                return "Dolby Audio";
            case "DTS":
                return "DTS HD";
            default:
                return audioLabel;
        }
    }

}
