/*
 * Wraps a parsed UpsResultData together with timing, a codec-based URL filter, the request context
 * and HTTP details, and exposes them through UpsResult. The body-derived getters read responseBody
 * directly, so they throw NullPointerException when the body is null, as it is on the local-dump
 * failure path. HTTP details such as url, data, code, cost and headers are filled in by setters
 * after construction.
 */
package app.player.zalnotor;

import app.player.zalnotor.codec.CodecInfo;
import app.player.zalnotor.codec.UrlFilter;
import app.player.ups.data.ShowInfo;
import app.player.ups.data.StreamInfo;
import app.player.ups.data.TrialInfo;
import app.player.ups.data.UpsResultData;
import app.player.ups.data.UpsVideoInfo;
import app.ups.model.TimingStats;
import app.ups.model.ZalnoTorContext;
import app.ups.util.UpsLog;

import java.util.List;
import java.util.Map;

/**
 * 这里包装TimingStats,UpsResultData
 */
public class UpsResponse implements UpsResult{

    public UpsResultData responseBody = null;
    public String url;
    public String data;
    public int httpCode;
    public int timeCost;
    public List<StreamInfo> streams ;
    public TimingStats timing;
    public UrlFilter urlFilter;
    public Map<String,String> headers;

    // 控制开关,是否需要过滤URL
    public boolean filterUrl = false;

    public ZalnoTorContext upsInfo;

    /**
     * The codec list reference is handed to the filter as is; timingStats and upsInfo may be null.
     */
    public UpsResponse(UpsResultData dto,List<CodecInfo> codecList, TimingStats timingStats, ZalnoTorContext upsInfo) {
        this.setResponseBody(dto);
        this.urlFilter = new UrlFilter();
        this.urlFilter.setCodecList(codecList);
        this.timing = timingStats;
        this.upsInfo = upsInfo;
        if (filterUrl) {
        	UpsLog.info("will filter url");
            streams = urlFilter.filter(dto.streams);
        }
    }

    public void setResponseBody(UpsResultData body) {
        responseBody = body;
    }

	@Override
	public List<StreamInfo> getStreams() {
		// Returns the body's streams, not the filtered streams field.
		return responseBody.streams;
	}

	@Override
	public TrialInfo getStreamSecurity() {
		// The stream-security view maps to the body's trial section.
		return responseBody.trial;
	}

	@Override
	public int getTimeCost() {
		// Set through setTimeCost and separate from the TimingStats object.
		return this.timeCost;
	}

	@Override
	public ShowInfo getPlayInfo() {
		// The play info maps to the body's show section.
		return responseBody.show;
	}

	@Override
	public String getData() {
		return this.data;
	}

    /**
     * 获取HTTP响应头
     * @return 响应头
     */
	@Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }

	@Override
	public int getHttpCode() {
		return this.httpCode;
	}

	@Override
	public UpsVideoInfo getVideoInfo() {
		return responseBody.video;
	}

    @Override
    public String getUrl() {
		return this.url;
	}

    /**
     * 设置url
     * @param url
     */
    public void setUrl(String url) {
        this.url= url;
    }

    public void setData(String data){
        this.data = data;
    }

    public void setHttpCode(int code){
        this.httpCode = code;
    }

    public void setTimeCost(int timeCost){
        this.timeCost = timeCost;
    }

    public void setHeaders(Map<String,String> headers){
        this.headers = headers;
    }
}
