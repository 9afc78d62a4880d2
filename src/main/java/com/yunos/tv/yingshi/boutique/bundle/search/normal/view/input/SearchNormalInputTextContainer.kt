/*
 * Restyles the shared search input box for the normal search page. After the base views are set
 * up, it swaps in the normal-page background and rounds the corners to 16 dp. It also puts that
 * background back whenever focus is lost.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.normal.view.input

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import com.youku.tv.resource.utils.ResUtil
import com.yunos.tv.yingshi.boutique.bundle.search.keyboard.view.SearchInputTextContainer

import app.tv.video.client.module.bundle.search.common.util.ViewUtil

import android.view.View

internal class SearchNormalInputTextContainer : SearchInputTextContainer {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    /**
     * Looked up on first use and then cached, so the inflated layout must contain
     * keyboard_input_bg by then.
     */
    private val mInputTextBg: View by lazy {
        findViewById<View>(R.id.keyboard_input_bg)
    }

    override fun initViews() {
        super.initViews()
        mInputTextBg.background = ResUtil.getDrawable(R.drawable.search_normal_input_text_bg)
        ViewUtil.setRoundRadius(this, ResUtil.dp2px(R.dimen.dp_16))
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Focus gain keeps whatever super.onFocusChanged leaves, while focus loss always restores
        // the normal-page drawable.
        if (!gainFocus) {
            mInputTextBg.background = ResUtil.getDrawable(R.drawable.search_normal_input_text_bg)
        }
    }

}
