/*
 * Passes the clicked row's item text to the dialog's select listener, if one is set. The dialog is
 * then dismissed in either case, after that listener returns.
 */
package app.selfcheck.listeners;

import android.view.View;

public class ItemClickListener implements SelectionAdapter.OnItemClickCallback {
    public final SelectionDialog owner;

    public ItemClickListener(SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (SelectionDialog.getListener(owner) != null) {
            String result = SelectionDialog.getItems(owner).get(position);
            SelectionDialog.getListener(owner).onSelect(result);
        }
        owner.dismiss();
    }
}
