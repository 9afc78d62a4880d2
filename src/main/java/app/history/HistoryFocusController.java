/*
 * Binds the header of the history screen: a title, an icon, a description, an arrow, an action
 * text and a clear-all button, all looked up inside the given container. The constructor reads the
 * long-OK config flag, themes the views and sets the first text state. refreshState later switches
 * the views between normal and selection mode. The layout differs on IOT devices, where most
 * header views are hidden and the action text itself becomes clickable. The click listeners reach
 * the activity through the static getActivity.
 */
package app.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.bluray.downloadui.history.MyHistoryActivity_;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.resource.utils.ColorMatrixTokenUtil;
import com.youku.tv.resource.widget.YKButton;
import com.youku.tv.uiutils.view.ViewUtils;
import com.youku.uikit.theme.StyleFinder;
import com.youku.uikit.theme.ThemeStyleProvider;

public class HistoryFocusController { public TextView titleView;
    public ImageView iconView;
    public TextView descView;
    public ImageView arrowIcon;
    public TextView actionText;
    public YKButton actionButton;
    public ViewGroup container;
    public View headerView;
    /**
     * Read once from config (default true); it chooses between the two text/arrow layouts in both
     * updateTextState and refreshState.
     */
    public boolean supportLongOk;
    public MyHistoryActivity_ activity;

    /**
     * Sets the first header state. Only on IOT devices does the action text get a listener, which
     * toggles selection mode; the early return skips the long-OK branches.
     */
    public final void updateTextState() {
        if (DModeProxy.getProxy().isIOTType()) {
            iconView.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.GONE);
            descView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            actionText.setText(2131624680);
            actionText.setOnClickListener(new HistoryTopClickListener(this));
            return;
        } else if (supportLongOk) {
            descView.setText(2131624695);
            actionText.setText(2131624698);
            arrowIcon.setVisibility(View.VISIBLE);
        } else {
            descView.setText(2131624696);
            actionText.setText(2131624699);
            arrowIcon.setVisibility(View.GONE);
        }
    }

    public HistoryFocusController(MyHistoryActivity_ activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        // This must be read before updateTextState runs below, because that method branches on it.
        this.supportLongOk = ConfigProxy.getProxy().getBoolValue("support_long_ok", true);
        // Every view is looked up before applyTheme and updateTextState, since both dereference
        // these fields without null checks.
        this.headerView = this.container.findViewById(2131297858);
        this.titleView = (TextView) this.container.findViewById(2131297345);
        this.iconView = (ImageView) this.container.findViewById(2131297316);
        this.descView = (TextView) this.container.findViewById(2131297346);
        this.arrowIcon = (ImageView) this.container.findViewById(2131297317);
        this.actionText = (TextView) this.container.findViewById(2131297347);
        this.actionButton = (YKButton) this.container.findViewById(2131297312);
        this.actionButton.setTitle(ResourceKit.getGlobalInstance().getString(R.string.clear_all));
        applyTheme();
        this.actionButton.setOnClickListener(new ClearAllClickListener(this));
        updateTextState();
    }

    /**
     * Uses one theme title colour for all three texts and as the tint for the icon and arrow
     * backgrounds. The button's token theme comes from the activity's raptor context.
     */
    public final void applyTheme() {
        int titleColor = ThemeStyleProvider.getGlobalInstance().findColor("default", "title", "default", null);
        this.titleView.setTextColor(titleColor);
        this.descView.setTextColor(titleColor);
        this.actionText.setTextColor(titleColor);
        setTintBackground(this.iconView, 2131231202);
        setTintBackground(this.arrowIcon, 2131231214);
        this.actionButton.setTokenTheme(StyleFinder.getTokenTheme(null,
                this.activity.getRaptorContext()));
        this.actionButton.setIconDrawable(
                ResourceKit.getGlobalInstance().getDrawable(2131231150),
                ResourceKit.getGlobalInstance().getDrawable(2131231151));
    }

    /**
     * Tints the drawable resource with the theme's title colour and sets it as the view's
     * background, so swapped drawables keep the same colour.
     */
    public final void setTintBackground(View view, int resId) {
        ViewUtils.setBackground(view, ColorMatrixTokenUtil.getDrawable(resId,
                ThemeStyleProvider.getGlobalInstance().findColor("default", "title", "default",
                        null)));
    }

    /**
     * Re-applies the header after a selection-mode change. Selection mode hides the icon and
     * description and shows the clear-all button. Leaving it hides the button and restores the
     * long-OK texts. The arrow is re-tinted with the drawable applyTheme used, because selection
     * mode swapped in a different one. On IOT devices only the action text changes, because
     * updateTextState already hid the other views.
     */
    public void refreshState() {
        if (this.activity.isSelectionMode()) {
            this.iconView.setVisibility(View.GONE);
            this.descView.setVisibility(View.GONE);
            if (DModeProxy.getProxy().isIOTType()) {
                this.arrowIcon.setVisibility(View.GONE);
                this.actionText.setText(2131624679);
            } else {
                this.arrowIcon.setVisibility(View.VISIBLE);
                setTintBackground(this.arrowIcon, 2131231164);
                this.actionText.setText(2131624701);
            }
            this.actionButton.setVisibility(View.VISIBLE);
        } else {
            this.actionButton.setVisibility(View.GONE);
            if (DModeProxy.getProxy().isIOTType()) {
                this.actionText.setText(2131624680);
            } else {
                this.iconView.setVisibility(View.VISIBLE);
                this.descView.setVisibility(View.VISIBLE);
                if (this.supportLongOk) {
                    this.actionText.setText(2131624698);
                    this.arrowIcon.setVisibility(View.VISIBLE);
                    setTintBackground(this.arrowIcon, 2131231214);
                } else {
                    this.actionText.setText(2131624699);
                    this.arrowIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * headerView is null-checked because the constructor's lookup may find nothing; every other
     * view is used unchecked.
     */
    public void onDataLoaded(boolean visible) {
        if (this.headerView != null) {
            this.headerView.setVisibility(visible ? View.VISIBLE: View.GONE);
        }
    }

    /**
     * Static accessor the click listeners use to reach the activity.
     */
    public static MyHistoryActivity_ getActivity(HistoryFocusController controller) {
        return controller.activity;
    }
}
