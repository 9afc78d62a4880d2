package module.media.detail.v2.api;

import com.youku.tv.service.apis.detail.IDetailApi;

/**
 * The detail module's service as the router hands it out; the interface asks for nothing.
 */
public class DetailApiImpl implements IDetailApi {
}
