/*
 * Transport contract: send the request described by RequestParams and return its UpsResponse.
 */
package d.q.n.e.request;

import d.q.n.e.model.RequestParams;
import d.q.n.e.model.UpsResponse;

public interface RequestClient {

    UpsResponse execute(RequestParams params);
}
