// Stand-in for the plug-in container's layout redirect: the plug-in's layouts are the app's.
package com.calbetra.agileplugin.redirect;

import android.view.View;
import android.view.ViewGroup;

public class LayoutInflater {
    public static View inflate(android.view.LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflater.inflate(layoutId, root);
    }

    public static View inflate(android.view.LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflater.inflate(layoutId, root, attachToRoot);
    }
}
