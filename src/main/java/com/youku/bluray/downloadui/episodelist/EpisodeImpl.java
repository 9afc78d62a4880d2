/*
 * Panel factory whose newInstance builds a new EpisodeView from the given context, dialog and
 * timeout-dismiss flag, and returns it as a PlayMenuPage.
 */
package com.youku.bluray.downloadui.episodelist;

import android.support.annotation.Keep;

import com.youku.raptor.framework.RaptorContext;

import app.episode.dialog.EpisodeView;
import app.menu.panel.MenuDialog;
import app.menu.panel.PanelFactory;
import d.q.m.w.b.feedback.PlayMenuPage;

@Keep
public class EpisodeImpl implements PanelFactory{
    @Override
    public PlayMenuPage newInstance(RaptorContext raptorContext, MenuDialog showDialog, boolean dismissOnTimeOut) {
        return new EpisodeView(raptorContext, showDialog, dismissOnTimeOut);
    }
}
