/*
 * Holds the parsed sections of a play-info answer, each in its own holder, with the raw data
 * object kept beside them; the class parses nothing itself, so its fields are filled from outside.
 */
package app.player.ups.data;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The "data" of a play-info answer, one field a section.
 */
public class UpsResultData {
    public JSONObject rawData;
    public UpsInfo ups;
    public UpsVideoInfo video;
    public ShowInfo show;
    public FeeInfo fee;
    public DvdInfo dvd;
    public VideosInfo videos;
    public TrialInfo trial;
    public UserInfo user;
    public VipInfo vip;
    public TicketInfo ticket;
    public UploaderInfo uploader;
    public PreviewInfo preview;
    public AlbumInfo album;
    public TokenInfo token;
    public ControllerInfo controller;
    public NetworkInfo network;
    public PlaylogInfo playlog;
    public PpStreamConfig ppStreamConfig;
    public String ppStreamConfigJson;
    public PayInfo pay;
    /**
     * An ErrorInfo code of 0 means the answer carries no error.
     */
    public ErrorInfo error;
    public String ad;
    public SecurityInfo security;
    public String ykad;
    public String psTrace;
    public Map<String, String> extras;
    /**
     * UrlFilter can narrow this list to the streams whose codecs the device may play.
     */
    public List<StreamInfo> streams;
    public List<WatermarkInfo> watermarks;
    public List<MasterInfo> masters;
    public PreVideoStreamInfo preVideoStream;
    public BresultsInfo bresults;
}
