/*
 * Keeps the menu dialog's tab list and its page pager in step. Any focus change along the tab list
 * moves the pager to the same position without animation. A selection also records the index on
 * the dialog and redraws the old and new tabs.
 */
package app.menu.panel;

import android.view.View;

import com.youku.raptor.framework.layout.RecyclerView;

public class ItemSelectListener implements RecyclerView.OnItemListener {
    final MenuDialog menuDialog ;

    public ItemSelectListener(MenuDialog menuDialog){
        this.menuDialog = menuDialog;
    }

    @Override
    public void onItemSelected(RecyclerView parent, View itemView, boolean selected, final int position) {
        MenuDialog.getPager(menuDialog).setCurrentItem(position, false);
        if (selected){
            MenuDialog.setSelectedIndex(menuDialog,position);
            // Read before it is overwritten so the old highlight can be redrawn; moving from tab 2
            // to tab 4 notifies rows 2 and 4.
            int previousIndex = MenuDialog.getItemAdapter(menuDialog).getSelectedIndex();
            MenuDialog.getItemAdapter(menuDialog).setSelectedIndex(position);
            MenuDialog.getItemAdapter(menuDialog).notifyItemChanged(previousIndex);
            MenuDialog.getItemAdapter(menuDialog).notifyItemChanged(position);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position) {
    }
}
