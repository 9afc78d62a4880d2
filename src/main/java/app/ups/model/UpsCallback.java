/*
 * Reports a request's outcome: onError gets the error type, HTTP code, reason and entity, while
 * onSuccess gets only the entity.
 */
package app.ups.model;

import com.youku.ups.common.ErrorCodeType;

import app.player.zalnotor.UpsResult;

public interface UpsCallback {
    void onError(
            ErrorCodeType errorCodeType,
            int httpCode,
            String reason,
            UpsResult entity);

    void onSuccess(UpsResult entity);
}
