package app.download.list.item;

import android.view.View;

/**
 * Passes focus changes of a grid tile to the tile's focus view so it can show or clear its focused
 * look.
 */
public class LocalItemFocusListener implements View.OnFocusChangeListener{
    public final ItemActionHost adapter;
    public final GridItemHolder holder;

    public LocalItemFocusListener(ItemActionHost adapter, GridItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        holder.focusView.handleFocusState(hasFocus);
    }
}
