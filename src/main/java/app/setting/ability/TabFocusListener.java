/*
 * Focus listener for one tab at a fixed position in a tab list. It reaches the tab panel through
 * TabAdapter, selects this position on the panel, and turns off the list adapter's focus state.
 */
package app.setting.ability;

import android.view.View;

import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

public class TabFocusListener implements View.OnFocusChangeListener {

    public final int position;
    public final TabAdapter tabAdapter;

    public TabFocusListener(TabAdapter tabAdapter, int position) {
        this.tabAdapter = tabAdapter;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (DebugConfig.DEBUG) {
            Log.d("SetTabListAdapter", "onFocusChange: hasFocus : " + hasFocus + " position: " + this.position + " tabPos: " + TabAdapter.getPanel(this.tabAdapter).getSelectedPosition() + " defaultPos: " + TabAdapter.getPanel(this.tabAdapter).isDefaultPosition());
        }
        // Select this tab when it gains focus while another one is selected, or while the default flag is set.
        if ((hasFocus && TabAdapter.getPanel(this.tabAdapter).getSelectedPosition() != this.position) || TabAdapter.getPanel(this.tabAdapter).isDefaultPosition()) {
            // Example: if focus reaches position 2 while 0 is selected, position 2 is selected.
            // While the default flag is set, even a focus loss at 2 selects it.
            TabAdapter.getPanel(this.tabAdapter).selectPosition(this.position);
            // The list adapter's focus state is cleared only together with a selection made here;
            // plain focus events leave it alone.
            SetTabListForm.getAdapter(TabAdapter.getPanel(this.tabAdapter)).setListFocusState(false);
        }
    }
}
