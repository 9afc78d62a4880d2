/*
 * Hosts one full-size SearchItemTemplateVideo child that plays the start ad on the search page,
 * and drives its playback from view visibility and fragment lifecycle events. init must run first:
 * it stores the fragment and creates the child. Every other path reaches the player through
 * findItemTemplateVideo, which returns null unless exactly one child exists. bindData sizes this
 * view from the node layout, rebinds the player only for a different node and registers a stat
 * listener once. unBindData, which also runs when the fragment view is destroyed, reverses both.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.normal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx
import com.youku.ott.ottarchsuite.ui.app.UiAppDef
import com.youku.ott.ottarchsuite.ui.app.activity.BaseFragment
import com.youku.raptor.framework.model.entity.ENode
import com.youku.tv.resource.utils.ResUtil
import com.yunos.tv.yingshi.boutique.bundle.search.normal.fragment.SearchNormalFragment
import com.yunos.tv.yingshi.boutique.bundle.search.ui.item.video.SearchItemTemplateVideo

import app.tv.video.client.module.bundle.search.common.log.LogTagUtil
import app.tv.video.client.module.bundle.search.common.util.NodeUtil
import app.tv.video.client.module.bundle.search.normal.view.SearchStatListener

/**
 * 开屏广告视频播放层
 */
class SearchStartAdContainer : FrameLayout, UiAppDef.IFragmentEvtListener {
    /**
     * lateinit: bindData, unBindData and onFragmentDestroyView read it, so they fail if init has
     * not run.
     */
    private lateinit var mFragment: SearchNormalFragment
    /**
     * Guards registration so repeated bindData calls register mSearchStatListener only once, until
     * unBindData clears the flag.
     */
    private var mIsDataBound: Boolean = false
    private val mSearchStatListener: SearchStatListener = SearchStatListener(this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun init(fragment: SearchNormalFragment) {
        mFragment = fragment

        SearchItemTemplateVideo(mFragment.mCtx.getRaptorContext()).apply {
            init(mFragment.mCtx.getRaptorContext())
            this@SearchStartAdContainer.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Android calls this when this view or an ancestor changes visibility. Hiding pauses the
     * player and trims its memory, and showing resumes it and recovers that memory.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        LogEx.d(LogTagUtil.getTag(this), "onVisibilityChanged, visibility = $visibility")
        findItemTemplateVideo()?.apply {
            if (visibility != View.VISIBLE) {
                doActionOnPagePause()
                doTrimMemory()
            } else {
                doActionOnPageResume()
                doRecoverTrimMemory()
            }
        }
    }

    override fun onFragmentViewCreated(fragment: BaseFragment?) {
    }

    override fun onFragmentResume(fragment: BaseFragment?) {
        findItemTemplateVideo()?.doActionOnPageResume()
    }

    override fun onFragmentPause(fragment: BaseFragment?) {
        findItemTemplateVideo()?.doActionOnPagePause()
    }

    override fun onFragmentDestroyView(fragment: BaseFragment?) {
        findItemTemplateVideo()?.doActionOnPageStop()
        unBindData()
    }

    fun bindData(node: ENode) {
        // Node layout sizes are divided by 1.5 and read as dp, so a 900 by 600 layout gives 600 by
        // 400 dp before conversion to pixels.
        layoutParams = ViewGroup.LayoutParams(ResUtil.dp2px((node.layout.width / 1.5).toFloat()),
                ResUtil.dp2px((node.layout.height / 1.5).toFloat()))

        // Rebinds only when a player child exists and holds a different node, so binding the same
        // node again skips the player's bindData.
        if (findItemTemplateVideo()?.let { !NodeUtil.isSameNode(node, it.data) } == true) {
            findItemTemplateVideo()?.bindData(node)
        }
        if (!mIsDataBound) {
            mFragment.mCtx.getSearchStatDispatcher().registerListener(mSearchStatListener)
        }
        mIsDataBound = true
    }

    fun unBindData() {
        findItemTemplateVideo()?.unbindData()
        mFragment.mCtx.getSearchStatDispatcher().unregisterListener(mSearchStatListener)
        mIsDataBound = false
    }

    fun findItemTemplateVideo(): SearchItemTemplateVideo? {
        // The cast assumes the only child is the player added by init; with no children this
        // returns null.
        if (childCount == 1) {
            return this@SearchStartAdContainer.getChildAt(0) as SearchItemTemplateVideo
        }

        return null
    }
}
