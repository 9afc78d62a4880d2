/*
 * Styles the rows of a SelectionDialog list as the selection moves. The newly selected row's text
 * view takes the focus render's focus, the dialog's focus drawable and dark bold text. A row
 * losing selection is reset to no background, a color from resources and normal weight.
 */
package app.selfcheck.listeners;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.youku.raptor.leanback.OnChildViewHolderSelectedListener;
import com.youku.uikit.utils.ViewUtil;
import com.yunos.tv.utils.ResUtils;

public class ChildHolderSelectedListener extends OnChildViewHolderSelectedListener {
    public final SelectionDialog owner;

    public ChildHolderSelectedListener(SelectionDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position,
            int subPosition, boolean newFocus) {
        super.onChildViewHolderSelected(parent, child, position, subPosition, newFocus);
        // Every holder passed in must be a SelectionAdapter.ItemViewHolder, or this cast throws
        // ClassCastException. The superclass handling runs first, before any restyling.
        TextView textView = ((SelectionAdapter.ItemViewHolder) child).textView;

        if (newFocus) {
            SelectionDialog.getFocusRootLayout(owner).getFocusRender().clearCurrentFocus();
            SelectionDialog.getFocusRootLayout(owner).getFocusRender().requestFocus(textView);
            textView.setBackgroundDrawable(SelectionDialog.getFocusDrawable(owner));
            textView.setTextColor(0xFF111111);
            ViewUtil.enableBoldText(textView, true);
        } else {
            textView.setBackgroundDrawable(null);
            textView.setTextColor(ResUtils.getColor(2131100196));
            ViewUtil.enableBoldText(textView, false);
        }
    }
}
