package app.media.overlay.dialog.half;

import android.content.Context;

import com.youku.raptor.framework.model.interfaces.IDialog;
import com.youku.uikit.dialog.BaseDialog;

/**
 * A dialog over half of the detail page, kept by its key; whether it pauses the play behind it.
 */
public class HalfScreenDialog extends BaseDialog implements IDialog {
    public final String dialogKey;
    public final boolean pausePlay;

    public HalfScreenDialog(Context context, String dialogKey, boolean pausePlay) {
        super(context);
        this.dialogKey = dialogKey;
        this.pausePlay = pausePlay;
    }

    public String getDialogKey() {
        return dialogKey;
    }

    public boolean getPausePlay() {
        return pausePlay;
    }
}
