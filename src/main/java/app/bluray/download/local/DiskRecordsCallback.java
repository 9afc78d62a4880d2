/*
 * Callback view that receives loaded records in the same shape the downloading screen uses: an
 * ordered list of show keys plus a map from each key to its MovieRecord list.
 */
package app.bluray.download.local;

import android.util.Pair;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import app.download.presenter.DownloadView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public interface DiskRecordsCallback extends DownloadView {
    void onRecordsLoaded(Pair<ArrayList<String>, LinkedHashMap<String, List<MovieRecord>>> data);
}
