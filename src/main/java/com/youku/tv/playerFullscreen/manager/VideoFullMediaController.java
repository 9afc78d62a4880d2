/*
 * Full-screen playback controller that turns remote-control keys into player actions and menu
 * events on the Raptor event kit. Confirm keys show the controls and toggle pause. Up, down and
 * menu keys hide the controls and post a menu-show event. Releasing left or right posts a
 * menu-hide event, and every other key falls through to the base dispatch. The isShowMenu flag,
 * changed through setShowMenu, decides whether the menu arrow tip may appear.
 */
package com.youku.tv.playerFullscreen.manager;

import android.view.KeyEvent;
import android.view.View;

import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.common.video.VideoMediaController;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

import app.tv.ui.player.DownloadingView;
import app.tv.ui.player.controller.MenuShowTask;

public class VideoFullMediaController extends VideoMediaController{
	
	public static final String TAG = "VideoFullMediaController";
	
	public RaptorContext mRaptorContext;

	/**
	 * Starts true, so the tip follows the base class rules until setShowMenu(false) is called.
	 */
	public boolean isShowMenu = true;
	
	public VideoFullMediaController(BaseActivity activity, RaptorContext raptorContext) {
		super(activity);
		
		mRaptorContext = raptorContext;
	}
	
	@Override
	public void showMenu() {

			if (DebugConfig.DEBUG) {
				Log.d(TAG, "showMenu=");
			}
			// The menu task is scheduled only while the DownloadingView singleton reports a
			// download in progress; otherwise showMenu does nothing.
			if (DownloadingView.getInstance().isDownloading()) {
				this.hide();
				ThreadProviderProxy.getProxy().execute(new MenuShowTask(this));
			}
	}

	@Override
	public boolean handleKeyEvent(KeyEvent event) {
		final boolean isDown = event.getAction() == KeyEvent.ACTION_DOWN;
		final boolean isUp = event.getAction() == KeyEvent.ACTION_UP;
		
		int keyCode = event.getKeyCode();
		if (DebugConfig.DEBUG) {
			Log.d(TAG, "handleKeyEvent keyCode=" + keyCode);
		}

		// Confirm keys act on key-down only, so the matching key-up still reaches
		// dispatchKeyEvent.
		if ((keyCode == KeyEvent.KEYCODE_ENTER
				|| keyCode == KeyEvent.KEYCODE_SPACE || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
				&& isDown) {
			show();
			doPauseResume();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
				|| keyCode == KeyEvent.KEYCODE_MENU
				|| keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			// With no video view these keys are not consumed and go on to dispatchKeyEvent. With
			// one, both down and up are consumed, but only down opens the menu.
			if (getVideoView() != null) {
				if (isDown) {
					showMenuFloat();
				}

				return true;
			}
		} else if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT
				|| keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
				&& isUp) {
			hideMenuFloat();
		}
		return dispatchKeyEvent(event);
	}
	
	private void showMenuFloat() {
		hide(false, true);
		if (mRaptorContext != null && mRaptorContext.getEventKit() != null) {
			// Any queued post of the same event name is cancelled before posting again, so
			// repeated presses do not stack pending menu-show events.
			mRaptorContext.getEventKit().cancelPost("full_play_menu_show");
			mRaptorContext.getEventKit().post(new Event("full_play_menu_show", null), false);
		}
	}
	
	private void hideMenuFloat() {
		if (mRaptorContext != null && mRaptorContext.getEventKit() != null) {
			mRaptorContext.getEventKit().cancelPost("full_play_menu_hide");
			mRaptorContext.getEventKit().post(new Event("full_play_menu_hide", null), false);
		}
	}
	
	public void setShowMenu(boolean isShowMenu) {
		this.isShowMenu = isShowMenu;
	}
	
	@Override
	public boolean canShowMenuTip() {
		// When menus are turned off, the arrow is forced to GONE before returning false, so an
		// arrow shown earlier does not linger.
		if (!isShowMenu) {
			setArrowMenuVisible(View.GONE);
			return false;
		}
		return super.canShowMenuTip();
	}
}
