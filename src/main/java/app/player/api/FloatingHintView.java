/*
 * Wraps a view that stays hidden until showErrorTip makes it visible; if the view is a TextView,
 * its text is the remembered program's show name followed by a fixed preview-ended message, or the
 * message alone without a name.
 */
package app.player.api;

import android.view.View;
import android.widget.TextView;

import com.yunos.tv.entity.ProgramRBO;

/**
 * The hint over the video window that tells the preview has ended and the full film needs buying.
 */
public class FloatingHintView {
    public final View view;
    public ProgramRBO program;

    public FloatingHintView(View view) {
        this.view = view;
        // Hidden at once, so the hint does not show before showErrorTip.
        hide();
    }

    public void updateProgram(ProgramRBO program) {
        this.program = program;
    }

    public void showErrorTip(boolean smallWindow, boolean pauseAd) {
        // A null view makes showing and hiding no-ops.
        if (view == null) {
            return;
        }
        if (view instanceof TextView) {
            String name = program == null ? null : program.getShow_showName();
            ((TextView) view).setText(name == null ? "试看结束" : name + " 试看结束");
        }
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void release() {
        program = null;
    }
}
