/*
 * Turns the text of a UPS JSON response into an UpsResult. It first finds the payload object under
 * "data", unwrapping one extra nested "data" level if present. It then pulls each known section
 * with opt accessors, so an absent key gives null or a default instead of an exception. Most
 * section models are created up front and filled through fromJson, and arrays are expanded element
 * by element into lists. Selected raw sections and the full input text are copied into an extras
 * map. bresults is parsed from a string with its errors swallowed, and debug builds can print a
 * section chosen by a config key.
 */
package d.q.n.e.model;

import com.youku.aliplayercommon.utils.LogUtils;

import app.player.ups.data.AlbumInfo;
import app.player.ups.data.BresultsInfo;
import app.player.ups.data.ControllerInfo;
import app.player.ups.data.DvdInfo;
import app.player.ups.data.ErrorInfo;
import app.player.ups.data.ExtraInfo;
import app.player.ups.data.FeeInfo;
import app.player.ups.data.MasterInfo;
import app.player.ups.data.NetworkInfo;
import app.player.ups.data.PayInfo;
import app.player.ups.data.PlaylogInfo;
import app.player.ups.data.PpStreamConfig;
import app.player.ups.data.PreVideoStreamInfo;
import app.player.ups.data.PreviewInfo;
import app.player.ups.data.SecurityInfo;
import app.player.ups.data.ShowInfo;
import app.player.ups.data.StreamInfo;
import app.player.ups.data.TicketInfo;
import app.player.ups.data.TokenInfo;
import app.player.ups.data.TrialInfo;
import app.player.ups.data.UploaderInfo;
import app.player.ups.data.UpsResultData;
import app.player.ups.data.UpsInfo;
import app.player.ups.data.UpsResult;
import app.player.ups.data.UserInfo;
import app.player.ups.data.UpsVideoInfo;
import app.player.ups.data.VideosInfo;
import app.player.ups.data.VipInfo;
import app.player.ups.data.WatermarkInfo;

