/*
 * Builds download records from a program's show data and video info and stores them through the
 * BlurayDbUtils singleton. A single video becomes one record. A series becomes a show-level host
 * record plus episode records. Episode ids join the show id and the episode index, and their
 * thumbnails and sequence data come from the program's general sequence list at position index -
 * 1. Every method catches any exception and logs it: the record builders then return a new empty
 * MovieRecord, and the batch method returns false.
 */
package app.bluray.startup;

import android.text.TextUtils;

import app.bluray.cache.BlurayDbUtils;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.mtop.bean.VideoInfo;
import com.youku.bluray.ups.bean.UpsItem;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;
import com.yunos.tv.entity.ShowFullRBO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DownloadHelper {
    private static final String TAG = "YKDownloadHelper";

    /**
     * Fills one single-video record from the show and the video info and saves it with saveRecord;
     * the returned record is the one that was saved.
     */
    public static MovieRecord addMovieDownload(ProgramRBO programRBO, VideoInfo videoInfo, String diskId, boolean isTrail) {
        try {
            ShowFullRBO showFullRBO = programRBO.show;
            MovieRecord movieRecord = new MovieRecord(showFullRBO);
            if (isTrail) {
                // A trial gets a distinct id: a show id of 123 becomes 123_trial, while a full
                // download keeps the id set by the constructor.
                movieRecord.setMoveId(movieRecord.getShowId() + "_trial");
            }
            movieRecord.isTrial = isTrail;
            // A single video always counts as one episode.
            movieRecord.setEpisodeSize(1);
            movieRecord.setVideoId(videoInfo.videoId);
            movieRecord.setDiskId(diskId);
            movieRecord.setDefTry(videoInfo.defTry);
            // Extra holds video_type only when the video info has a non-empty one; otherwise it
            // serializes as an empty JSON object.
            JSONObject extra = new JSONObject();
            if (!TextUtils.isEmpty(videoInfo.videoType)) {
                extra.put("video_type", videoInfo.videoType);
            }
            movieRecord.setExtra(extra.toString());
            BlurayDbUtils.getInstance().saveRecord(movieRecord);
            return movieRecord;
        } catch (Exception e) {
            Log.w(TAG, "addMovieDownload error");
        }
        // Reached only after an exception, such as a null program or video info; this fresh record
        // is not saved.
        return new MovieRecord();
    }

    /**
     * Saves the same record object twice: first as the show-level host through saveRecord, then,
     * once the episode fields are set, as an episode through saveMultiRecord. The index is
     * 1-based, since the sequence list is read at index - 1.
     */
    public static MovieRecord addSeriesEpisodeDownload(ProgramRBO programRBO, VideoInfo videoInfo, int index, String diskId) {
        try {
            String showId = programRBO.getShow_showId();
            ShowFullRBO showFullRBO = programRBO.show;
            // String concatenation, not addition: show id 88 and index 12 give 8812.
            String movieId = showId + index;
            Log.d(TAG, "addSeriesDownload movieId = " + movieId);
            MovieRecord movieRecord = new MovieRecord(showFullRBO);
            if (programRBO.getVideoSequenceRBO_GENERAL() != null) {
                // The episode count is the size of the general sequence list; it stays unset when
                // that list is null.
                movieRecord.setEpisodeSize(programRBO.getVideoSequenceRBO_GENERAL().size());
            }
            movieRecord.setMulti(true);
            movieRecord.setDiskId(diskId);
            JSONObject extra = new JSONObject();
            if (!TextUtils.isEmpty(videoInfo.videoType)) {
                extra.put("video_type", videoInfo.videoType);
            }
            movieRecord.setExtra(extra.toString());
            // Saved before setMoveId and the episode fields below, so the host row keeps the
            // constructor's show-level id and no episode data; moving those setters above this
            // call would store the host under the episode id.
            BlurayDbUtils.getInstance().saveRecord(movieRecord);
            movieRecord.setMoveId(movieId);
            movieRecord.setVideoId(videoInfo.videoId);
            movieRecord.setIndex(index);
            movieRecord.setDefTry(videoInfo.defTry);
            // Guarded by size >= index: with 10 sequences, index 10 reads position 9, and index 11
            // leaves the thumbnail unset.
            if (programRBO.getVideoSequenceRBO_GENERAL() != null && programRBO.getVideoSequenceRBO_GENERAL().size() >= index) {
                movieRecord.setPicUrlH(programRBO.getVideoSequenceRBO_GENERAL().get(index - 1).thumbUrl);
            }
            List<SequenceRBO> videoSequenceRBOList = programRBO.getVideoSequenceRBO_GENERAL();
            if (videoSequenceRBOList != null && videoSequenceRBOList.size() >= index) {
                SequenceRBO sequenceRBO = videoSequenceRBOList.get(index - 1);
                String epStr = sequenceRBO.epStr;
                if (!TextUtils.isEmpty(epStr)) {
                    // Written into the same extra object as video_type, so the episode's extra
                    // gets both keys while the host keeps the string serialized earlier.
                    extra.put("epStr", epStr);
                }
            }
            // Serialized again because the earlier setExtra stored a snapshot string, not the live
            // object.
            movieRecord.setExtra(extra.toString());
            BlurayDbUtils.getInstance().saveMultiRecord(movieRecord);
            return movieRecord;
        } catch (Exception e) {
            Log.e(TAG, "addSeriesDownload error" + e);
        }
        return new MovieRecord();
    }

    /**
     * Builds one episode record per UpsItem, each with that item's own disk and defTry, then saves
     * a host record and all episodes as one batch. Returns true only when every step finishes
     * without an exception.
     */
    public static boolean addSeriesDownloads(ProgramRBO programRBO, List<UpsItem> upsItems) {
        try {
            List<MovieRecord> movieRecords = new ArrayList<>();
            String showId = programRBO.getShow_showId();
            ShowFullRBO showFullRBO = programRBO.show;
            JSONObject extra = new JSONObject();
            for (UpsItem data : upsItems) {
                // Same id rule as the single-episode path: the show id joined to the item's
                // 1-based index.
                String movieId = showId + data.index;
                Log.d(TAG, "addSeriesDownload movieId = " + movieId);
                MovieRecord movieRecord = new MovieRecord(showFullRBO);
                if (programRBO.getVideoSequenceRBO_GENERAL() != null) {
                    movieRecord.setEpisodeSize(programRBO.getVideoSequenceRBO_GENERAL().size());
                }
                movieRecord.setDefTry(data.defTry);
                movieRecord.setDiskId(data.diskId);
                movieRecord.setIndex(data.index);
                movieRecord.setMoveId(movieId);
                if (programRBO.getVideoSequenceRBO_GENERAL() != null) {
                    movieRecord.setPicUrlH(programRBO.getVideoSequenceRBO_GENERAL().get(data.index - 1).thumbUrl);
                    Log.d(TAG, "thumbUrlV2=" + movieRecord.getPicUrl());
                    // Unlike the single-episode path, the video id comes from the sequence entry's
                    // extVideoStrId, not from the UpsItem.
                    movieRecord.setVideoId(programRBO.getVideoSequenceRBO_GENERAL().get(data.index - 1).extVideoStrId);
                }
                // The extra object is never filled in this method, so each episode gets an empty
                // JSON object.
                movieRecord.setExtra(extra.toString());
                movieRecords.add(movieRecord);
            }
            // The host carries the multi flag and the episode count but, unlike the episodes, no
            // disk id.
            MovieRecord hostRecord = new MovieRecord(showFullRBO);
            hostRecord.setMulti(true);
            if (programRBO.getVideoSequenceRBO_GENERAL() != null) {
                hostRecord.setEpisodeSize(programRBO.getVideoSequenceRBO_GENERAL().size());
            }
            // Saves happen only after the loop, so an exception while building episodes stores
            // nothing; the host is written before the batch.
            BlurayDbUtils.getInstance().saveRecord(hostRecord);
            BlurayDbUtils.getInstance().saveMultiBatch(movieRecords);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "addSeriesDownload error" + e);
        }
        return false;
    }
}
