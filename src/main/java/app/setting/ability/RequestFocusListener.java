/*
 * Forwards focus to the panel whenever the watched view gains it; losing focus does nothing.
 */
package app.setting.ability;

import android.view.View;

public class RequestFocusListener implements View.OnFocusChangeListener {
    public final SetTabListForm panel;

    public RequestFocusListener(SetTabListForm panel) {
        this.panel = panel;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            panel.requestFocus();
        }
    }
}
