/*
 * Receives the outcome of a request as either a typed error or a success result. The constants are
 * ErrorCodeType ordinals, meant to be passed as the int error type.
 */
package app.ups.api;

import com.youku.bluray.ups.bean.UpsResultForHaier;
import com.youku.ups.common.ErrorCodeType;

public interface UpsCallback {
    int UPS_ERROR_TYPE = ErrorCodeType.UPS_ERROR.ordinal();
    int HTTP_ERROR_TYPE = ErrorCodeType.HTTP_ERROR.ordinal();
    int LOCAL_ERROR_TYPE = ErrorCodeType.LOCAL_ERROR.ordinal();
    int MTOP_ERROR_TYPE = ErrorCodeType.MTOP_ERROR.ordinal();

    void onError(int type, int code, String message);

    void onSuccess(UpsResultForHaier result);
}
