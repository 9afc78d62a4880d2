package app.ups.client;

import d.q.n.e.model.UpsResponse;
import d.q.n.e.model.ZalnoTor;

/**
 * Sends one play-info request.
 */
public interface UpsService {
    UpsResponse fetch(ZalnoTor request);
}
