/*
 * Builds a one-item trailer playlist for a program and reads fields from cache-task JSON labels.
 * Each label reader parses the JSON string again on every call and falls back to -1 or false on
 * empty input or a parse error. The task helpers match cached tasks against movie records and
 * derive show keys, and they treat trial tasks separately.
 */
package app.bluray.playability;

import android.text.TextUtils;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.item.impl.video.entity.EVideo;
import com.youku.uikit.item.impl.video.entity.VideoList;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.ShowFullRBO;
import com.yunos.tv.entity.VideoTypeEnum;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.ArrayList;

import app.cache.disk.settings.CacheTaskUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowDataUtils {


    /**
     * Read once at class load; true only when the system property is exactly "1".
     */
    public final static boolean useTestVid = SystemProperties.get("debug.zreal.test.vid", "0").equals("1");


    public static VideoList buildTrailerList(ProgramRBO extraObj) {
        ArrayList<EVideo> videoList = new ArrayList<EVideo>();
        EVideo eVideo = new EVideo();

        // extraObj must not be null, but its show may be.
        ShowFullRBO showFullRbo = extraObj.show;
        // The test switch takes priority over real data; without it, a missing show or an empty
        // preview vid returns null instead of a list.
        if(useTestVid){
            eVideo.videoId = "XNTk0MzcwODA0OA==";
        } else if (showFullRbo!= null && !TextUtils.isEmpty(showFullRbo.zxPreviewVid) ){
            eVideo.videoId = showFullRbo.zxPreviewVid;
        }else{
            return null;
        }

        eVideo.fileIndex = "0";
        if (showFullRbo != null) {
            eVideo.videoName = showFullRbo.showName;
            eVideo.programId = showFullRbo.showId;
        }

        // The video type is stored as the string form of the trailer enum's value.
        eVideo.videoType = "" + VideoTypeEnum.TRAILER.ValueOf();

        videoList.add(eVideo);
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d("VideoList", "eVideo.videoId="+eVideo.videoId + ","+"info title=="+eVideo.videoName);
        }
        VideoList vList = new VideoList(videoList);
        vList.id = extraObj.getProgramId();
        vList.extraObj = extraObj;
        return vList;
    }



    public static long getVideoSize(String taskLabel) {
        try {
            if (!TimeUtils.isNullOrEmpty(taskLabel)) {
                JSONObject obj = new JSONObject(taskLabel);
                // getLong throws when the key is absent, and the catch turns that into -1.
                return obj.getLong("video_size");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return -1;
    }

    public static boolean isMultiVideo(String taskLabel) {
        try {
            if (!TimeUtils.isNullOrEmpty(taskLabel)) {
                JSONObject obj = new JSONObject(taskLabel);
                return obj.getBoolean("is_multivideo");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isTrial(String taskLabel) {
        try {
            if (!TimeUtils.isNullOrEmpty(taskLabel)) {
                JSONObject obj = new JSONObject(taskLabel);
                // optBoolean turns a missing key into false, so only malformed JSON reaches the
                // catch.
                return obj.optBoolean("isTrial",false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    // return video index when it's multi-video type.
    public static int getMultiVideoIndex(String taskLabel) {
        try {
            if (!TimeUtils.isNullOrEmpty(taskLabel)) {
                JSONObject obj = new JSONObject(taskLabel);
                // A missing is_multivideo flag or index throws and also yields -1.
                if (obj.getBoolean("is_multivideo")) {
                    return obj.getInt("multivideo_index");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static boolean matchesRecord(CacheTaskItem task, MovieRecord record) {

        // Trial tasks match on video id and never on show id; other tasks match on show id against
        // the record's getMoveId.
        if (CacheTaskUtils.isTrial(task) && task.vid.equals(record.getVideoId())) {
            return true;
        } else if (CacheTaskUtils.isTrial(task) || !task.showId.equals(record.getMoveId())) {
            return false;
        }
        return true;
    }

    public static String getTaskShowId(CacheTaskItem taskItem) {
        // The suffix keeps trial and full tasks of one show apart; for example, show "123" becomes
        // "123_trial".
        return CacheTaskUtils.isTrial(taskItem) ? taskItem.showId + "_trial" : taskItem.showId;
    }



}
