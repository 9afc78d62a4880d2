/*
 * Receives an ENode from the VipHeadModel result callback and passes it to the activity through a
 * NodeUpdateRunnable posted with runOnUiThread, which stores it with setNode.
 */
package app.download.list;

import app.bluray.viphead.VipHeadModel;

import com.youku.bluray.downloadui.mine.MyBlurayMultiActivity_;
import com.youku.raptor.framework.model.entity.ENode;

public class ActivityNodeListener implements VipHeadModel.ResultListener {
    public final MyBlurayMultiActivity_ activity;

    public ActivityNodeListener(MyBlurayMultiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final ENode itemNode) {
        activity.runOnUiThread(new NodeUpdateRunnable(this, itemNode));
    }
}
