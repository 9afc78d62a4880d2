// Stand-in for the host's service interface through which the bluray module is initialised.
package com.youku.tv.service.apis.bluray;

public interface IBlurayInit {
    void run();
}
