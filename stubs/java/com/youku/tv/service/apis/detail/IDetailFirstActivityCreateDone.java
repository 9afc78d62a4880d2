// Stand-in for the host's service interface told when the app's first page has been created.
package com.youku.tv.service.apis.detail;

public interface IDetailFirstActivityCreateDone {
    void run();
}
