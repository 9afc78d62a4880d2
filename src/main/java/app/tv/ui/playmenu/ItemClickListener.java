/*
 * When a title in the row is clicked, switches the pager without animation to that title's page
 * and moves the focus into the pager.
 */
package app.tv.ui.playmenu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youku.raptor.leanback.BaseGridView;
import com.youku.tv.playmenu.PlayMenuDialog;

/**
 * A page title is clicked: the focus goes down into its page.
 */
public class ItemClickListener implements BaseGridView.OnItemClickListener {
    public final PlayMenuDialog dialog;

    public ItemClickListener(PlayMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        if (dialog.mViewPager != null) {
            // The page is switched before the focus request, so the pager already shows the
            // clicked page when it takes the focus.
            dialog.mViewPager.setCurrentItem(position, false);
            dialog.mViewPager.requestFocus();
        }
    }
}
