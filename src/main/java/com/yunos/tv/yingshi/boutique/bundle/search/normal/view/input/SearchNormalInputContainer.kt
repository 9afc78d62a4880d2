/*
 * Builds and drives the search page's input area: the clear, backspace and keyboard-switch keys
 * plus one full keyboard and one T9 keyboard, each created in code and stacked inside a layer
 * container. Everything starts in onFragmentViewCreated, which stores the fragment, wires the
 * function keys, inflates the keyboard type the keyboard manager currently holds, and registers a
 * config listener and an event subscriber that onFragmentDestroyView removes again. After that,
 * switchKeyboard toggles between the two keyboards and keeps lastInputTypeIsFull, the manager
 * setting and the switch label in step. The focus overrides keep up/down navigation inside the
 * container and send one analytics event the first time the keyboard area gains focus.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.normal.view.input

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.ViewUtil
import com.youku.ott.ottarchsuite.ui.app.UiAppDef
import com.youku.ott.ottarchsuite.ui.app.activity.BaseFragment
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber
import com.youku.raptor.foundation.reporter.UTReporter
import com.youku.raptor.framework.focus.FocusFinder
import com.youku.raptor.framework.focus.FocusRender
import com.youku.tv.resource.utils.ResUtil
import com.yunos.tv.yingshi.boutique.bundle.search.base.SearchNormalInputKeyboardKey
import com.yunos.tv.yingshi.boutique.bundle.search.base.ctx.SearchCtx
import com.yunos.tv.yingshi.boutique.bundle.search.base.fragment.SearchBaseFragment
import com.yunos.tv.yingshi.boutique.bundle.search.base.util.LogTagUtil
import com.yunos.tv.yingshi.boutique.bundle.search.keyboard.SearchKeyboardInputMgrImpl
import com.yunos.tv.yingshi.boutique.bundle.search.keyboard.view.SearchInputKeyboardContainerFull
import com.yunos.tv.yingshi.boutique.bundle.search.keyboard.view.SearchInputKeyboardContainerT9
import com.yunos.tv.yingshi.boutique.bundle.search.ui.view.FocusStoreLinearLayout
import com.yunos.tv.yingshi.boutique.bundle.search.ui.view.SearchCapsuleBtn

import java.util.concurrent.ConcurrentHashMap

import kotlin.LazyThreadSafetyMode

class SearchNormalInputContainer: FocusStoreLinearLayout, UiAppDef.IFragmentEvtListener {

    /**
     * Set only in onFragmentViewCreated, so any focus or click callback that reaches this class
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mFragment: SearchBaseFragment<SearchCtx>

    /**
     * 键盘布局容器
     */
    val search_input_board_layers: ViewGroup? by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ViewGroup>(R.id.qk_search_normal_input_board_layers)
    }
    /**
     * 删除按钮
     */
    val search_input_backspace: View by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.search_input_backspace)
    }
    /**
     * 全键盘
     */
    private var mInputBoardFull: SearchInputKeyboardContainerFull? = null
    /**
     * T9键盘
     */
    private var mInputBoardT9: SearchInputKeyboardContainerT9? = null
    /**
     * 键盘切换按钮
     */
    private var mInputBoardSwitch: SearchCapsuleBtn? = null
    /**
     * 记录上次使用的键盘类型
     */
    private var lastInputTypeIsFull: Boolean = false

    /**
     * Each of these is built once per container, so the exact same instances can be handed to
     * unregisterListener and unsubscribeAll when the view is destroyed.
     */
    private val mOnClickListener: View.OnClickListener = ContainerClickListener(this)
    private val mCfgMgrListener = CfgMgrListener(this)
    private val mSubscriber: ISubscriber = EventSubscriber(this)
    /** 只上报一次焦点到键盘区 */
    private var mHasReportFocus: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 加载键盘
     */
    private fun inflatedKeyboard() {
        LogEx.i(LogTagUtil.tag(this), "hit, inflate keyboard")
        // Only the keyboard type the manager reports is built here, and each branch builds its
        // keyboard only while its field is still null, so a repeated call adds no duplicate child.
        val keyboardMgr = mFragment.mCtx.keyboardInputMgr() as SearchKeyboardInputMgrImpl
        lastInputTypeIsFull = keyboardMgr.isFullKeyboard()
        if (lastInputTypeIsFull) {
            if (null == mInputBoardFull) {
                mInputBoardFull = SearchInputKeyboardContainerFull(context, (mFragment.mCtx.keyboardInputMgr() as SearchKeyboardInputMgrImpl).fullKeyboardConfig())
                // Views made with a constructor never get the onFinishInflate callback that
                // LayoutInflater gives XML-inflated views, so it is called by hand before the view
                // is added.
                mInputBoardFull!!.onFinishInflate()
                search_input_board_layers!!.addView(mInputBoardFull, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                mInputBoardFull!!.setFragment(mFragment)
                // Initial focus moves onto the new keyboard only in non-touch (D-pad) mode and
                // only when focus escape is off; otherwise focus stays where it already is.
                if (!isInTouchMode && !mFragment.mCtx.isFocusEscapeAllowed()) {
                    mInputBoardFull!!.requestFocus()
                }
            }
        } else {
            if (null == mInputBoardT9) {
                mInputBoardT9 = SearchInputKeyboardContainerT9(context, (mFragment.mCtx.keyboardInputMgr() as SearchKeyboardInputMgrImpl).t9KeyboardConfig())
                mInputBoardT9!!.onFinishInflate()
                search_input_board_layers!!.addView(mInputBoardT9, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                mInputBoardT9!!.setFragment(mFragment)
                if (!isInTouchMode && !mFragment.mCtx.isFocusEscapeAllowed()) {
                    mInputBoardT9!!.requestFocus()
                }
            }
        }
        // 设置切换按钮文字
        mInputBoardSwitch!!.setText(if (lastInputTypeIsFull) ResUtil.getString(R.string.search_switch_solo) else ResUtil.getString(R.string.search_switch_full))
        // Runs only after the keyboard view is in place; if no manager of that class is
        // registered, the safe call skips the notification.
        mFragment.mCtx.findMgr(SearchKeyboardInputMgrImpl::class.java)?.onKeyboardInflated()
        LogEx.d(LogTagUtil.tag(this), "onKeyboardInflated")
    }


    /**
     * 初始化功能键
     */
    private fun initFuncKeys() {
        // Clear, backspace and switch all send UP focus to normal_sch_res_contrainer and share the
        // keyboard-key focus look and one click listener.
        val btnClear = findViewById<SearchCapsuleBtn>(R.id.search_input_clear)
        btnClear.setNextFocusUpId(R.id.normal_sch_res_contrainer)
        btnClear.isFocusable = true
        FocusRender.setFocusParams(btnClear, SearchNormalInputKeyboardKey.Companion.focusParams())
        btnClear.setOnClickListener(mOnClickListener)
        val btnDel = findViewById<SearchCapsuleBtn>(R.id.search_input_backspace)
        btnDel.setNextFocusUpId(R.id.normal_sch_res_contrainer)
        btnDel.isFocusable = true
        FocusRender.setFocusParams(btnDel, SearchNormalInputKeyboardKey.Companion.focusParams())
        btnDel.setOnClickListener(mOnClickListener)
        mInputBoardSwitch = findViewById<SearchCapsuleBtn>(R.id.search_normal_input_board_switch)
        mInputBoardSwitch!!.setNextFocusUpId(R.id.normal_sch_res_contrainer)
        mInputBoardSwitch!!.isFocusable = true
        mInputBoardSwitch!!.setOnClickListener(mOnClickListener)
        FocusRender.setFocusParams(mInputBoardSwitch, SearchNormalInputKeyboardKey.Companion.focusParams())
        // 设置切换按钮文字
        mInputBoardSwitch!!.setText(if (lastInputTypeIsFull) ResUtil.getString(R.string.search_switch_solo) else ResUtil.getString(R.string.search_switch_full))
    }

    /**
     * 上报焦点望到键盘
     */
    private fun reportFocusKeyboard() {
        // mHasReportFocus is never reset, so one container instance reports at most once, however
        // often focus comes back.
        if (!mHasReportFocus) {
            val reportMaps = ConcurrentHashMap<String, String>()
            // spm-cnt is the page reporter's spm with the focus_keyboard_search segment appended;
            // it is sent together with the page name and the activity's tbsInfo.
            val builder = mFragment.mCtx.reporter().spm().append("focus_keyboard_search", "1")
            reportMaps.put("spm-cnt", builder.toString())
            UTReporter.getGlobalInstance().reportCustomizedEvent("focus_keyboard_search",
                    reportMaps, mFragment.mCtx.reporter().pageName(),
                    mFragment.mCtx.activity().tbsInfo)
            mHasReportFocus = true
        }
    }

    /**
     * 切换键盘
     */
    fun switchKeyboard() {
        // Does nothing until inflatedKeyboard has put a keyboard into the layers; the other
        // keyboard is built on the first switch and later switches only toggle visibility, so each
        // keyboard is created at most once.
        if (null != search_input_board_layers && search_input_board_layers!!.childCount > 0) {
            // Example, starting in full mode: T9 is built or shown, full is set GONE, the manager
            // is set to false, "T9" is recorded, the flag becomes false, and the label becomes
            // search_switch_full.
            if (lastInputTypeIsFull) {
                // 当前是全键盘, 切换到配键盘
                if (null == mInputBoardT9) {
                    mInputBoardT9 = SearchInputKeyboardContainerT9(context, (mFragment.mCtx.keyboardInputMgr() as SearchKeyboardInputMgrImpl).t9KeyboardConfig())
                    mInputBoardT9!!.onFinishInflate()
                    search_input_board_layers!!.addView(mInputBoardT9)
                    mInputBoardT9!!.setFragment(mFragment)
                } else {
                    mInputBoardT9!!.visibility = View.VISIBLE
                }
                if (null != mInputBoardFull) {
                    mInputBoardFull!!.visibility = View.GONE
                }
                (mFragment.mCtx.keyboardInputMgr() as SearchKeyboardInputMgrImpl).setFullKeyboard(false)
                mFragment.mCtx.keyboardTypeRecorder().record("T9")
            } else {
                // 当前是配键盘, 切换到全键盘
                if (null == mInputBoardFull) {
                    mInputBoardFull = SearchInputKeyboardContainerFull(context, (mFragment.mCtx.keyboardInputMgr() as SearchKeyboardInputMgrImpl).fullKeyboardConfig())
                    mInputBoardFull!!.onFinishInflate()
                    search_input_board_layers!!.addView(mInputBoardFull)
                    mInputBoardFull!!.setFragment(mFragment)
                } else {
                    mInputBoardFull!!.visibility = View.VISIBLE
                }
                if (null != mInputBoardT9) {
                    mInputBoardT9!!.visibility = View.GONE
                }
                (mFragment.mCtx.keyboardInputMgr() as SearchKeyboardInputMgrImpl).setFullKeyboard(true)
                mFragment.mCtx.keyboardTypeRecorder().record("FULL")
            }
            lastInputTypeIsFull = !lastInputTypeIsFull
            mInputBoardSwitch!!.setText(if (lastInputTypeIsFull) ResUtil.getString(R.string.search_switch_solo)
            else ResUtil.getString(R.string.search_switch_full))
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // If the normal search finds nothing, the whole fragment view is searched; that view is
        // cast to ViewGroup, so any other root type throws.
        var superSearch = super.focusSearch(focused, direction)
        if (null == superSearch) {
            // 调用系统查找逻辑
            superSearch = FocusFinder.getInstance().findNextFocus(mFragment.view() as ViewGroup, focused, direction)
        }
        // Only UP and DOWN are limited, and only when the target lies outside this container: with
        // escape allowed, DOWN is blocked and UP may leave; without it, both return null. LEFT and
        // RIGHT results pass through unchanged.
        if ((View.FOCUS_UP == direction || View.FOCUS_DOWN == direction) && null != superSearch) {
            // 此时在上下键时不能跳出查询范围
            if (!ViewUtil.isChildOf(superSearch, this)) {
                if (mFragment.mCtx.isFocusEscapeAllowed()) {
                    if (View.FOCUS_DOWN == direction) {
                        superSearch = null
                    }
                } else {
                    superSearch = null
                }
            }
        }
        return superSearch
    }

    override fun requestChildFocus(child: View, focused: View) {
        super.requestChildFocus(child, focused)
        // Runs on every focus change between descendants, not only on first entry, so the manager
        // can be told many times per visit.
        mFragment.mCtx.findMgr(SearchKeyboardInputMgrImpl::class.java)?.onKeyboardFocused()
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        var requestSuccess: Boolean = false
        // Focus that comes in moving right while the query is empty goes straight to the keyboard
        // layers, not the view the default logic would pick.
        if (View.FOCUS_RIGHT == direction) {
            // 当前没有输入内容时
            if (!mFragment.mCtx.hasInput()) {
                // 接住右方向, 自己定位
                requestSuccess = search_input_board_layers!!.requestFocus()
            }
        }
        // 上报键盘区焦点
        if (mFragment.mCtx.isFocusEscapeAllowed()) {
            reportFocusKeyboard()
        }
        // Falls back to the default descendant search both when the right-entry path was not taken
        // and when its requestFocus failed.
        return if (!requestSuccess) super.onRequestFocusInDescendants(direction, previouslyFocusedRect) else requestSuccess
    }

    override fun onFragmentPause(fragment: BaseFragment?) {
        // Pause only informs the keyboard manager; resume has no work to do.
        mFragment.mCtx.findMgr(SearchKeyboardInputMgrImpl::class.java)?.onPause()
    }

    override fun onFragmentResume(fragment: BaseFragment?) {}

    override fun onFragmentViewCreated(fragment: BaseFragment?) {
        // Unchecked cast: any fragment that is not a SearchBaseFragment throws here. initFuncKeys
        // must run before inflatedKeyboard, because inflatedKeyboard dereferences
        // mInputBoardSwitch.
        mFragment = fragment as SearchBaseFragment<SearchCtx>
        initFuncKeys()
        inflatedKeyboard()
        mFragment.mCtx.cfgMgr().registerListener(mCfgMgrListener)
        // 订阅事件
        mFragment.mCtx.raptorContext().getEventKit().subscribe(mSubscriber,
                arrayOf("search_page_form_select"),
                1, false, 0)
    }

    override fun onFragmentDestroyView(fragment: BaseFragment?) {
        // Undoes both registrations made in onFragmentViewCreated; the keyboard views and their
        // fields are kept.
        mFragment.mCtx.raptorContext().getEventKit().unsubscribeAll(mSubscriber)
        mFragment.mCtx.cfgMgr().unregisterListener(mCfgMgrListener)
    }
}
