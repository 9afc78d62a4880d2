package app.bluray.download.local;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.arch.beast.R;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.yunos.tv.entity.ProgramRBO;

import java.util.List;

import app.bluray.playability.BlurayConfig;
import app.download.list.VipNodeRouter;
import app.download.presenter.DownloadView;

/**
 * Full-height dialog docked to the right. Subclasses supply the body through createContentView().
 * The DownloadView callbacks do nothing unless overridden.
 */
abstract public class BaseEpisodeDialog extends Dialog implements DownloadView {
    public FocusRootLayout focusRoot;
    public Context context;
    public RaptorContext raptorContext;

    public BaseEpisodeDialog(@NonNull RaptorContext context) {
        super(context.getContext(), R.style.loading_dialog);
        this.raptorContext = context;
        this.context = this.raptorContext.getContext();
    }

    @Override
    public void gotoVipChargeActivity() {
        VipNodeRouter.routeClick(this.raptorContext, new TBSInfo());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared frame is set first; the subclass view is then added into
        // download_dialog_root_view.
        setContentView(R.layout.download_dialog_episode);
        // Touches outside the panel do not close it.
        setCanceledOnTouchOutside(false);
        this.focusRoot = findViewById(R.id.focus_root);
        ((FrameLayout) findViewById(R.id.download_dialog_root_view)).addView(createContentView());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Height is set to the screen height on every start, with gravity right, giving a
            // right-edge side panel.
            attributes.height = ScreenResolutionProxy.getProxy().getScreenHeight();
            window.setAttributes(attributes);
            window.setGravity(Gravity.RIGHT);
        }
        if (focusRoot != null) {
            focusRoot.getFocusRender().start();
        }
        // Paired with the false message in onStop; each visible period sends one true and one
        // false.
        BlurayConfig.sendDialogMessage(this.raptorContext, true);
        // Called at the end of every onStart, so it can run more than once per dialog.
        onReady();
    }

    @Override
    public void onStop() {
        super.onStop();
        BlurayConfig.sendDialogMessage(this.raptorContext, false);
        if (focusRoot != null) {
            focusRoot.getFocusRender().stop();
        }
    }

    public void onReady() {
    }

    abstract public View createContentView();

    @Override
    public void showLoadingDialog(String message) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void onRecordsLoaded(List<MovieRecord> list) {

    }

    @Override
    public void onRecordSelected(MovieRecord record) {

    }

    @Override
    public void onProgramLoaded(ProgramRBO video) {

    }

    @Override
    public void updateRecord(MovieRecord record) {

    }


    @Override
    public void showToast(@NonNull String text) {

    }


    @Override
    public void onLoadAvailableSize(List<FileDiskItem> availableCacheFolder) {

    }

    @Override
    public void onGotoPlayMovie() {

    }
}
