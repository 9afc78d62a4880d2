package app.player.zalnotor.client;

import com.youku.ups.common.ErrorCodeType;

import app.ups.client.UpsService;
import d.q.n.e.model.UpsResponse;
import d.q.n.e.model.ZalnoTor;
import mtopsdk.mtop.intf.Mtop;

/**
 * The play-info client over a gateway session. This build has no gateway SDK to send through, so
 * every request fails with a gateway error and the request task falls back to HTTP.
 */
public class MtopUpsClient implements UpsService {
    public MtopUpsClient(Mtop mtop, String token, int retryCount, int timeoutMillis, String userAgent, String appId) {
    }

    @Override
    public UpsResponse fetch(ZalnoTor request) {
        UpsResponse response = new UpsResponse();
        response.success = false;
        response.errorType = ErrorCodeType.MTOP_ERROR;
        response.errorMessage = "no gateway session";
        return response;
    }
}
