/*
 * Touch intercept listener attached only in touch mode; it always returns false, so it never
 * claims a touch event.
 */
package app.setting.ability;

import android.view.MotionEvent;

import com.youku.raptor.leanback.BaseGridView;

public class TabTouchInterceptor implements BaseGridView.OnTouchInterceptListener{
	public final SetTabListForm form;

	public TabTouchInterceptor(SetTabListForm form) {
		this.form = form;
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		return false;
	}
}
