// Stand-in for the host's service interface of the detail module; the host asks nothing of it here.
package com.youku.tv.service.apis.detail;

public interface IDetailApi {
}
