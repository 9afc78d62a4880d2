/*
 * Styles disk chooser rows as the RecyclerView selection moves. A selected, focused row's label
 * takes the chooser's focus background, a brown token colour and bold text. Otherwise the label
 * gets no background, the fixed unfocused colour and normal weight.
 */
package app.bluray.dialog;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.youku.raptor.leanback.OnChildViewHolderSelectedListener;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.uikit.utils.ViewUtil;
import com.yunos.tv.utils.ResUtils;

class FocusSelectedListener extends OnChildViewHolderSelectedListener {

    private final DiskChooseDialog chooser;

    FocusSelectedListener(DiskChooseDialog chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition, boolean focused) {
        super.onChildViewHolderSelected(parent, child, position, subposition, focused);
        // Assumes every child comes from DiskAdapter; a holder of another type would fail this
        // cast.
        DiskAdapter.ItemViewHolder holder = (DiskAdapter.ItemViewHolder) child;
        TextView textView = holder.label;
        if (focused) {
            textView.setBackgroundDrawable(DiskChooseDialog.getFocusBackground(chooser));
            textView.setTextColor(ColorTokenUtil.getColorInt("color_vipBrown_pure"));
            ViewUtil.enableBoldText(textView, true);
        } else {
            textView.setBackgroundDrawable(null);
            textView.setTextColor(ResUtils.getColor(2131100196));
            ViewUtil.enableBoldText(textView, false);
        }
    }
}
