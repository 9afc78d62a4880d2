// Stand-in for the module loader's entry interface: a module's start and stop.
package com.youku.tv.service.engine.applicationlike;

public interface IApplicationLike {
    void onCreate();

    void onStop();
}
