/*
 * Runnable that reports one exposure event for the episode-selection guide. The constructor only
 * stores its six values. run builds a property map from the ids and fixed spm values, merges in
 * the entries of the params JSON object, and sends the map with the page spm and TBSInfo through
 * UTReporter. JujiUtil.reportExposureGuide creates the task and runs it on the reporter's thread.
 */
package app.player.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.tv.uiutils.map.MapUtils;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class XuanjiGuideExposureTask implements Runnable {
    public final String showId;
    public final String fromProgramId;
    public final String toShowId;
    public final String params;
    public final String pageSpm;
    public final com.youku.android.mws.provider.ut.TBSInfo tbsInfo;

    public XuanjiGuideExposureTask(final String showid, final String fromProgramId, final String
            toShowId, final String params, final String pageSpm, final com.youku.android.mws.provider.ut.TBSInfo tbsInfo) {
        this.showId = showid;
        this.fromProgramId = fromProgramId;
        this.toShowId = toShowId;
        this.params = params;
        this.pageSpm = pageSpm;
        this.tbsInfo = tbsInfo;
    }

    @Override
    public void run() {

        final Map<String, String> properties = new ConcurrentHashMap<String, String>();
        MapUtils.putValue(properties, "show_id", this.showId);
        MapUtils.putValue(properties, "from_program_id", this.fromProgramId);
        MapUtils.putValue(properties, "to_show_id", this.toShowId);
        // The same toShowId fills both to_show_id and to_video_id.
        MapUtils.putValue(properties, "to_video_id", this.toShowId);

        MapUtils.putValue(properties, "spm-cnt", "a2o4r.8524800.xuanjiguide.1");
        // spm-cnt and spm-url always get this fixed value, whatever pageSpm is; pageSpm goes only
        // to the report call.
        MapUtils.putValue(properties, "spm-url", "a2o4r.8524800.xuanjiguide.1");

        // extra report params given as a JSON object
        if (!TextUtils.isEmpty(this.params)) {
            // Invalid JSON is logged and the fixed keys are still reported. A JSON entry with a
            // null value is left out.
            try {
                final JSONObject obj = JSON.parseObject(this.params);
                // JSON entries are put after the fixed keys, so a key with the same name is
                // written second. Non-string values are stored through toString, so 5 becomes "5".
                for (final Map.Entry<String, Object> next : obj.entrySet()) {
                    if (next.getValue() != null) {
                        MapUtils.putValue(properties, next.getKey().toString(), next.getValue().toString());
                    }
                }
            } catch (Exception e) {
                LogProviderAsmProxy.w("JujiUtil", "parseReport report, params = " + this.params);
            }
        }
        UTReporter.getGlobalInstance().reportExposureEvent("exposure_xuanji_guide",
                properties, this.pageSpm, this.tbsInfo);
    }

}
