package app.tv.module.common.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.tv.resource.utils.ResUtil;
import com.youku.uikit.theme.DetailStyleProvider;

/**
 * A row's focusable text entry (the detail head's buttons, episodes and episode groups, the play
 * menu's page titles): centred white text on a round background that turns blue with the focus.
 */
public class FocusTextItem {
    /**
     * The entry, as wide as its text and heightPx high, with the text size and side padding (dp);
     * its corners have the radius (dp), and without the focus it shows a faint white background
     * when filled, none otherwise.
     */
    public static TextView create(Context context, int textSizeDp, int paddingDp, int heightPx, int radiusDp, boolean filled) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
        view.setTextColor(DetailStyleProvider.COLOR_FOCUS);
        view.setPadding(ResUtil.dp2px(paddingDp), 0, ResUtil.dp2px(paddingDp), 0);
        view.setFocusable(true);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_focused}, round(DetailStyleProvider.COLOR_BG_FOCUS, radiusDp));
        if (filled) {
            background.addState(new int[0], round(DetailStyleProvider.COLOR_BG, radiusDp));
        }
        view.setBackgroundDrawable(background);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, heightPx));
        return view;
    }

    private static GradientDrawable round(int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(ResUtil.dp2px(radiusDp));
        return drawable;
    }
}
