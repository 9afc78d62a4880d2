/*
 * Fetches thumbnail snapshot data for one video on a network-priority worker and hands it to the
 * holder. call sends an MTop request with the video id, parses the data object into a
 * VideoSnapshot, and keeps it only if it has thumbnails and the holder still wants this video,
 * then asks the holder to refresh.
 */
package app.fullscreen;

import android.text.TextUtils;

import com.youku.android.mws.provider.env.DeviceEnvProxy;
import com.youku.android.mws.provider.mtop.MTopProxy;
import com.youku.android.mws.provider.threadpool.ThreadProvider;
import com.youku.tv.common.mtop.MTop;
import com.youku.tv.common.mtop.MTopAPI;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.media.data.VideoSnapshot;

import org.json.JSONObject;

public class VideoSnapshotFetchTask extends ThreadProvider.PriorityCallableNet<Object> {
    public final FullVideoHolder holder;
    public final String videoId;

    public VideoSnapshotFetchTask(FullVideoHolder videoHolder, String snapshotVideoId) {
        this.holder = videoHolder;
        this.videoId = snapshotVideoId;
    }

    @Override
    public Object call() throws Exception {
        // Every failure, whether in the request, JSON parsing or number parsing, is caught below
        // and only logged, leaving the holder's current snapshot in place.
        try {
            JSONObject params = new JSONObject();
            params.put("videoId", this.videoId);
            String response = MTop.request("mtop.youku.mediaapi.video.sec2.snapshot.get", MTopAPI.API_VERSION_V1, params, MTopProxy.getProxy().getDomain(true), null, DeviceEnvProxy.getProxy().getUUID());
            VideoSnapshot snapshot = new VideoSnapshot();
            if (!TextUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                if (json.has("data")) {
                    JSONObject jsonData = json.optJSONObject("data");
                    snapshot.domainName = jsonData.optString("domainName");
                    // sectiontime and thumbNum arrive as strings; a missing key gives an empty
                    // string from optString, and parseInt then throws into the catch.
                    snapshot.sectiontime = Integer.parseInt(jsonData.optString("sectiontime"));
                    snapshot.thumbIdPrefix = jsonData.optString("thumbIdPrefix");
                    snapshot.thumbNum = Integer.parseInt(jsonData.optString("thumbNum"));
                    snapshot.vid = jsonData.optString("vid");
                }
            }
            // Discards the result when it has no thumbnails or when a newer request has replaced
            // snapshotVideoId in the meantime.
            if (snapshot.thumbNum <= 0 || !TextUtils.equals(this.videoId, this.holder.snapshotVideoId)) {
                Log.d("FullVideoHolder", "videoSnapshotList invalid! vid=" + this.videoId + " snapshotVideoId=" + this.holder.snapshotVideoId + " videoSnapshot.thumbNum:" + snapshot.thumbNum);
            } else {
                // The snapshot is stored on the holder before refreshSnapshotNow so the refresh
                // can read it.
                this.holder.videoSnapshot = snapshot;
                this.holder.refreshSnapshotNow();
                Log.d("FullVideoHolder", "videoSnapshotList thumbNum:" + snapshot.thumbNum);
            }
        } catch (Exception e) {
            Log.e("FullVideoHolder", "get videoSnapshotList error:" + e.getLocalizedMessage(), e);
        }
        // The result is always null; success shows only through the holder's videoSnapshot field.
        return null;
    }
}
