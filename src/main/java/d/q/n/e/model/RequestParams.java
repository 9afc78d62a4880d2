package d.q.n.e.model;

import java.util.Map;

/**
 * One HTTP GET: its URL and headers.
 */
public class RequestParams {
    public String url;
    public Map<String, String> headers;
}
