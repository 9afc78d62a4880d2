/*
 * An abstract activity base that pairs a tab list form with a set of tab page forms held by a
 * TabPageFormManager, and keeps the selected page form (mTabPageForm) in step with the selected
 * tab. Tab list and page events arrive through handleEvent. onTabChanged asks the manager to
 * select a tab, and the PageFormHost overrides setTabPageForm and setTabPageData swap the current
 * form and bind loaded data, preloading the adjacent tab. Lifecycle and focus changes are
 * forwarded to the list form, the top bar and the page forms, and checkTabPageFormState decides
 * for each form whether it resumes, pauses or stops. Sub-module registrations are merged into
 * pendingModuleTypes and flushed by one delayed message. Back-key handling and gotoPageTop share
 * pending-focus flags that onTabContentOffset settles once a smooth scroll has finished.
 */
package com.youku.tv.common.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Scroller;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.MessageID;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.defination.EventDef;
import com.youku.uikit.defination.TypeDef;
import com.youku.uikit.form.impl.BaseListForm;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.form.impl.TopBarVariableForm;
import com.youku.uikit.model.entity.ETabNode;
import com.youku.uikit.model.entity.page.EPageData;
import com.youku.uikit.theme.ThemeConfigEventDef;
import com.youku.uikit.utils.NodeUtil;
import com.youku.uikit.utils.SystemUtil;
import com.yunos.tv.bitmap.ImageLoader;

