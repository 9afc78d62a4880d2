/*
 * Full-screen episode picker dialog that is configured through its Builder with a subtitle, JSON
 * data and a selection listener before it is shown. onCreate inflates the layout and wraps the
 * data in a GridAdapter, and the grid starts at the adapter's selected index. Each onStart
 * stretches the window to the screen size, reports the dialog as open through BlurayConfig,
 * applies the subtitle and focuses the confirm button. onStop reports it closed. Confirm hands the
 * adapter's selected code to the listener and then dismisses; cancel only dismisses.
 */
package app.bluray.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.arch.beast.R;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.leanback.HorizontalGridView;
import app.bluray.playability.BlurayConfig;

public class EpisodeSelectDialog extends Dialog {

    /**
     * Receives the selected item's code string, and is called only when confirm is pressed while
     * the adapter reports a non-null code.
     */
    public interface OnItemSelectListener {

        void onItemSelected(String cachedData);
    }

    /**
     * The dialog is created in the constructor, so each setter writes into that one instance and
     * build returns it unchanged. setData must run before the dialog is first shown, because the
     * adapter reads the data only once, in onCreate.
     */
    public static class Builder {

        private EpisodeSelectDialog dialog;

        public Builder(@NonNull RaptorContext raptorContext) {
            dialog = new EpisodeSelectDialog(raptorContext);
        }

        public Builder setSubtitle(String subhead) {
            dialog.setSubtitle(subhead);
            return this;
        }

        public Builder setData(JSONArray data) {
            dialog.setData(data);
            return this;
        }

        public Builder setSelectListener(OnItemSelectListener selectListener) {
            dialog.selectListener = selectListener;
            return this;
        }

        public EpisodeSelectDialog build() {
            return dialog;
        }
    }

    private RaptorContext raptorContext;
    private TextView titleView;
    private TextView confirmButton;
    private TextView cancelButton;
    private HorizontalGridView gridView;

    private JSONArray data;
    private String subtitle;
    private GridAdapter adapter;
    private OnItemSelectListener selectListener;

    private Context context;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The window size comes from the screen proxy on every start, so the dialog covers the
        // whole reported screen.
        if (getWindow() != null) {
            final Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenResolutionProxy.getProxy().getScreenWidth();
            layoutParams.height = ScreenResolutionProxy.getProxy().getScreenHeight();
            window.setAttributes(layoutParams);
        }
        // Paired with the false call in onStop, so each start notification is matched by a stop
        // notification.
        BlurayConfig.sendDialogMessage(raptorContext, true);
        setTextIfPresent(titleView, subtitle);
        confirmButton.requestFocus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        BlurayConfig.sendDialogMessage(raptorContext, false);
    }

    /**
     * Private, so instances come only from the Builder; the RaptorContext's context serves both as
     * the dialog context and as the stored context field.
     */
    private EpisodeSelectDialog(@NonNull RaptorContext raptorContext) {
        super(raptorContext.getContext(), R.style.rc_setting_dialog_style);
        this.context = raptorContext.getContext();
        this.raptorContext = raptorContext;
    }

    protected void initViews() {
        setContentView(R.layout.blu_ray_details_select_dialog);
        titleView = (TextView) findViewById(R.id.title_tv);
        gridView = (HorizontalGridView) findViewById(R.id.grid_view_sets);
        adapter = new GridAdapter(getContext(), data);
        gridView.setAdapter(adapter);
        gridView.setSelectedPosition(adapter.getSelectedIndex());
        gridView.setAutoMeasureEnabled(true);
        confirmButton = (TextView) findViewById(R.string.error_server_youku_url_invalid);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a listener and a non-null selected code are required; otherwise the click
                // just dismisses without reporting anything.
                if (selectListener != null && adapter.getSelectedCode() != null) {
                    selectListener.onItemSelected(adapter.getSelectedCode());
                }
                dismiss();
            }
        });
        cancelButton = (TextView) findViewById(R.string.error_server_version_fail);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Lets the subtitle step in onStart pass over a layout that has no title view.
     */
    private void setTextIfPresent(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    private void setData(JSONArray data) {
        this.data = data;
    }
}
