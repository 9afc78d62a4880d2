/*
 * Forwards the tab list's scroll state to the RaptorContext event kit. Each state change cancels
 * any pending tabPage_scroll_state post and then posts EventPageScrollState, with scrolling true
 * for every state except 0, the idle state.
 */
package app.setting.ability;

import android.support.v7.widget.RecyclerView;

import com.youku.uikit.defination.EventDef;

public class TabScrollListener extends RecyclerView.OnScrollListener {
	public final SetTabListForm form;

	public TabScrollListener(SetTabListForm form) {
		this.form = form;
	}
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		SetTabListForm.contextOf(this.form).getEventKit().cancelPost("tabPage_scroll_state");
		SetTabListForm.eventContextOf(this.form).getEventKit().post(new EventDef.EventPageScrollState(newState != 0), false);
	}
}
