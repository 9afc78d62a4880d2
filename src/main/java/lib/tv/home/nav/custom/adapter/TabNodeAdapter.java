/*
 * Builds plain TextView tabs in code and binds each to a node's title, marking the edit node as
 * selected. Each tab's holder handles its keys. OK goes to toggleEditMode, and arrows become an
 * index step from step(). A step either moves focus to the target tab or, for the edit node in
 * edit mode, moves that node within tabNodes. attachRecyclerView must be called before keys
 * arrive, since step() and both move paths read recyclerView.
 */
package lib.tv.home.nav.custom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.uikit.model.entity.ETabNode;

import java.util.Collections;
import java.util.List;

import lib.tv.home.nav.custom.data.CustomNavConfig;

/**
 * The navigation's tabs in a grid. The list's own keys move the focus between the tabs; in the
 * user's order (not the smart one) OK on a tab opens the edit mode for it, the arrows then move that
 * tab through the list, and OK again closes the edit mode with the new order. A key that leads out
 * of the grid's top goes to the listener.
 */
public class TabNodeAdapter extends RecyclerView.Adapter<TabNodeAdapter.TabViewHolder> {
    public interface Listener {
        void onOpenEditMode();

        void onCloseEditMode(List<ETabNode> tabNodes);

        /** A key the list leaves to the page. */
        void handleListKeyEvent(KeyEvent event);
    }

    /**
     * The caller's own list, reordered in place while editing; onCloseEditMode hands back this
     * same list.
     */
    public final List<ETabNode> tabNodes;
    public final Context context;
    public Listener listener;
    public RecyclerView recyclerView;
    public boolean editMode;
    /** The tab that moves in edit mode. */
    public ETabNode editNode;

    public TabNodeAdapter(List<ETabNode> tabNodes, Context context) {
        this.tabNodes = tabNodes;
        this.context = context;
        // Stable ids from getItemId let RecyclerView match holders to nodes across refresh and
        // moves.
        setHasStableIds(true);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Turning edit mode off also drops editNode. Nothing is rebound here, so call refresh
     * afterwards to update the highlight.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            editNode = null;
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return tabNodes.get(position).id.hashCode();
    }

    @Override
    public int getItemCount() {
        return tabNodes.size();
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // One dp in pixels, taken once and multiplied: 56 dp tall, with 8 dp margins and corner
        // radius.
        int dp = ResourceKit.getGlobalInstance().dpToPixel(1);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 56 * dp);
        params.setMargins(8 * dp, 8 * dp, 8 * dp, 8 * dp);
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(20);
        view.setFocusable(true);
        StateListDrawable background = new StateListDrawable();
        // The first matching state wins, so a selected tab stays orange even while focused. The
        // empty state set matches everything, so it must come last.
        background.addState(new int[]{android.R.attr.state_selected}, shape(0xFFFF8A00, 8 * dp));
        background.addState(new int[]{android.R.attr.state_focused}, shape(0xFF1E6FD9, 8 * dp));
        background.addState(new int[0], shape(0x1AE1E5FF, 8 * dp));
        view.setBackground(background);
        return new TabViewHolder(view);
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        ETabNode node = tabNodes.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(node.title);
        // Only the edit node, and only in edit mode, shows the selected state; nodes are compared
        // by identity.
        view.setSelected(editMode && node == editNode);
        view.setTextColor(Color.WHITE);
    }

    public class TabViewHolder extends RecyclerView.ViewHolder implements View.OnKeyListener {
        public TabViewHolder(View itemView) {
            super(itemView);
            itemView.setOnKeyListener(this);
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            int position = getAdapterPosition();
            // A holder that is being removed or is not bound has no position, so the key is left
            // to normal handling.
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            // OK acts on key-up only, but the down event is consumed too, so the default click
            // handling sees neither half.
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    toggleEditMode(position);
                }
                return true;
            }
            int step = step(keyCode);
            // Keys other than the four arrows fall through unhandled.
            if (step == 0) {
                return false;
            }
            int target = position + step;
            // A target outside the list is consumed, so these arrows never take focus out of the
            // grid. Only up goes to the listener, both its down and its up. With 4 columns, up on
            // position 2 gives -2.
            if (target < 0 || target >= tabNodes.size()) {
                // out of the grid: up from its first row is the page's
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && listener != null) {
                    listener.handleListKeyEvent(event);
                }
                return true;
            }
            // Moves happen on key-down only. Held keys repeat as down events, so holding an arrow
            // keeps moving.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (editMode && tabNodes.get(position) == editNode) {
                    // Remove then add is a move: in [A,B,C,D,E], moving B at index 1 down by 3
                    // columns to index 4 gives [A,C,D,E,B]. scrollToPosition keeps the moved tab
                    // in view.
                    ETabNode moved = tabNodes.remove(position);
                    tabNodes.add(target, moved);
                    notifyItemMoved(position, target);
                    recyclerView.scrollToPosition(target);
                } else {
                    // Focus moves only to a target that is laid out; otherwise the key is consumed
                    // without a move.
                    RecyclerView.ViewHolder next = recyclerView.findViewHolderForAdapterPosition(target);
                    if (next != null) {
                        next.itemView.requestFocus();
                    }
                }
            }
            return true;
        }
    }

    /** How far an arrow moves in the grid. */
    private int step(int keyCode) {
        // Up and down step by a whole row: the GridLayoutManager's span count, or 1 with any other
        // layout manager. With 5 columns, down from 3 goes to 8, and left from 5 goes to 4, the
        // end of the row above.
        int columns = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount() : 1;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return -1;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return 1;
            case KeyEvent.KEYCODE_DPAD_UP:
                return -columns;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return columns;
            default:
                return 0;
        }
    }

    /** The smart order is the server's: only the user's order is edited. */
    private void toggleEditMode(int position) {
        // In smart order OK does nothing, though onKey still consumes the key.
        if (CustomNavConfig.getInstance().isAIMode()) {
            return;
        }
        if (!editMode) {
            // Edit mode is set directly, and editNode becomes the tab on which OK was pressed.
            editMode = true;
            editNode = tabNodes.get(position);
            if (listener != null) {
                listener.onOpenEditMode();
            }
        } else {
            // setEditMode(false) also clears editNode before the listener receives the reordered
            // list.
            setEditMode(false);
            if (listener != null) {
                listener.onCloseEditMode(tabNodes);
            }
        }
        // Rebinds all tabs so the selected highlight follows the new state.
        refresh();
    }
}
