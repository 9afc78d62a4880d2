package app.player.api;

import com.youku.raptor.framework.RaptorContext;

/**
 * The holder's voice control: the play and UI directives that the page's voice service runs on the
 * holder's video.
 */
public class AsrController {
    public final VideoHolderFrame holder;
    public final RaptorContext raptorContext;
    public boolean released;

    public AsrController(VideoHolderFrame holder, RaptorContext raptorContext) {
        this.holder = holder;
        this.raptorContext = raptorContext;
    }

    public Object getPlayDirective() {
        return holder;
    }

    public Object getUIControlDirective() {
        return holder;
    }

    public void release() {
        released = true;
    }
}
