/*
 * Passes focus changes of a select-style settings item to its optional item-focus listener and
 * then restyles the item. On focus, both text views get one highlight color and the frame gets the
 * brand gradient drawable with the item's radius on all four corners. On focus loss, each text
 * view gets its own color back and the frame gets the primary background drawable.
 */
package app.setting.ability;

import android.view.View;

import com.youku.bluray.usersettings.SetSelectItem;
import com.youku.tv.resource.utils.DrawableTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.yunos.tv.utils.ResUtils;

public class SelectItemFocusListener implements View.OnFocusChangeListener {

    public final SetSelectItem selectItem;

    public SelectItemFocusListener(SetSelectItem setSelectItem) {
        this.selectItem = setSelectItem;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (this.selectItem.mOnItemFocusListener != null) {
            this.selectItem.mOnItemFocusListener.onFocus(this.selectItem, hasFocus);
        }
        if (hasFocus) {
            // The main and sub text views take their color from different resource helper classes,
            // though they use the same id here.
            this.selectItem.mYKTextView.setTextColor(ResUtils.getColor(2131100178));
            this.selectItem.mSubYKTextView.setTextColor(ResUtil.getColor(2131100178));
            this.selectItem.frameLayout.setBackgroundDrawable(DrawableTokenUtil.getDrawable("color_brandBlue_gradients", this.selectItem.radius, this.selectItem.radius, this.selectItem.radius, this.selectItem.radius));
            // Returning here keeps the unfocused styling below from overwriting the focused
            // styling.
            return;
        }
        this.selectItem.mSubYKTextView.setTextColor(ResUtil.getColor(2131099862));
        this.selectItem.mYKTextView.setTextColor(ResUtils.getColor(2131099957));
        this.selectItem.frameLayout.setBackgroundDrawable(DrawableTokenUtil.getDrawable("color_bg_primary", this.selectItem.radius, this.selectItem.radius, this.selectItem.radius, this.selectItem.radius));
    }
}
