package demo.support.config.defaults.style;

import android.graphics.Color;
import android.widget.TextView;

import com.youku.bluray.tv.R;
import com.youku.raptor.framework.model.Item;

import app.bluray.playability.FocusUtil;

/**
 * The demo page's look: its buttons take the focus and grow with it, as its item does.
 */
public class ViewStyler {
    public static void apply(TextView button) {
        button.setFocusable(true);
        button.setBackgroundResource(R.drawable.entry_button_bg);
        button.setTextColor(Color.WHITE);
        FocusUtil.applyScaleFocus(button);
    }

    public static void apply(Item item) {
        item.setFocusable(true);
        FocusUtil.applyScaleFocus(item);
    }
}
