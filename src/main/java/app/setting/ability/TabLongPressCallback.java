/*
 * Callback for the tab list's up/down long press. The start is only logged, and the end activates
 * whichever tab the list has selected, completing the activation that selectPosition skips while
 * the keys are held.
 */
package app.setting.ability;

import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.widget.TabListVerticalView;

public class TabLongPressCallback implements TabListVerticalView.OnUpDownKeyLongPressedCallback {
	public final SetTabListForm form;

	public TabLongPressCallback(SetTabListForm form) {
		this.form = form;
	}
	@Override
	public void onUpDownKeyLongPressedBegin() {
		if(DebugConfig.isDebug()){
			Log.d("SetTabListForm", "onUpDownKeyLongPressedBegin");
		}
	}

	@Override
	public void onUpDownKeyLongPressedEnd() {
		if(DebugConfig.isDebug()){
			Log.d("SetTabListForm", "onUpDownKeyLongPressedEnd");
		}
		this.form.activateNode(SetTabListForm.getTabList(this.form).getSelectedPosition());
	}
}
