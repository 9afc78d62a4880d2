/*
 * Focus listener bound to one head unit slot that tells the head which slot became focused.
 */
package bluray.head.listener;

import android.view.View;

import com.youku.bluray.head.ui.impl.ItemBlurayHead;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.item.listener.OnItemFocusChangeListener;

public class HeadUnitFocusListener implements OnItemFocusChangeListener {

    public final ItemBlurayHead head;
    /**
     * Slot index fixed at construction and passed back to the head unchanged.
     */
    public final int position;

    public HeadUnitFocusListener(ItemBlurayHead head, int position) {
        this.head = head;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (DebugConfig.DEBUG) {
            Log.i("ItemBlurayHead", "onFocusChange: pos = " + position + ", hasFocus = " + hasFocus);
        }
        // Only a gain of focus while the component is selected counts. A loss of focus, or a gain
        // while unselected, at most logs in debug builds.
        if (head.mbComponentSelected && hasFocus) {
            head.handleHeadUnitSelectChange(position);
        }
    }
}
