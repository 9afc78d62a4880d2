package app.tv.lib.home.util;

import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;

import app.tv.lib.home.header.TabHeaderController;

/** A channel page's header: the channel header module is not in this build, so a page has none. */
public class TabHeaderFactory {
    public static TabHeaderController create(RaptorContext raptorContext, ViewGroup rootView) {
        return null;
    }
}
