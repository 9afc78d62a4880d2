/*
 * Keeps the menu's pager in step with the title row. When a title gains selection, the pager jumps
 * without animation to the page at the same position, and the dialog reports that page's exposure.
 */
package app.tv.ui.playmenu;

import android.support.v7.widget.RecyclerView;

import com.youku.raptor.leanback.OnChildViewHolderSelectedListener;
import com.youku.tv.playmenu.PlayMenuDialog;

/**
 * A page title is selected: the pager shows that page, which is reported.
 */
public class ChildSelectedListener extends OnChildViewHolderSelectedListener {
    public final PlayMenuDialog dialog;

    public ChildSelectedListener(PlayMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition, boolean isSelected) {
        // Deselection callbacks and negative positions are ignored, so only a real newly selected
        // title changes the page.
        if (isSelected && dialog.mViewPager != null && position >= 0) {
            dialog.mViewPager.setCurrentItem(position, false);
            dialog.expPage(position);
        }
    }
}
