/*
 * Passes list focus changes to the tab adapter so visible rows restyle, but only outside touch
 * mode.
 */
package app.setting.ability;

import android.view.View;

public class ListFocusListener implements View.OnFocusChangeListener {

    public final SetTabListForm panel;
    public ListFocusListener(SetTabListForm formPanel) {
        panel = formPanel;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (SetTabListForm.rootViewOf(panel).isInTouchMode()) {
            return;
        }
        SetTabListForm.getAdapter(panel).setListFocusState(hasFocus);
    }
}
