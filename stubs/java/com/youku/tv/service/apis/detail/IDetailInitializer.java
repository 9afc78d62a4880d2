// Stand-in for the host's service interface through which the detail module is initialised.
package com.youku.tv.service.apis.detail;

public interface IDetailInitializer {
    void run();
}
