/*
 * Contract for a UPS request service: requestUpsInfo sends parameters and codecs and reports
 * through the callback, and setConfig supplies a ZalnoTor.
 */
package app.zalnotor;

import app.player.zalnotor.codec.CodecInfo;
import app.ups.model.ZalnoTorParams;
import app.ups.model.UpsCallback;
import app.ups.model.ZalnoTor;

import java.util.List;

public interface ZalnoTorDispatcher {
    void requestUpsInfo(ZalnoTorParams params, List<CodecInfo> extraList, UpsCallback callback);

    void setConfig(ZalnoTor config);
}