import app.util.Config;
import app.ups.util.UpsLog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpsResponseParser {
    /**
     * Throws JSONException when data is not a JSON object or lacks a "data" object. An inner
     * "data" that is present but is not an object also throws, at the unwrapping getJSONObject.
     */
    public static UpsResult parse(String data) throws JSONException {
        UpsResult upsResult = new UpsResult();
        JSONObject root = new JSONObject(data);
        JSONObject tmp = root.getJSONObject("data");
        // 响应可能多包一层data，此时外层作为root
        if (tmp.has("data")) {
            JSONObject dataObj = tmp.getJSONObject("data");
            root = tmp;
            tmp = dataObj;
        }
        // cost is read from root, which after unwrapping is the middle object: for
        // {"data":{"cost":5,"data":{...}}} it reads 5, and without the double wrap it reads the
        // top-level cost. optDouble yields NaN when the key is absent, so cost becomes NaN.
        upsResult.cost = (float) root.optDouble("cost");
        JSONObject upsObj = tmp.optJSONObject("ups"),
                   videoObj = tmp.optJSONObject("video");
        JSONArray  streamArray = tmp.optJSONArray("stream");
        JSONObject showObj = tmp.optJSONObject("show"),
                   feeObj = tmp.optJSONObject("fee"),
                   dvdObj = tmp.optJSONObject("dvd"),
                   videosObj = tmp.optJSONObject("videos"),
                   trialObj = tmp.optJSONObject("trial"),
                   userObj = tmp.optJSONObject("user"),
                   vipObj = tmp.optJSONObject("vip"),
                   ticketObj = tmp.optJSONObject("ticket"),
                   uploaderObj = tmp.optJSONObject("uploader"),
                   previewObj = tmp.optJSONObject("preview"),
                   albumObj = tmp.optJSONObject("album"),
                   tokenObj = tmp.optJSONObject("token"),
                   controllerObj = tmp.optJSONObject("controller"),
                   networkObj = tmp.optJSONObject("network"),
                   playlogObj = tmp.optJSONObject("playlog"),
                   ppStreamConfigObj = tmp.optJSONObject("ppStreamConfig"),
                   payObj = tmp.optJSONObject("pay"),
                   errorObj = tmp.optJSONObject("error");
        // ad, bresults, ykad and ps_trace are taken as raw strings; only bresults is parsed
        // further, near the end.
        String adStr = tmp.optString("ad");
        JSONObject securityObj = tmp.optJSONObject("security");
        JSONArray  watermarkArray = tmp.optJSONArray("watermark");
        JSONArray  masterArray = tmp.optJSONArray("master");
        String  bresultsStr = tmp.optString("bresults");
        JSONObject  preVideoStreamObj = tmp.optJSONObject("preVideoStream");

        String  ykadStr = tmp.optString("ykad");
        String  psTraceStr = tmp.optString("ps_trace");
        upsResult.data = new UpsResultData();
        // rawData keeps the unwrapped payload object, the same one the debug dump at the end reads
        // from.
        upsResult.data.rawData = tmp;
        upsResult.data.ups = new UpsInfo();
        upsResult.data.video = new UpsVideoInfo();
        upsResult.data.show = new ShowInfo();
        upsResult.data.fee = new FeeInfo();
        upsResult.data.dvd = new DvdInfo();
        upsResult.data.videos = new VideosInfo();
        upsResult.data.trial = new TrialInfo();
        upsResult.data.user = new UserInfo();
        upsResult.data.vip = new VipInfo();
        upsResult.data.ticket = new TicketInfo();
        upsResult.data.uploader = new UploaderInfo();
        upsResult.data.preview = new PreviewInfo();
        upsResult.data.album = new AlbumInfo();
        upsResult.data.token = new TokenInfo();
        upsResult.data.controller = new ControllerInfo();
        upsResult.data.network = new NetworkInfo();
        upsResult.data.playlog = new PlaylogInfo();
        upsResult.data.ppStreamConfig = new PpStreamConfig();
        upsResult.data.pay = new PayInfo();
        upsResult.data.error = new ErrorInfo();
        upsResult.data.security = new SecurityInfo();
        upsResult.data.bresults = new BresultsInfo();
        // Each section gets the result of optJSONObject, which is null when the key is missing or
        // is not an object, so every fromJson here may receive null.
        upsResult.data.ups.fromJson(upsObj);
        upsResult.data.video.fromJson(videoObj);
        upsResult.data.show.fromJson(showObj);
        upsResult.data.fee.fromJson(feeObj);
        upsResult.data.dvd.fromJson(dvdObj);
        upsResult.data.videos.fromJson(videosObj);
        upsResult.data.trial.fromJson(trialObj);
        upsResult.data.user.fromJson(userObj);
        upsResult.data.vip.fromJson(vipObj);
        upsResult.data.ticket.fromJson(ticketObj);
        upsResult.data.uploader.fromJson(uploaderObj);
        upsResult.data.preview.fromJson(previewObj);
        upsResult.data.album.fromJson(albumObj);
        upsResult.data.token.fromJson(tokenObj);
        upsResult.data.controller.fromJson(controllerObj);
        upsResult.data.network.fromJson(networkObj);
        upsResult.data.playlog.fromJson(playlogObj);
        upsResult.data.ppStreamConfig.fromJson(ppStreamConfigObj);
        upsResult.data.pay.fromJson(payObj);
        upsResult.data.error.fromJson(errorObj);
        // The raw text copy is made only when "ppStreamConfig" is an object; otherwise
        // ppStreamConfigJson is left unassigned.
        if (ppStreamConfigObj != null) {
            upsResult.data.ppStreamConfigJson = ppStreamConfigObj.toString();
        }
        upsResult.data.ad = adStr;
        upsResult.data.security.fromJson(securityObj);
        upsResult.data.ykad = ykadStr;
        upsResult.data.psTrace = psTraceStr;
        upsResult.data.extras = new HashMap<>();
        // ps_trace is stored twice, as the psTrace field above and in extras for consumers that
        // read the map.
        upsResult.data.extras.put("ps_trace", tmp.optString("ps_trace"));
        upsResult.data.extras.put("clientAbility", tmp.optString("clientAbility"));
        // The whole original response text, including any outer wrapper, is kept under this key.
        upsResult.data.extras.put("ups_data_info", data);
        if (userObj != null) {
            upsResult.data.extras.put("user", userObj.toString());
        }
        if (payObj != null) {
            upsResult.data.extras.put("pay", payObj.toString());
        }
        // watermark appears both as raw JSON text in extras and, below, as a parsed list of
        // WatermarkInfo.
        if (watermarkArray != null) {
            upsResult.data.extras.put("watermark", watermarkArray.toString());
            if(LogUtils.isDebug) {
                UpsLog.info("ups resp watermark:" + watermarkArray.toString());
            }
        }
        if(trialObj != null) {
            if (LogUtils.isDebug) {
                UpsLog.info("ups resp trial:" + trialObj.toString());
            }
        }
        if(controllerObj != null) {
            // The value is stored in extras whenever a controller object exists, using optString's
            // default if the field is absent.
            String zrealGuideExt = controllerObj.optString("zreal_guide_ext");
            upsResult.data.extras.put("zreal_guide_ext", zrealGuideExt);
            if (LogUtils.isDebug) {
                UpsLog.info("ups resp zreal_guide_ext:" + zrealGuideExt);
            }
            if(LogUtils.isDebug) {
                UpsLog.info("ups resp controller:" + controllerObj.toString());
            }
        }
        // The list is created only when "stream" is an array; an empty array gives an empty list,
        // and an absent key leaves streams unassigned.
        if (streamArray != null) {
            int streamArrayLen = streamArray.length();
            upsResult.data.streams = new ArrayList<>();
            for (int i = 0; i < streamArrayLen; i++) {
                // optJSONObject gives null for an element that is not an object, yet a StreamInfo
                // is still created and added, so the list length always equals the array length.
                JSONObject obj = streamArray.optJSONObject(i);
                StreamInfo streamInfo = new StreamInfo();
                streamInfo.fromJson(obj);
                upsResult.data.streams.add(streamInfo);
            }
        }
        if (watermarkArray != null) {
            int watermarkArrayLen = watermarkArray.length();
            upsResult.data.watermarks = new ArrayList<>();
            for (int i = 0; i < watermarkArrayLen; i++) {
                JSONObject obj = watermarkArray.optJSONObject(i);
                WatermarkInfo watermarkInfo = new WatermarkInfo();
                watermarkInfo.fromJson(obj);
                upsResult.data.watermarks.add(watermarkInfo);
            }
        }
        if (masterArray != null) {
            int masterArrayLen = masterArray.length();
            upsResult.data.masters = new ArrayList<>();
            for (int i = 0; i < masterArrayLen; i++) {
                JSONObject obj = masterArray.optJSONObject(i);
                MasterInfo masterInfo = new MasterInfo();
                masterInfo.fromJson(obj);
                upsResult.data.masters.add(masterInfo);
            }
        }
        // Unlike most sections, preVideoStream is created only when its key holds an object.
        if (preVideoStreamObj != null) {
            upsResult.data.preVideoStream = new PreVideoStreamInfo();
            upsResult.data.preVideoStream.fromJson(preVideoStreamObj);
        }
        upsResult.extra = new ExtraInfo();
        // "e" is read from root, so it sits beside cost, at the outer level, not inside the
        // payload.
        upsResult.extra.fromJson(root.optJSONObject("e"));
        try {
            // If bresults is absent or not JSON object text, the constructor throws, the catch
            // discards it, and bresults keeps its freshly constructed state; the chunked log runs
            // only on success.
            upsResult.data.bresults.fromJson(new JSONObject(bresultsStr));
            UpsLog.infoChunked(bresultsStr);
        } catch (Throwable e) {}
        if (LogUtils.isDebug) {
            // The config value picks what to dump: stream, watermark or master print that array,
            // all prints the whole payload, and any other value is treated as the name of an
            // object section.
            String key = Config.get("debug.ups.json.print");
            if (!key.isEmpty()) {
                if (key.equalsIgnoreCase("stream") ||
                        key.equalsIgnoreCase("watermark") ||
                        key.equalsIgnoreCase("master")) {
                    // Lower-casing maps, for example, "Stream" to the JSON key "stream", because
                    // the match above ignores case.
                    UpsLog.info("ups resp arr:" + tmp.optJSONArray(key.toLowerCase()));
                } else if (key.equalsIgnoreCase("all")) {
                    UpsLog.info("ups resp all:" + tmp.toString());
                } else {
                    // Null when the key names no object section, in which case nothing is printed.
                    JSONObject obj = tmp.optJSONObject(key);
                    if (null != obj)
                        UpsLog.info("ups resp obj:" + obj.toString());
                }
            }
        }
        return upsResult;
    }
}
