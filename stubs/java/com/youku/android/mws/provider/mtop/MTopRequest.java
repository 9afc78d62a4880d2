/*
 * A builder that fills one request object field by field and returns that same object from build;
 * a null params keeps the empty default.
 */
package com.youku.android.mws.provider.mtop;

import org.json.JSONObject;

/**
 * Stand-in for the maker's gateway request: an API name, its version and its parameters.
 */
public class MTopRequest {
    public String api;
    public String version = "1.0";
    public JSONObject params = new JSONObject();
    public String propertyKey;
    public String domain;
    public String deviceId;
    public boolean fillTag;

    public static class Builder {
        private final MTopRequest request = new MTopRequest();

        public Builder(String api) {
            request.api = api;
        }

        public Builder version(String version) {
            request.version = version;
            return this;
        }

        public Builder params(JSONObject params) {
            if (params != null) {
                request.params = params;
            }
            return this;
        }

        public Builder propertyKey(String propertyKey) {
            request.propertyKey = propertyKey;
            return this;
        }

        public Builder domain(String domain) {
            request.domain = domain;
            return this;
        }

        public Builder deviceId(String deviceId) {
            request.deviceId = deviceId;
            return this;
        }

        public Builder fillTag(boolean fillTag) {
            request.fillTag = fillTag;
            return this;
        }

        public MTopRequest build() {
            return request;
        }
    }
}
