/*
 * Edge listener for a head unit whose answer to reaching an edge is true for every direction,
 * position and view passed in.
 */
package bluray.head.listener;

import android.view.View;

import com.youku.bluray.head.ui.impl.ItemBlurayHeadUnit;
import com.youku.raptor.framework.focus.managers.EdgeAnimManager;

public class UnitEdgeListener implements EdgeAnimManager.OnReachEdgeListener {

    public final ItemBlurayHeadUnit unit;

    public UnitEdgeListener(ItemBlurayHeadUnit unit) {
        this.unit = unit;
    }

    @Override
    public boolean onReachEdge(int direction, int position, View view) {
        return true;
    }
}
