/*
 * Creates the type-0 menu page as a FeedbackLayer built from the VideoMenuFactory's Raptor
 * context, the menu dialog and the player's video view. Each createPage call constructs a new
 * layer, and the three collaborators are fixed when the provider is built.
 */
package app.menu.panel;

import android.content.Context;

import com.yunos.tv.media.view.TVBoxVideoView;

import d.q.m.w.b.feedback.FeedbackLayer;
import d.q.m.w.b.feedback.PlayMenuPage;
import play.menu.factory.PageCreator;

public class FullPanelProvider extends PageCreator {
    private final VideoMenuFactory dialog;
    private final MenuDialog menuDialog;
    private final TVBoxVideoView videoView;

    public FullPanelProvider(VideoMenuFactory dialog, MenuDialog menuDialog, TVBoxVideoView videoView) {
        this.dialog = dialog;
        this.menuDialog = menuDialog;
        this.videoView = videoView;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public PlayMenuPage createPage(Context context) {
        // The passed Context is ignored here; the layer gets the Raptor context held by the
        // VideoMenuFactory.
        return new FeedbackLayer(dialog.context, menuDialog, videoView);
    }
}
