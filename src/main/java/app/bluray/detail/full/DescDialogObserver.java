/*
 * Forwards the description dialog's show and dismiss callbacks to the activity's detail head, so
 * the head can react while the dialog is open. Both callbacks act only when the head is an
 * ItemHeadFullDetail. Any other head type, or none, makes them no-ops.
 */
package app.bluray.detail.full;

import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;
import com.youku.bluray.downloadui.detail.ItemHeadFullDetail;
import com.youku.raptor.framework.model.interfaces.IDialog;
import com.youku.tv.uiutils.map.ArrayMap;
import com.youku.uikit.dialog.BaseDialogLifeCycleObserver;

public class DescDialogObserver extends BaseDialogLifeCycleObserver {
    public final BlurayDetailFullActivity_ activity;

    public DescDialogObserver(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(IDialog dialog, String type, String tag, ArrayMap<String, Object> properties) {
        // The head is looked up on each callback rather than kept, so a head replaced after
        // construction is still the one notified.
        if (BlurayDetailFullActivity_.getDetailHeadOf(activity) != null && BlurayDetailFullActivity_.getDetailHeadOf(activity) instanceof ItemHeadFullDetail) {
            ((ItemHeadFullDetail)BlurayDetailFullActivity_.getDetailHeadOf(activity)).descDialogOnDismiss();
        }
    }

    @Override
    public void onShow(IDialog dialog, String type, String tag, ArrayMap<String, Object> properties) {
        if (BlurayDetailFullActivity_.getDetailHeadOf(activity) != null && BlurayDetailFullActivity_.getDetailHeadOf(activity) instanceof ItemHeadFullDetail) {
            ((ItemHeadFullDetail)BlurayDetailFullActivity_.getDetailHeadOf(activity)).descDialogOnShow();
        }
    }

}
