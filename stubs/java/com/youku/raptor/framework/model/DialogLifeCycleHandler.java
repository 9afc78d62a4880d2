// Stand-in for the maker's UI framework (raptor): the page's dialog observers.
package com.youku.raptor.framework.model;

import com.youku.uikit.dialog.BaseDialogLifeCycleObserver;

import java.util.ArrayList;
import java.util.List;

public class DialogLifeCycleHandler {
    public final List<BaseDialogLifeCycleObserver> observers = new ArrayList<>();

    public void registerDialogLifeCycleObserver(BaseDialogLifeCycleObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterDialogLifeCycleObserver(BaseDialogLifeCycleObserver observer) {
        observers.remove(observer);
    }
}
