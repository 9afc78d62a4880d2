/*
 * View contract for download screens, adding charge navigation, playback, disk-space results and
 * per-record updates to LoadingView.
 */
package app.download.presenter;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;

import java.util.List;

import app.loading.LoadingView;

public interface DownloadView extends LoadingView {
    void gotoVipChargeActivity();

    void onGotoPlayMovie();

    void onLoadAvailableSize(List<FileDiskItem> list);

    void updateRecord(MovieRecord movieRecord);
}
