// Stand-in for the child module's service interface: the baby (child profile) info, whose observers
// hear of its changes. No child module is in this build, so the router has no such service.
package com.youku.tv.service.apis.child;

public interface IBabyManager {
    interface BabyInfoObserver {
    }

    void registerObserver(BabyInfoObserver observer);

    void unRegisterObserver(BabyInfoObserver observer);
}
