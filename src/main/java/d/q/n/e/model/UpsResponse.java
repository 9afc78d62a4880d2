package d.q.n.e.model;

import com.youku.ups.common.ErrorCodeType;

import app.player.ups.data.UpsResultData;

/**
 * The outcome of one play-info request: the HTTP exchange, the parsed data on success, the
 * error otherwise, and its timings in milliseconds.
 */
public class UpsResponse {
    public boolean success;
    public String url;
    public int code;
    public String body;
    public String headers;
    public UpsResultData data;
    public int errorCode;
    public ErrorCodeType errorType;
    public String errorMessage;
    public String errorDetail;
    public RequestParams requestParams;
    public int segmentIndex;
    public long netCostMs;
    public long jsonCostMs;
    public long serverCostMs;
}
