/*
 * Read-only view of a UPS response: HTTP metadata plus the stream, trial, video and show sections
 * of the parsed data.
 */
package app.player.zalnotor;

import app.player.ups.data.ShowInfo;
import app.player.ups.data.StreamInfo;
import app.player.ups.data.TrialInfo;
import app.player.ups.data.UpsVideoInfo;

import java.util.List;
import java.util.Map;

/**
 * 对应UpsResultData
 */
public interface UpsResult {

    int getHttpCode();
    Map<String,String> getHeaders();
    String getData();
    int getTimeCost();
    String getUrl();
    //请求返回结果
    List<StreamInfo> getStreams();
    /**
     * In UpsResponse this returns the trial section.
     */
    TrialInfo getStreamSecurity();

    // videoInfo
    UpsVideoInfo getVideoInfo();

    /**
     * In UpsResponse this returns the show section.
     */
    ShowInfo getPlayInfo();

}
