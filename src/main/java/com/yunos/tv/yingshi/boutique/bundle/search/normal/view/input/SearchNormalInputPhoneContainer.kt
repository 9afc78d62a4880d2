/*
 * Shows the phone-input prompt as an ItemTemplate inside this FrameLayout and ties it to the
 * search fragment's phone QR-code dispatcher. onFragmentViewCreated must come first: it stores the
 * fragment and registers SearchPhoneQrcodeListener, and the lazily built template reads the
 * fragment's raptor context. onFragmentDestroyView unbinds the template and unregisters the
 * listener.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.normal.view.input

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.youku.ott.ottarchsuite.ui.app.UiAppDef
import com.youku.ott.ottarchsuite.ui.app.activity.BaseFragment
import com.youku.uikit.item.impl.template.ItemTemplate
import com.yunos.tv.yingshi.boutique.bundle.search.normal.fragment.SearchNormalFragment

import app.tv.video.client.module.bundle.search.normal.view.input.SearchPhoneQrcodeListener

/**
 * 手机输入提示框
 */
class SearchNormalInputPhoneContainer(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        FrameLayout(context, attrs, defStyleAttr),
        UiAppDef.IFragmentEvtListener {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private lateinit var mFragment: SearchNormalFragment
    /**
     * Built on first access, which also adds it as a full-size child. A first access before
     * onFragmentViewCreated fails because mFragment is unset, and a first access in
     * onFragmentDestroyView creates the template only to unbind it.
     */
    private val mItemTemplate by lazy { ItemTemplate(context).apply { init(mFragment.mCtx.getRaptorContext());this@SearchNormalInputPhoneContainer.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) } }
    private var mUtReported: Boolean = false
    private val mSearchPhoneQrcodeListener: SearchPhoneQrcodeListener = SearchPhoneQrcodeListener(this)

    override fun onFragmentViewCreated(fragment: BaseFragment?) {
        // The cast throws if null or a fragment of another type is passed.
        mFragment = fragment as SearchNormalFragment
        mFragment.mCtx.getPhoneQrcodeDispatcher().registerListener(mSearchPhoneQrcodeListener)
    }

    override fun onFragmentResume(fragment: BaseFragment?) {
    }

    override fun onFragmentPause(fragment: BaseFragment?) {
    }

    override fun onFragmentDestroyView(fragment: BaseFragment?) {
        mItemTemplate.unbindData()
        mFragment.mCtx.getPhoneQrcodeDispatcher().unregisterListener(mSearchPhoneQrcodeListener)
    }


}
