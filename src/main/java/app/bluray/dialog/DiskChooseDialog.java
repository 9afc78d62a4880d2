/*
 * A dialog listing storage disks in a vertical grid so the user can pick a download location.
 * Builder calls store the disk list, texts and listener before showing; onCreate inflates the
 * layout and binds the adapter to the list as it stands then. onStart applies the texts and
 * subscribes to storage mount changes, which onStop undoes along with any pending reload.
 * loadDisks reloads on an IO thread and delivers on the main thread through DiskListSource and
 * DiskListObserver, which reach the dialog's state via the static accessors.
 */
package app.bluray.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bluray.playability.BlurayConfig;
import app.bluray.playability.FocusUtil;
import app.cache.activity.disk.DiskManager;
import app.cache.activity.disk.DiskManagerApi;
import app.cache.activity.disk.StorageMountListener;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.leanback.GridLayoutManager;
import com.youku.raptor.leanback.VerticalGridView;
import com.youku.tv.resource.utils.ResUtil;
import com.yunos.tv.utils.ResUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DiskChooseDialog extends Dialog {

    public Context context;
    public RaptorContext raptorContext;
    public int layoutResId;
    /**
     * After setDisks this is the caller's own list, and initViews hands it to the adapter, so
     * setDisks must run before the dialog is created to be shown.
     */
    public List<FileDiskItem> disks = new ArrayList<>();
    /**
     * A separate list that setDisks refills, so later changes to the caller's list don't reach it.
     */
    public List<FileDiskItem> disksCopy = new ArrayList<>();
    public Drawable background;
    public VerticalGridView gridView;
    public GridLayoutManager layoutManager;
    public DiskAdapter adapter;
    public FocusRootLayout focusRootLayout;
    public TextView titleView;
    public TextView subtitleView;
    /**
     * Latest reload subscription, stored through setDisposable and disposed in onStop.
     */
    public Disposable disposable;
    public String titleText;
    public String subtitleText;
    public DiskSelectListener listener;
    public DiskManagerApi diskManager;
    /**
     * Created with the dialog and registered with the disk manager only between onStart and
     * onStop.
     */
    public StorageMountListener storageListener = new StorageChangeListener(this);

    public DiskChooseDialog(@NonNull RaptorContext raptorContext, int layoutResId) {
        // A layout id of 0 is replaced by the default layout in initViews.
        super(raptorContext.getContext(), R.style.DiskChooseDialog);
        this.layoutResId = layoutResId;
        this.context = raptorContext.getContext();
        this.raptorContext = raptorContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Announces that a dialog is showing; onStop sends the matching false.
        BlurayConfig.sendDialogMessage(raptorContext, true);
        if (focusRootLayout != null) {
            focusRootLayout.getFocusRender().start();
        }
        // Mount and unmount events are only observed while the dialog is started.
        if (diskManager != null) {
            diskManager.addListener(storageListener);
        }
        // Texts are applied here, not in initViews, so setters called after creation take effect
        // at the next start.
        setTextView(titleView, titleText);
        setTextView(subtitleView, subtitleText);
    }

    @Override
    public void onStop() {
        super.onStop();
        BlurayConfig.sendDialogMessage(raptorContext, false);
        if (focusRootLayout != null) {
            focusRootLayout.getFocusRender().stop();
        }
        if (diskManager != null) {
            diskManager.removeListener(storageListener);
        }
        // Cancels an in-flight reload so its result is not delivered to a stopped dialog.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void initViews() {
        // 0 means no custom layout, which is what the one-argument builder constructor passes.
        if (layoutResId == 0) {
            layoutResId = R.layout.cache_ui_dialog_choose;
        }
        setContentView(layoutResId);

        diskManager = DiskManager.getInstance();
        focusRootLayout = this.findViewById(R.id.focus_root);
        titleView = this.findViewById(R.id.title_view);
        gridView = this.findViewById(R.id.grid_disk);
        // The cast requires the layout to give grid_disk a leanback GridLayoutManager.
        layoutManager = (GridLayoutManager) gridView.getLayoutManager();
        layoutManager.setFocusOutSideAllowed(true, true);
        layoutManager.setFocusOutAllowed(true, true);
        layoutManager.addOnChildViewHolderSelectedListener(new FocusSelectedListener(this));

        adapter = new DiskAdapter(getContext(), disks);
        adapter.setItemClickListener(new DiskItemClickListener(this));

        ViewGroup.LayoutParams lp = gridView.getLayoutParams();
        // Height is 80 dp per disk, computed from the count at creation; for example 3 disks give
        // 240 dp converted to pixels.
        lp.height = ResUtils.getDimensionPixelFromDip(disks.size() * 80);
        gridView.setLayoutParams(lp);
        gridView.setAdapter(adapter);
        subtitleView = this.findViewById(R.id.subtitle_view);
        // Stored for readers of getFocusBackground.
        background = FocusUtil.findTabBackground(ResUtil.dp2px(4));

    }

    /**
     * Lets layouts without a title or subtitle view work without failing.
     */
    public final void setTextView(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public final void setSubtitleText(@Nullable String subtitleText) {
        this.subtitleText = subtitleText;
    }

    /**
     * Keeps the given list by reference and refills disksCopy from it; a null list throws at
     * addAll.
     */
    public final void setDisks(List<FileDiskItem> disks) {
        this.disks = disks;
        this.disksCopy.clear();
        this.disksCopy.addAll(disks);
    }

    /**
     * Each builder wraps one dialog created in its constructor, and build returns that same
     * instance every time.
     */
    public static class CacheLocationDialogBuilder {
        public DiskChooseDialog dialog;

        public CacheLocationDialogBuilder(RaptorContext raptorContext) {
            this(raptorContext, 0);
        }

        public CacheLocationDialogBuilder(RaptorContext raptorContext, int layoutResId) {
            this.dialog = new DiskChooseDialog(raptorContext, layoutResId);
        }

        public CacheLocationDialogBuilder setDisks(List<FileDiskItem> disks) {
            dialog.setDisks(disks);
            return this;
        }

        public CacheLocationDialogBuilder setTitleText(String text) {
            dialog.setTitleText(text);
            return this;
        }

        public CacheLocationDialogBuilder setSubtitleText(String text) {
            dialog.setSubtitleText(text);
            return this;
        }

        public CacheLocationDialogBuilder setListener(DiskSelectListener listener) {
            dialog.listener = listener;
            return this;
        }

        public DiskChooseDialog build() {
            return dialog;
        }
    }

    public interface DiskSelectListener {
        void onDiskSelected(FileDiskItem item);
    }

    /**
     * subscribe(Observer) returns nothing here, so the subscription can only be kept through
     * setDisposable.
     */
    public void loadDisks() {
        Observable.create(new DiskListSource(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DiskListObserver(this));
    }

    // Static accessors for the listeners, source and observer of this dialog.
    public static DiskSelectListener getSelectionListener(DiskChooseDialog dialog) {
        return dialog.listener;
    }

    public static List<FileDiskItem> getDiskItems(DiskChooseDialog dialog) {
        return dialog.disks;
    }

    public static List<FileDiskItem> getCachedDiskItems(DiskChooseDialog dialog) {
        return dialog.disksCopy;
    }

    public static DiskManagerApi getListSource(DiskChooseDialog dialog) {
        return dialog.diskManager;
    }

    public static Drawable getFocusBackground(DiskChooseDialog dialog) {
        return dialog.background;
    }

    /**
     * Replaces the stored subscription without disposing an earlier one.
     */
    public static void setDisposable(DiskChooseDialog dialog, Disposable disposable) {
        dialog.disposable = disposable;
    }
}