import app.tv.page.common.ActivityEventDef;
import app.tv.page.common.activity.ActivityRefreshRunnable;
import app.tv.page.common.activity.FocusSubListRunnable;
import app.tv.page.common.activity.ModuleDataRunnable;
import app.tv.page.common.activity.PageFormListener;
import app.tv.page.common.activity.PageFormRunnable;
import app.tv.page.common.form.PageFormHost;
import app.tv.page.common.form.TabPageFormManager;
import app.tv.page.common.manager.PreloadManager;
import app.tv.page.common.manager.TabPageLoader;
import app.tv.page.common.tab.pager.PageSwitchListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MultiPageActivity<T extends BaseListForm> extends PageActivity
		implements PageFormHost, PageSwitchListener {
	public static String TAG = "MultiPageActivity";

	/**
	 * The tab list form. It is created lazily by bindTabListData, so it stays null until the first
	 * tab list data is bound, which is why most methods null-check it.
	 */
	public T listForm;
	public TopBarVariableForm topBarForm;
	/**
	 * Holds the form replaced by the last setTabPageForm call; onPageSwitchEnd unselects it only
	 * when the switch succeeded.
	 */
	public TabPageForm previousTabPageForm;
	/**
	 * Created lazily by getTabPageFormManager; getAdjacentTabId reads this field directly, so it
	 * relies on the manager already existing.
	 */
	public TabPageFormManager tabPageManager;

	/**
	 * Both flags steer handleBackKey and gotoPageTop; with smooth scrolling, focus moves are
	 * deferred until the content has scrolled back.
	 */
	public boolean subListEnabled;
	public boolean smoothScrollEnabled;

	/**
	 * When true, onPageSwitchStart leaves binding running on the current form instead of pausing
	 * it.
	 */
	public boolean pageSwitchInProgress;
	/**
	 * Raised by onTabListLayoutDone once the tab list has laid out; it is not lowered within these
	 * methods.
	 */
	public boolean tabChangePending;
	/**
	 * Deferred focus requests set by gotoPageTop and handleBackKey while content is still
	 * scrolling; onTabContentOffset consumes and clears them when the content offset returns to
	 * false.
	 */
	public boolean focusTabPending;
	public boolean focusSubListPending;

	public PreloadManager preloadManager;
	public TabPageLoader tabPageLoader;
	/**
	 * Handed to the PreloadManager in initDependencies, so it must be set before that call.
	 */
	public int cacheSize;
	public TabPageLoader.TabPageLoadListener tabPageListener = new PageFormListener(this);

	/**
	 * Module types keyed by integer id, merged by onSubModuleUIRegistered between flushes and
	 * emptied by handleMessage.
	 */
	public Map<Integer, Set<String>> pendingModuleTypes = new HashMap<Integer, Set<String>>();
	@Override
	public void handleMessage(Message msg) {
		int msgID = msg.what;
		if (isDestroyed()) {
			return;
		}

		super.handleMessage(msg);

		MessageID msgId = MessageID.MSG_ID_HANDLE_UI_REGISTER;
		if (msgID == msgId.id) {
			removeMessages(msgId.id);
			handleSubModuleUIRegistered(new HashMap<Integer, Set<String>>(pendingModuleTypes));
			pendingModuleTypes.clear();
		}
	}

	@Override
	public String[] getGlobalSubscribeEventTypes() {
		return arrayConcat(new String[] {
			EventDef.EventPreferenceChanged.getEventType(),
			ActivityEventDef.SUB_MODULE_UI_REGISTERED.eventType(),
			ActivityEventDef.PAGE_REFRESH.eventType(),
			ActivityEventDef.PAGE_STATE_REFRESH.eventType(),
			ActivityEventDef.PAGE_DATA_REFRESH.eventType(),
			ActivityEventDef.TAB_REFRESH.eventType(),
			ActivityEventDef.PAGE_INDEX.eventType(),
			ActivityEventDef.PAGE_RESET.eventType(),
			ActivityEventDef.MSG_POPUP_SHOW.eventType()
		}, super.getGlobalSubscribeEventTypes());
	}

	@Override
	public String[] getLocalSubscribeEventTypes() {
		return arrayConcat(new String[] {
				// registered local events
				EventDef.EventTabChanged.getEventType(),
				EventDef.EventTabClick.getEventType(),
				EventDef.EventTabListLongPressBegin.getEventType(),
				EventDef.EventSwitchToNext.getEventType(),
				EventDef.EventTabListLayoutDone.getEventType(),


				// registered global events transmitted by instance
				ActivityEventDef.PAGE_REFRESH.eventType(),
				ActivityEventDef.PAGE_STATE_REFRESH.eventType(),
				ActivityEventDef.PAGE_DATA_REFRESH.eventType(),
				ActivityEventDef.TAB_REFRESH.eventType(),
				ActivityEventDef.PAGE_INDEX.eventType(),
				ActivityEventDef.PAGE_RESET.eventType()
            }, super.getLocalSubscribeEventTypes());
	}

	@Override 
	public void handleEvent(Event event) {
		super.handleEvent(event);
		if (event == null || !event.isValid()) {
			Log.w(TAG, "handleEvent failed: event is null or invalid");
			return;
		}

		if (isDestroyed()) {
			Log.w(TAG, "handleEvent failed: activity is destroyed");
			return;
		}

		if (ActivityEventDef.SUB_MODULE_UI_REGISTERED.match(event)) {
			Object value = ActivityEventDef.SUB_MODULE_UI_REGISTERED.getParam(event, "types");
			onSubModuleUIRegistered(value);

		} else if (ActivityEventDef.PAGE_REFRESH.match(event)) {
			Object value = ActivityEventDef.PAGE_REFRESH.getParam(event, "types");
			if (value != null) {
				onSubModuleUIRegistered(value);
			} else {
				refreshSelectedTab();
			}

		} else if (ActivityEventDef.PAGE_STATE_REFRESH.match(event)) {
			onPageStateRefresh();

		} else if (ActivityEventDef.PAGE_DATA_REFRESH.match(event)) {
			onPageDataRefresh();

		} else if (ActivityEventDef.TAB_REFRESH.match(event)) {
			refreshTab(ActivityEventDef.TAB_REFRESH.getParam(event));

		} else if (ActivityEventDef.PAGE_INDEX.match(event)) {
			Integer value = ActivityEventDef.PAGE_INDEX.getParam(event);
			if (value != null) {
				onPageIndex(value.intValue());
			}

		} else if (ActivityEventDef.PAGE_RESET.match(event)) {
			onPageReset();

		} else if (ActivityEventDef.MSG_POPUP_SHOW.match(event)) {
			// Only records the popup visibility, defaulting to false when the parameter is
			// missing.
			mIsMsgPopShow = ActivityEventDef.MSG_POPUP_SHOW.getParam(event, false);
			Log.d(TAG, "receive popup is show = " + mIsMsgPopShow);

		} else { 
			// Remaining events are mapped from their type string to an action code; a type not
			// listed leaves action at -1 and reaches the default branch.
			int action = -1;
			String type = event.eventType;
			switch (type) {
				case "tabList_tabChanged":
					action = 0;
					break;
				case "tabList_tabClick":
					action = 1;
					break;
				case "tabList_long_press_begin":
					action = 2;
					break;
				case "tabPage_switch_next":
					action = 3;
					break;
				case "tabList_layoutDone":
					action = 4;
					break;
				case "profile_preference_changed":
					action = 5;
					break;
			}

			switch (action) {
				case 0:
					handleTabChanged();
					break;

				case 1:
					// The click parameter is cast to String; onTabClick ignores an empty id.
					String tabId = (String) event.param;
					onTabClick(tabId);
					break;

				case 2:
					onTabListLongPressBegin();
					break;

				case 3:
					// A true parameter means the next tab (offset +1) and false the previous one
					// (offset -1); needListFocused decides whether the tab list takes focus
					// afterwards.
					boolean next = ((Boolean) event.param).booleanValue();
					EventDef.EventSwitchToNext event2 = (EventDef.EventSwitchToNext) event;
					switchTabByOffset(next ? 1 : -1, event2.needListFocused);
					break;

				case 4:
					onTabListLayoutDone();
					break;

				case 5:
					onProfilePrefChanged();
					break;

				default:
					break;
			}
		}
	}

	@Override 
	public boolean handleKeyEvent(KeyEvent keyEvent) {
		if (super.handleKeyEvent(keyEvent)) {
			return true;
		}
		if (listForm != null && listForm.hasFocus()) {
			return listForm.dispatchKeyEvent(keyEvent);
		}
		return false;
	}

	@Override
	public void initDependencies() {
		super.initDependencies();

		preloadManager = new PreloadManager(mRaptorContext);
		preloadManager.setCacheSize(cacheSize);
		tabPageLoader = new TabPageLoader(mRaptorContext, tabPageListener);
	}

	@Override
	public void deinitDependencies() {
		super.deinitDependencies();
		if (preloadManager != null) {
			preloadManager.release();
		}
		if (tabPageLoader != null) {
			tabPageLoader.release();
		}
	}

	@Override
	public void onScrollerReady(Scroller scroller) {
	}

	public abstract ENode loadTabPageData(String tabId, boolean isFirst);

	@Override
	public void handleThemeConfigChange(Event event) {
		if (event instanceof ThemeConfigEventDef.EventThemeConfigChange ||
				event instanceof com.youku.tv.resource.EventDef.EventPageStyleChange) {
			onThemeConfigChanged();
		}
	}

	@Override
	public void handleUIStateBusy() {
		super.handleUIStateBusy();
		if (preloadManager != null) {
			preloadManager.pause();
		}
	}

	@Override
	public void doActionOnPause() {
		checkTabPageFormState(mTabPageForm);
		if (listForm != null) {
			listForm.onPause();
		}
		if (topBarForm != null) {
			topBarForm.onPause();
		}
		if (mNodeRefreshHelper != null) {
			mNodeRefreshHelper.pause();
		}

        if (mRaptorContext.getUIStateHandler() != null) {
            mRaptorContext.getUIStateHandler().triggerUIIdleForce("Page on pause");
        }
	}

	@Override
	public void doActionOnResume() {
		checkTabPageFormState(mTabPageForm);
		if (listForm != null) {
			listForm.onResume();
		}
		if (topBarForm != null) {
			topBarForm.onResume();
		}
		if (mNodeRefreshHelper != null) {
			mNodeRefreshHelper.resume();
		}

		// Exposure Current Tab Module Items
		exposureItemsDelay(1, "resume");
		onPageFormStarted((String)null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (listForm != null) {
			listForm.onWindowFocusChanged(hasFocus);
		}
		if (topBarForm != null) {
			topBarForm.onWindowFocusChanged(hasFocus);
		}
	}

	@Override
	public void doActionOnStop() {
		if (listForm != null) {
			listForm.onStop();
		}
		if (topBarForm != null) {
			topBarForm.onStop();
		}
		if (preloadManager != null) {
			preloadManager.stop();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		if (topBarForm != null) {
			topBarForm.onActivityNewIntent();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		List<TabPageForm> formList = getTabPageForms();
		if (formList != null && formList.size() > 0) {
			for (TabPageForm form : formList) {
				form.onActivityForegroundChanged(true);
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		List<TabPageForm> formList = getTabPageForms();
		if (formList != null && formList.size() > 0) {
			for (TabPageForm form : formList) {
				form.onActivityForegroundChanged(false);
			}
		}
	}

	@Override
	public void onPageSwitchStart() {
		if (DebugConfig.isDebug()) {
			Log.d(TAG, "onPageSwitchStart");
		}
		if (mTabPageForm != null && !pageSwitchInProgress) {
			mTabPageForm.pauseBindData();
		}

		// stop bg manager
		if (mBackgroundManager != null) {
			mBackgroundManager.cancel();
		}
		if (tabPageLoader != null) {
			tabPageLoader.cancel();
		}
	}

	@Override
	public void onPageSwitchEnd(boolean switchSucceed) {
		if (DebugConfig.isDebug()) {
			Log.d(TAG, "onPageSwitchEnd");
		}
		if (mTabPageForm != null && !mTabPageForm.hasPageData()) {
			showLoading("", 100L);
		}
		if (switchSucceed) {
			unselectPageForm(previousTabPageForm);
			updateSelectedPageForm();
			if (mTabPageForm != null) {
                mTabPageForm.onPageSelected();
                onTabContentOffset(mTabPageForm.getTabId(), mTabPageForm.isContentListOffset());
            }

			if (tabPageLoader != null) {
				tabPageLoader.start();
			} else {
                if (mTabPageForm != null) {
                    mTabPageForm.triggerBackgroundChanged(0, true);
                }
            }
		}

        if (mRaptorContext.getUIStateHandler() != null) {
            mRaptorContext.getUIStateHandler().triggerUIIdle("Page Switch animation");
        }

        ImageLoader.trimGPUMemory();

		asrUpdateAppScene();
	}

	public void bindTabListData(Object data) {
		// Binds with state 0.
		bindTabListData(data, 0);
	}

	public void bindTabListData(Object data, int state) {
		// The first call creates the list form and brings it to the activity's current state
		// (resume or pause, window focus), since it missed the earlier lifecycle callbacks. The
		// same data then goes to both the list form and the page form manager.
		if (listForm == null) {
			listForm = createTabListForm();
			listForm.onCreate();
			if (isOnForeground()) {
				listForm.onResume();
			} else {
				listForm.onPause();
			}
			listForm.onWindowFocusChanged(hasWindowFocus());
		}
		listForm.bindData(data, false);

		TabPageFormManager manager = getTabPageFormManager();
		manager.bindData(data, state);
	}

	@Override
	public boolean bindTabPageDataIfNeeded(String tabId, boolean isSelect) {
		TabPageForm form = getTabPageFormManager().getTabPageForm(tabId);
		if (form != null && !form.hasPageData()) {
			ENode pageData = loadTabPageData(tabId, isSelect);
			return setTabPageData(tabId, pageData, false);
		}
		return false;
	}

	@Override
	public boolean bindCachedTabPageData(String tabId) {
		TabPageForm form = getTabPageFormManager().getTabPageForm(tabId);
		if (form != null && !form.hasPageData()) {
			ENode pageData = getCachedTabPageData(tabId);
			if (setTabPageData(tabId, pageData, false)) {
				hideLoading();
				return true;
			} else {
				showLoading("", 400L);
			}
		}
		return false;
	}

	public ENode getCachedTabPageData(String tabId) {
		return null;
	}

	/**
	 * Re-evaluates the form's lifecycle state, clears its component selection, marks it selected
	 * and reports the list's last tab id. Any exception is logged and turned into false.
	 */
	public boolean startPageForm(TabPageForm form) {
		try {
			if (DebugConfig.isDebug()) {
				Log.d(TAG, "startPageForm, form: " + form);
			}
			if (form == null) {
				return false;
			}

			checkTabPageFormState(form);
			form.resetComponentSelectedState();
			form.setFormSelected(true);
			onPageFormStarted(listForm.getLastTabId());
			return true;

		} catch (Exception e) {
			Log.w(TAG, "startPageForm failed: " + SystemUtil.getSimpleMsgOfThrowable(e));
			return false;
		}
	}

	/**
	 * Re-evaluates the form's state and clears its selected mark; exceptions are logged and
	 * reported as false.
	 */
	public boolean stopPageForm(TabPageForm form) {
		try {
			if (DebugConfig.isDebug()) {
				Log.d(TAG, "stopPageForm, form: " + form);
			}
			if (form == null) {
				return false;
			}
			checkTabPageFormState(form);
			form.setFormSelected(false);
			return true;

		} catch (Exception e) {
			Log.w(TAG, "stopPageForm failed: " + SystemUtil.getSimpleMsgOfThrowable(e));
			return false;
		}
	}

	/**
	 * Clamps the target index to the tab range and reports whether it differs from the current
	 * one. Example: with 5 tabs, index 4 and offset +1 clamp back to 4, giving false; index 2 and
	 * offset -1 give 1, giving true.
	 */
	public boolean canSwitchTab(int offset) {
        if (listForm == null)
            return false;
        boolean changed = false;
        int currTabIndex = listForm.getSelectedTabIndex();
        int dstTabIndex = currTabIndex + offset;
        int count = listForm.getTabCount();
        if (dstTabIndex < 0) {
            dstTabIndex = 0;
        } else if (dstTabIndex >= count) {
            dstTabIndex = count - 1;
        }
        if (dstTabIndex != currTabIndex) {
            changed = true;
        }
        return changed;
    }

    /**
     * In the background the form is only told it reached an edge. Otherwise the target is clamped
     * as in canSwitchTab and selected when it changed.
     */
    public void switchTabByOffset(int offset, boolean needFocus) {
        if (listForm == null || mTabPageForm == null) {
            return;
        }
        if (!isOnForeground()) {
            mTabPageForm.onReachEdgeTab();
            return;
        }
        int currTabIndex = listForm.getSelectedTabIndex();
        int dstTabIndex = currTabIndex + offset;
        int count = listForm.getTabCount();
        if (dstTabIndex < 0) {
            dstTabIndex = 0;
        } else if (dstTabIndex >= count) {
            dstTabIndex = count - 1;
        }

        if (DebugConfig.isDebug()) {
            Log.d(TAG, "switchTabByOffset, currTabIndex: " + currTabIndex + ", dstTabIndex: " + dstTabIndex + ", count: " + count);
        }
        if (dstTabIndex != currTabIndex) {
            listForm.selectTab(dstTabIndex);
        } else {
            // A clamp at either end counts as reaching the edge. Example: with 3 tabs, index 0 and
            // offset -1 clamp to 0, so onReachEdgeTab is called.
            if (currTabIndex == 0 && offset < 0) {
                mTabPageForm.onReachEdgeTab();
            } else if (currTabIndex == count-1 && offset > 0) {
                mTabPageForm.onReachEdgeTab();
            } else {
                if (DebugConfig.isDebug()) {
                    Log.d(TAG, "switchTabByOffset, should be here, currTabIndex: " + currTabIndex);
                }
            }
        }

        // Focus goes to the tab list only when requested and the list does not already hold it.
        if (needFocus && !listForm.hasFocus()) {
            listForm.requestFocus();
        }
    }

	/**
	 * Clicking the already selected tab, after layout and outside touch mode, scrolls its page
	 * back to the default position and focuses it.
	 */
	public void onTabClick(String tabId) {
		if (!TextUtils.isEmpty(tabId)) {
			if (mTabPageForm != null && mTabPageForm.hasLayoutDone()) {
				if (tabId.equals(getSelectedTabId())) {
					if (!mRootView.isInTouchMode()) {
						mTabPageForm.gotoDefaultPosition();
						mTabPageForm.resetSelectedPosition();
						mTabPageForm.requestFocus();
					}
				}
			}
		}
	}

	@Override
	public void showLoading(String msg, long delay) {
		if (!hasDialogShowing()) {
			hideErrorView();
			super.showLoading(msg, delay);
		}
	}

	/**
	 * Empty hook reached from refreshSelectedTab and from TAB_REFRESH events.
	 */
	public void refreshTab(String tabId) {
	}

	/**
	 * True when the manager holds a form for the id or the id is the selected sub tab; false for
	 * an empty id.
	 */
	public boolean containsTabPageForm(String viewId) {
		return !TextUtils.isEmpty(viewId) && 
				(getTabPageFormManager().getTabPageForm(viewId) != null || viewId.equals(
				getSelectedSubTabId()));
	}

	public ETabNode getSelectedTabNode() {
		if (listForm != null) {
			return listForm.getSelectedTabNode();
		}
		return null;
	}

	@Override
	public String getSelectedTabId() {
		if (listForm != null) {
			return listForm.getSelectedTabId();
		}
		return null;
	}

	// notify subModuleUIRegistered
	public void onSubModuleUIRegistered(Object value) {
		if (!(value instanceof Map)) {
			return;
		}

		if (DebugConfig.isDebug()) {
			Log.d(TAG, "received subModuleUIRegistered: registered types = " + value);
		}

		Map<Integer, Set<String>> map = null;
		try {
			map = (Map<Integer, Set<String>>) value;
			if (map.size() == 0) {
				return;
			}
		} catch (Exception e) {
		}

		// save pending
		for (Integer id : map.keySet()) {
			Set<String> types = pendingModuleTypes.get(id);
			if (types == null) {
				types = new HashSet<String>();
				pendingModuleTypes.put(id, types);
			}
			types.addAll(map.get(id));
		}

		// Removing the queued message before sending restarts the delay, so a burst of
		// registrations is flushed once after msgId.delay passes without a new one.
		removeMessages(MessageID.MSG_ID_HANDLE_UI_REGISTER.id);
		MessageID msgId = MessageID.MSG_ID_HANDLE_UI_REGISTER;
		sendMessage(msgId.id, null, msgId.delay);
	}

	/**
	 * The selected sub tab id wins when it is non-empty; otherwise the list's selected tab is
	 * refreshed.
	 */
	public void refreshSelectedTab() {
		if (listForm != null) {
			String tabId = null;
			if (TextUtils.isEmpty(getSelectedSubTabId())) {
				tabId = listForm.getSelectedTabId();
			} else {
				tabId = getSelectedSubTabId();
			}
			refreshTab(tabId);
		}
	}

	public void onPageFormStarted(String lastTabId) {
	}

	// notify subModuleUIRegistered
	public void handleSubModuleUIRegistered(Map<Integer, Set<String>> map) {
		if (map == null || map.size() == 0) {
			return;
		}
		if (DebugConfig.isDebug()) {
			Log.d(TAG, "handle subModuleUIRegistered: registered types = " + map);
		}

		List<TabPageForm> formList = getTabPageForms();
		if (formList != null) {
			for (TabPageForm form : formList) {
				if (NodeUtil.isNodeContainType(form.getPageData(), map)) {
					Log.d(TAG, "handle subModuleUIRegistered: tabPageForm " + form.getTabId()
							+ " contain types, update it");
					form.notifyDataSetChanged(); // refresh tabPageForm who contain registered sub pageForm
				} else {
					Log.d(TAG, "handle subModuleUIRegistered: tabPageForm " + form.getTabId()
							+ " not contain types");
				}
			}
		}
	}

	/**
	 * True only when the current form's page data carries an EPageData whose channelType is 12.
	 */
	public boolean isProfileChannel() {
		if (mTabPageForm != null) {
			ENode pageData = mTabPageForm.getPageData();
			if (pageData != null && pageData.data != null) {
				Serializable ser = pageData.data.s_data;
				if (ser instanceof EPageData && ((EPageData)ser).channelType == 12) {
					return true;
				}
			}
		}
		return false;
	}

	public void onPageIndex(int index) {
	}

	public void onPageDataRefresh() {
	}

	/**
	 * Called once, by bindTabListData, the first time tab list data is bound.
	 */
	public abstract T createTabListForm();

	/**
	 * A change needs a known last tab id, so the very first selection is not a change and is never
	 * animated. For an animated change the UI is marked busy before the manager selects the tab;
	 * onPageSwitchEnd later triggers idle.
	 */
	public void onTabChanged(boolean smoothScroll) {
		if (listForm == null) {
			return;
		}
		int currTabPos = listForm.getSelectedTabIndex();
		String currTabId = listForm.getSelectedTabId();
		String currTabName = listForm.getSelectedTabName();
		String lastTabId = listForm.getLastTabId();
		boolean isTabChanged = lastTabId != null && !TextUtils.equals(lastTabId, currTabId);
		if (DebugConfig.isDebug()) {
			Log.d(TAG, "onTabChanged, currTabPos: " + currTabPos + ", currTabId: " + currTabId
					+ ", currTabName: " + currTabName + ", lastTabId = " + lastTabId
					+ ", isTabChanged = " + isTabChanged + ", smoothScroll = " + smoothScroll);
		}
		if (isTabChanged && smoothScroll && mRaptorContext.getUIStateHandler() != null) {
			mRaptorContext.getUIStateHandler().triggerUIBusy("Page Switch animation");
		}
		getTabPageFormManager().selectTab(currTabId, isTabChanged && smoothScroll);
	}

	/**
	 * Returning false lets unselected forms pause or release their binding in setTabPageData and
	 * unselectPageForm.
	 */
	public boolean shouldKeepPageBinding() {
		return false;
	}

	/**
	 * Acts only on the profile channel, resetting the current form's local data timestamp before
	 * refreshing the selected tab.
	 */
	public void onProfilePrefChanged() {
        if (isProfileChannel()) {
            if (DebugConfig.isDebug()) {
                Log.i(TAG, "onProfilePrefChanged");
            }
            if (mTabPageForm != null) {
                mTabPageForm.resetPageDataLocalTimeStamp();
            }
            refreshSelectedTab();
        }
    }

    public void onPageStateRefresh() {
	}

	/**
	 * Tab changes from the event bus are always smooth.
	 */
	public void handleTabChanged() {
		onTabChanged(true);
	}

	public void onTabListLayoutDone() {
		if (!tabChangePending) {
			tabChangePending = true;
		}
	}

	/**
	 * Stops the current form and cancels loading while the tab list is long-pressed.
	 */
	public void onTabListLongPressBegin() {
		if (mTabPageForm == null) {
			return;
		}
		Log.d(TAG, "onTabListLongPressBegin");
		stopPageForm(mTabPageForm);
		if (tabPageLoader != null) {
			tabPageLoader.cancel();
		}
	}

	public void onPageReset() {
	}

	@Override
	public void onDestroy() {
		if (topBarForm != null) {
			topBarForm.release();
		}
		super.onDestroy();
	}

	public void onThemeConfigChanged() {
		if (mTabPageForm != null) {
			Log.d(TAG, "changeBackground when theme config changed");
			mTabPageForm.triggerBackgroundChanged(0, false);
		}
	}

	public TopBarVariableForm getTopBarForm() {
		return topBarForm;
	}

	@Override
	public void checkTabPageFormState(TabPageForm form) {
		if (form != null) {
			boolean onLongPressed = listForm != null && !listForm.isOnLeftRightKeyLongPressed();
			boolean selectedForm =
					TextUtils.equals(form.getTabId(), getSelectedTabId());
			boolean selectedSubForm =
					TextUtils.equals(form.getTabId(), getSelectedSubTabId());
			if (DebugConfig.isDebug()) {
				Log.d(TAG, "checkTabPageFormState: isOnForeground = " + isOnForeground()
						+ ", checkPagePrepared = " + checkPagePrepared()
						+ ", checkUpLayerShowed = " + checkUpLayerShowed()
						+ ", checkPageIntercepted = " + checkPageIntercepted()
						+ ", isSelectedTab = " + selectedForm
						+ ", isSelectedSubTab = " + selectedSubForm
						+ ", isOnLongPressed = " + onLongPressed);
			}
			if (selectedForm || selectedSubForm) {
				if (isOnForeground()
						&& checkPagePrepared()
						&& !checkUpLayerShowed()
						&& !checkPageIntercepted()) {
					if (DebugConfig.isDebug()) {
						Log.d(TAG, "checkTabPageFormState: onResume, tabId = " + form.getTabId());
					}

					// tell the video holder that the page has focus
					mVideoHolderManager.getVideoHolder(mRaptorContext,
							mVideoHolderManager.getCurrentType(), null).onWindowFocusChanged(true);
					form.onResume();
				} else {
					if (DebugConfig.isDebug()) {
						Log.d(TAG, "checkTabPageFormState: onPause, tabId = " + form.getTabId());
					}

					// tell the video holder that the page lost focus
					mVideoHolderManager.getCurrentVideoHolder().onWindowFocusChanged(false);
					form.onPause();
				}
			} else {
				if (DebugConfig.isDebug()) {
					Log.d(TAG, "checkTabPageFormState: onStop, tabId = " + form.getTabId());
				}
				if (form.isOnForeground()) {
					form.onPause();
				}
				form.onStop();
			}
		}
	}

	@Override
	public void checkPageFormUpdate() {
		if (mTabPageForm != null) {
			if (DebugConfig.isDebug()) {
            	Log.d(TAG, "checkPageFormUpdate: hasPageData = " + mTabPageForm.hasPageData() + ", hasSubList = " + mTabPageForm.hasSubList());
			}
			if (!mTabPageForm.hasPageData()) {
				showLoading("", 100L);
				bindTabPageDataIfNeeded(mTabPageForm.getTabId(), true);
			} else {
				String tabId = mTabPageForm.hasSubList()
						? mTabPageForm.getSelectedSubChannelId() : mTabPageForm.getTabId();
				loadTabPageData(tabId, true);
			}
		}
	}

	public void updateSelectedPageForm() {
		checkPageFormUpdate();
	}

	@Override
	public void onTabPageScrollStateChanged(boolean scrolling) {
		super.onTabPageScrollStateChanged(scrolling);
		if (!scrolling) {
            List<TabPageForm> formList = getTabPageForms();
            if (formList != null && formList.size() > 0) {
                for (TabPageForm form : formList) {
                    // content list offset/scroll notify to the attached tab-pages
                    form.onActivityContentOffsetChanged(
                            mTabPageForm != null && !mTabPageForm.isContentListOffset());
                }
            }
		}
	}

	@Override
    public void onTabContentOffset(String id, boolean offset) {
		super.onTabContentOffset(id, offset);

        if (listForm != null && mTabPageForm != null 
				&& TextUtils.equals(mTabPageForm.getTabId(), id)) {
            if (offset) {
                if (listForm.hasFocus()) {
                    if (mTabPageForm != null) {
                        mTabPageForm.requestFocus();
                    }
                }
                listForm.setVisibility(View.INVISIBLE);
            } else {
                listForm.setVisibility(View.VISIBLE);
                if (focusSubListPending) {
                    focusSubListPending = false;
					if (mTabPageForm.hasSubList() && mTabPageForm.getSubListView() != null) {
	                    mTabPageForm.getSubListView().requestFocus();
					}
					if (mTabPageForm.getContentView() instanceof RecyclerView) {
                        ((RecyclerView)mTabPageForm.getContentView()).disableRequestFocusInDescendants(false);
                    }
                }
                if (focusTabPending) {
                    focusTabPending = false;
                    listForm.requestFocus();

					if (mTabPageForm.getContentView() instanceof RecyclerView) {
                        ((RecyclerView)mTabPageForm.getContentView()).disableRequestFocusInDescendants(false);
                    }
                }

                if (mTabPageForm != null && !mTabPageForm.isScrolling()) {
                    List<TabPageForm> formList = getTabPageForms();
                    if (formList != null && formList.size() > 0) {
                        for (TabPageForm form : formList) {
                            // scroll state notify to the attached tab-pages
                            form.onActivityContentOffsetChanged(false);
                        }
                    }
                }
            }
        }
    }

	/**
	 * Matches either the selected tab or the selected sub tab; an empty id never matches.
	 */
	public boolean isSelectedTabId(String viewId) {
		return !TextUtils.isEmpty(viewId)
				&& (TextUtils.equals(viewId, getSelectedTabId())
				|| viewId.equals(getSelectedSubTabId()));
	}

	@Override
	public void onChangeBackground(String tabId, ENode node, Boolean force) {
		if (listForm != null && TextUtils.equals(listForm.getSelectedTabId(), tabId)) {
			super.onChangeBackground(tabId, node, force);
		}
	}

	@Override
	public void onModuleDataChanged(ENode node, TypeDef.NodeUpdateType type) {
		if (DebugConfig.isDebug()) {
			Log.d(TAG, "onModuleDataChanged: " + node + ", updateType = " + type);
		}
		if (mTabPageForm != null && node != null) {
			ENode parent = node.parent;
			if (parent != null && parent.isPageNode()) {
				List<TabPageForm> formList = new ArrayList<TabPageForm>();
				boolean selectedSubForm = TextUtils.equals(node.parent.id, getSelectedSubTabId());
				TabPageForm form = getTabPageFormManager().getTabPageForm(node.parent.id);
				if (form != null) {
					formList.add(form);
				}
				if (selectedSubForm) {
					formList.add(mTabPageForm);
				}
				if (formList.size() == 0) {
					return;
				}
				// update on the main thread
				if (Looper.getMainLooper() != Looper.myLooper()) {
					mRaptorContext.getWeakHandler().post(
							new ModuleDataRunnable(this, formList, node, type));
				} else {
					for (int i = 0; i < formList.size(); i++) {
						formList.get(i).updateModuleData(node, type);
					}
				}
			}
		}
	}

	@Override
	public void onPageDataLoaded(String tabId, int state, ENode node) {
		if (!TextUtils.isEmpty(tabId)
				&& (tabId.equals(getSelectedTabId()) || tabId.equals(getSelectedSubTabId()))) {
			super.onPageDataLoaded(tabId, state, node);
		}
	}

	@Override
    public boolean isPageFormOnTrimMemory(String viewId, Item source) {
		if (!TextUtils.isEmpty(viewId)) {
            List<TabPageForm> pageFormList = getTabPageFormManager().getTabPageForms();
            for (TabPageForm form : pageFormList) {
                if (viewId.equals(form.getTabId())
						|| viewId.equals(form.getSelectedSubChannelId())) {
                    return form.isOnTrimMemory(source);
                }
            }
        }
        return false;
    }

	@Override
	public boolean setTabPageData(String viewId, ENode data, boolean resetPos) {
		if (!TextUtils.isEmpty(viewId) && data != null) {
			boolean selectedForm =
					viewId.equals(getSelectedTabId());
			boolean selectedSubForm =
					viewId.equals(getSelectedSubTabId());
			TabPageForm cacheForm = getTabPageFormManager().getTabPageForm(viewId);

			if (DebugConfig.isDebug()) {
				Log.d(TAG, "setTabPageData: tabId = " + viewId
						+ ", resetPosition: " + resetPos
						+ ", isSelectedTab = " + selectedForm
						+ ", isSelectedSubTab = " + selectedSubForm
						+ ", cacheTabPageForm = " + cacheForm + " tabName:" + getTabName(viewId));
			}
			boolean result = true;
			if (mTabPageForm != null && selectedSubForm) {
				result = mTabPageForm.bindSubChannelData(viewId, data, resetPos);
			}

			if (cacheForm != null) {
				if (!selectedForm && !selectedSubForm) {
					if (!shouldKeepPageBinding()) {
						cacheForm.pauseBindData();
					}
					// isAdjacentTab is false when preloadManager is null, so preload is only
					// reached when a manager exists.
					if (isAdjacentTab(viewId)) { // preload the adjacent tab
						preloadManager.preload(data);
					}
				} else if (mTabPageForm == null) { // no page form selected yet
					setTabPageForm(cacheForm);
				}
				result = cacheForm.bindData(data, resetPos);
			}
			if (result && (selectedForm || selectedSubForm)) {
				if (tabPageLoader != null) {
					tabPageLoader.notifyDataReady();
				}
			}
			return result;
		} else {
			return false;
		}
	}

	/**
	 * Linear search through the list data, which is cast item by item to ETabNode; an empty string
	 * is returned when nothing matches or no list exists.
	 */
	public final String getTabName(String viewId) {
		if (listForm == null) {
			return "";
		}
		List<?> sourceData = listForm.getData();
		if (sourceData == null) {
			return "";
		}

		for (Object item : sourceData) {
			ETabNode tabNode = (ETabNode) item;
			if (viewId.equals(tabNode.id)) {
				return tabNode.title;
			}
		}
		return "";
	}

	@Override
	public boolean handleBackKey() {
		if (DebugConfig.isDebug()) {
			Log.d(TAG, "handleBackKey");
		}
		if (mTabPageForm != null && listForm != null) {
			focusSubListPending = false;
			if (mTabPageForm.hasFocus() && !mRootView.isInTouchMode()) {
				if (subListEnabled && mTabPageForm.hasSubList() && mTabPageForm.getSubListView() != null) {
					if (smoothScrollEnabled) {
						if (mTabPageForm.isDefaultPosition()) {
							mTabPageForm.getSubListView().requestFocus();
						} else {
							// The sub list is focused later by onTabContentOffset; until then the
							// content RecyclerView may not give focus to descendants during the
							// scroll.
							focusSubListPending = true;

							if (mTabPageForm.getContentView() instanceof RecyclerView) {
                                ((RecyclerView)mTabPageForm.getContentView()).disableRequestFocusInDescendants(true);
                            }
						}
					} else {
						mTabPageForm.getSubListView().requestFocus();
						// Without smooth scrolling the sub list is focused now, and
						// FocusSubListRunnable is posted to run after this pass.
						mRaptorContext.getWeakHandler().post(
								new FocusSubListRunnable(this));
					}
					gotoPageTop(false);
					if (listForm != null) {
						listForm.setVisibility(View.VISIBLE);
					}
				} else {
					gotoPageTop(true);
				}
				return true;
			} else if (listForm.hasFocus()) {
                if (!listForm.isDefaultPosition()) {
                    listForm.gotoDefaultPosition();
                    return true;
                }
                return false;
			} else if (mRootView.isInTouchMode()) {
				if (mTabPageForm.isDefaultPosition()) {
					if (listForm.isDefaultPosition()) {
						return false;
					}
					listForm.gotoDefaultPosition();
				} else {
					mTabPageForm.gotoDefaultPosition();
				}
			} else {
				listForm.requestFocus();
			}
			return true;
		} else {
			return false;
		}
	}

	public List<TabPageForm> getTabPageForms() {
		List<TabPageForm> formList = getTabPageFormManager().getTabPageForms();
		return formList;
	}

	@Override
	public void gotoPageTop(boolean focusTab) {
		if (DebugConfig.isDebug()) {
			Log.i(TAG, "gotoPageTop: needFocusTab = " + focusTab
					+ ", isSmooth = " + smoothScrollEnabled);
		}
		focusTabPending = false;
		if (listForm != null) {
			if (smoothScrollEnabled) {
				if (mTabPageForm.isDefaultPosition()) {
					if (focusTab) {
						listForm.setVisibility(View.VISIBLE);
						listForm.requestFocus();
					}
				} else {
					if (focusTab) {
						focusTabPending = true;

						if (mTabPageForm.getContentView() instanceof RecyclerView) {
                            ((RecyclerView)mTabPageForm.getContentView()).disableRequestFocusInDescendants(true);
                        }
					}
				}
			} else {
				if (focusTab) {
					listForm.setVisibility(View.VISIBLE);
					listForm.requestFocus();
					mRaptorContext.getWeakHandler().post(
							new ActivityRefreshRunnable(this));
				}
			}
		}
		if (mTabPageForm != null) {
			mTabPageForm.gotoDefaultPosition(smoothScrollEnabled,
					!(focusTab || focusTabPending || focusSubListPending));
		}
		exposureItemsDelay(0, "scroll", 2000L);
	}

	/**
	 * Uses the manager's last focus direction: left gives the previous tab, right gives the next
	 * tab, and any other direction gives null.
	 */
	public String getAdjacentTabId() {
		String tabId = null;
		int direction = tabPageManager.getFocusDirection();
		if (direction == View.FOCUS_LEFT) {
			tabId = listForm.getPrevTabId();
		} else if (direction == View.FOCUS_RIGHT) {
			tabId = listForm.getNextTabId();
		}
		return tabId;
	}

	public boolean isAdjacentTab(String tabId) {
		return preloadManager != null &&
				TextUtils.equals(tabId, getAdjacentTabId());
	}

	@Override
	public boolean isDefaultTabSelected() {
		return listForm != null
				&& listForm.isDefaultPosition();
	}

	/**
	 * Creates the manager on first use through createTabPageFormManager, and returns the same
	 * instance afterwards.
	 */
	public TabPageFormManager getTabPageFormManager() {
		if (tabPageManager == null) {
			tabPageManager = createTabPageFormManager();
		}
		return tabPageManager;
	}

	public abstract TabPageFormManager createTabPageFormManager();

	/**
	 * Releases the video holders before unselecting; the form is told to release its binding
	 * unless shouldKeepPageBinding returns true.
	 */
	public void unselectPageForm(TabPageForm form) {
		if (form != null) {
			mVideoHolderManager.release();
			form.onPageUnselected(!shouldKeepPageBinding());
		}
	}

	@Override
	public int getPageFormState(String tabId) {
		if (!TextUtils.isEmpty(tabId)) {
			List<TabPageForm> pageFormList = getTabPageFormManager().getTabPageForms();
			for (TabPageForm form : pageFormList) {
				if (TextUtils.equals(tabId, form.getTabId())
						|| TextUtils.equals(tabId, form.getSelectedSubChannelId())) {
					return form.getState();
				}
			}
		}
		return 4;
	}

	@Override
	public int getSelectedPageFormState() {
		if (mTabPageForm != null) {
			return mTabPageForm.getState();
		}
		return 4;
	}

	@Override
	public void postTabPageForm(TabPageForm tabPageForm) {
		if (mRaptorContext.getWeakHandler() != null) {
			mRaptorContext.getWeakHandler().post(
					new PageFormRunnable(this, tabPageForm));
		}
	}

	@Override
	public TabPageForm createTabPageForm(String tabId) {
		TabPageForm form = new TabPageForm(mRaptorContext, mRootView, null, getTabPageFormParam());
		form.setTabId(tabId);
		form.setEnableBottomTip(true);
		form.setEnableFirstTitle(false);
		form.setEnableSwitchTab(true);
		form.setEnableMinimumRefresh(true);
		form.onCreate();
		return form;
	}

	@Override
	public boolean setTabPageForm(TabPageForm tabPageForm) {
		if (tabPageForm == null) {
			Log.w(TAG, "setTabPageForm, form is null");
			return false;
		}
		if (mTabPageForm == tabPageForm) {
			Log.d(TAG, "setTabPageForm, set the same form, ignore");
			return true;
		}

		Log.d(TAG, "setTabPageForm, form id is " + tabPageForm.getTabId());
		previousTabPageForm = mTabPageForm;
		mTabPageForm = tabPageForm;
		if (mRaptorContext != null) {
			mRaptorContext.setTabPageForm(mTabPageForm);
		}

		stopPageForm(previousTabPageForm);
		startPageForm(mTabPageForm);
		if (mTabPageForm.hasPageData()) {
			exposureItemsDelay(1, "switch");
		}
		if (mTabPageForm != null) {
			// update whether the page can switch to the neighbouring tabs
			mTabPageForm.setCanSwitchToNext(canSwitchTab(-1), canSwitchTab(1));
		}
		if (mTabPageForm != null && !mTabPageForm.isEmpty()) {
			hideLoading();
		}
		hideErrorView();

		return true;
	}

	@Override
	public void onViewFocusChanged(View view, boolean hasFocus) {
	}

	@Override
	public void onTabPageFormCreated(TabPageForm form) {
	}
}
