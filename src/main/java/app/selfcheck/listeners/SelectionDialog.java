/*
 * Shows a full-screen list of strings in a vertical grid, with optional title and hint text. A
 * Builder sets the title, subtitle, items and listener before the dialog is shown. onCreate
 * inflates the layout and wires the grid, adapter and listeners. onStart sizes the window and
 * starts the focus renderer, and onStop stops it. Static accessors return a given dialog's
 * listener, items, focus root and focus drawable.
 */
package app.selfcheck.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.focus.selectors.StaticSelector;
import com.youku.raptor.leanback.GridLayoutManager;
import com.youku.raptor.leanback.VerticalGridView;
import com.youku.tv.resource.utils.ResUtil;
import com.yunos.tv.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectionDialog extends Dialog {
    public FocusRootLayout focusRootLayout;
    public VerticalGridView gridView;
    public GridLayoutManager layoutManager;
    public SelectionAdapter adapter;

    public TextView titleView;
    public String title;

    public TextView hintView;
    public String subtitle;

    /**
     * Replaced as a whole by setItems. The adapter is built from whatever list is here when
     * onCreate runs, so items set after that are not shown.
     */
    public List<String> items = new ArrayList<>();
    /**
     * Refilled from items on every setItems call, so it starts out holding every entry.
     */
    public List<String> selectedItems = new ArrayList<>();

    public Drawable focusDrawable;

    @Nullable
    public OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(String selected);
    }

    public static class Builder {
        public SelectionDialog dialog;

        /**
         * A layout id of 0 makes initViews fall back to the default selection layout.
         */
        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int layoutId) {
            dialog = new SelectionDialog(context, layoutId);
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            dialog.setSubtitle(subtitle);
            return this;
        }

        public Builder setItems(List<String> items) {
            dialog.setItems(items);
            return this;
        }

        public Builder setListener(OnSelectListener listener) {
            dialog.listener = listener;
            return this;
        }

        public SelectionDialog build() {
            return dialog;
        }

        /**
         * Same as build: both return the single dialog this builder created, so calling either
         * twice gives the same object.
         */
        public SelectionDialog create() {
            return build();
        }
    }

    public SelectionDialog(@NonNull Context context, int layoutId) {
        super(context, 2131689487);
        this.layoutResId = layoutId;
        this.context = context;
    }

    /**
     * Only stores the text, which reaches the title view in onStart. A title set while the dialog
     * is already showing appears only after the next start.
     */
    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setItems(List<String> items) {
        this.items = items;
        // Clearing first keeps selectedItems from collecting duplicates across repeated calls.
        this.selectedItems.clear();
        this.selectedItems.addAll(items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window width and height are forced to the full screen size reported by the resolution
        // proxy.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ScreenResolutionProxy.getProxy().getScreenWidth();
            lp.height = ScreenResolutionProxy.getProxy().getScreenHeight();
            getWindow().setAttributes(lp);
        }

        if (focusRootLayout != null) {
            // Focus uses an empty colour drawable as the default selector and scales focused views
            // to 110%.
            focusRootLayout.getFocusRender().setDefaultSelector(new StaticSelector(new ColorDrawable()));
            focusRootLayout.getFocusRender().getFocusParamManager().getDefaultParams().getScaleParam().setScale(1.1f, 1.1f);

            focusRootLayout.getFocusRender().start();
        }

        // Texts are bound on every start rather than once in onCreate, so values set after
        // creation still show. A missing view is skipped.
        bindText(titleView, title);
        bindText(hintView, subtitle);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (focusRootLayout != null) {
            focusRootLayout.getFocusRender().stop();
        }
    }

    public int layoutResId;
    public Context context;

    public void initViews() {
        if (layoutResId == 0) {
            layoutResId = R.layout.overlay_selection;
        }
        setContentView(layoutResId);

        focusRootLayout = findViewById(R.id.dialog_root_layout);

        titleView = findViewById(R.id.title);
        gridView = findViewById(R.id.grid_view);
        layoutManager = (GridLayoutManager) gridView.getLayoutManager();
        layoutManager.setFocusOutSideAllowed(true, true);
        layoutManager.setFocusOutAllowed(true, true);
        layoutManager.addOnChildViewHolderSelectedListener(new ChildHolderSelectedListener(this));

        // The adapter receives the current items list itself. Its click listener is set before the
        // grid is attached, which matters because the adapter wires clicks only when it creates
        // holders.
        adapter = new SelectionAdapter(getContext(), items);
        adapter.setItemClickListener(new ItemClickListener(this));

        ViewGroup.LayoutParams lp = gridView.getLayoutParams();
        // Grid height is 80 dp per item, converted to pixels; for example, three items give 240
        // dp.
        lp.height = ResUtils.getDimensionPixelFromDip(items.size() * 80);
        gridView.setLayoutParams(lp);
        gridView.setAdapter(adapter);

        hintView = findViewById(R.id.hint);
        ResUtil.dp2px(4.0f);
        focusDrawable = ResUtil.getDrawable(R.drawable.bluray_selfcheck_overlay_button_bg);
    }

    public static OnSelectListener getListener(SelectionDialog dialog) {
        return dialog.listener;
    }

    public static List<String> getItems(SelectionDialog dialog) {
        return dialog.items;
    }

    public static FocusRootLayout getFocusRootLayout(SelectionDialog dialog) {
        return dialog.focusRootLayout;
    }

    public static Drawable getFocusDrawable(SelectionDialog dialog) {
        return dialog.focusDrawable;
    }

    public final void bindText(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text);
    }
}
