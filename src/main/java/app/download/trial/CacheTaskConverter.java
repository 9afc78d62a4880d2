/*
 * Turns downloader cache task items into MovieRecord beans, one record per item, in input order.
 * Show, name and video fields are copied first, then fields parsed from the item's extra JSON
 * string. The movie id is derived last because it depends on the parsed episode, index and trial
 * flags.
 */
package app.download.trial;

import android.text.TextUtils;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CacheTaskConverter {

    public static MovieRecord createRecord(CacheTaskItem trialRecord) {
        MovieRecord record = new MovieRecord();
        record.setCacheTaskItem(trialRecord);
        record.setShowId(trialRecord.showId);
        String showName = trialRecord.showName;
        // Falls back to the title when the show name is null or empty.
        record.setName(TextUtils.isEmpty(showName) ? trialRecord.title : showName);
        record.setVideoId(trialRecord.vid);
        String extra = trialRecord.extraJsonStr;
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject obj = new JSONObject(extra);
                // optString, optBoolean and optInt give "", false and 0 for missing keys. A
                // malformed string is caught below, and then none of these setters run.
                record.setPicUrl(obj.optString("pic"));
                record.setPicUrlH(obj.optString("pic_h"));
                record.setMulti(obj.optBoolean("isEpisode"));
                record.setIndex(obj.optInt("multivideo_index"));
                record.isTrial = obj.optBoolean("isTrial");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // For show "abc", a single video gets "abc", or "abc_trial" when it is a trial, which is
        // the key TrialDeleteTask looks up. An episode with index 3 gets "abc3", and an index of 0
        // or below gets no id from this method.
        if (!record.isMulti()) {
            if (record.isTrial) {
                record.setMoveId(record.getShowId() + "_trial");
            } else {
                record.setMoveId(record.getShowId());
            }
        } else {
            if (record.getIndex() > 0) {
                record.setMoveId(record.getShowId() + record.getIndex());
            }
        }

        return record;
    }

    public static List<MovieRecord> createRecords(List<CacheTaskItem> taskItemList) {
        List<MovieRecord> records = new ArrayList<>();
        for (CacheTaskItem cacheTaskItem : taskItemList) {
            MovieRecord movieRecord = CacheTaskConverter.createRecord(cacheTaskItem);
            records.add(movieRecord);
        }
        return records;
    }
}
