/*
 * Handles item clicks on the setting tab list. In touch mode a click records the position on the
 * panel and then activates that node; otherwise the click is ignored.
 */
package app.setting.ability;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youku.raptor.leanback.BaseGridView;

public class ItemClickListener implements BaseGridView.OnItemClickListener {
    public final SetTabListForm panel;
    public ItemClickListener(SetTabListForm formPanel) {
        panel = formPanel;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {

        if (!SetTabListForm.rootViewOf(panel).isInTouchMode()) {
            return;
        }
        panel.setCurrentPosition(position);
        panel.activateNode(position);
    }
}
