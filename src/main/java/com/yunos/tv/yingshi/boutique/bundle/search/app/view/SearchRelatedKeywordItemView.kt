/*
 * Styles a search keyword item for related keywords, enlarging the item when it has focus and
 * recolouring its HTML title when it does not. Each constructor takes the parent's text view,
 * caches it in mTextView and sets a 6dp gap between the text and its drawables. getMTextView is
 * overridden to return that cached view. setViewStyle runs the parent's styling first and then
 * adjusts the line count, the padding and, when unfocused, the title text.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.app.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.TextView
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.StrUtil
import com.youku.tv.resource.utils.ResUtil
import com.youku.tv.uiutils.DebugConfig
import com.yunos.tv.yingshi.boutique.bundle.search.app.data.SearchRelateKeyword
import com.yunos.tv.yingshi.boutique.bundle.search.base.util.colorToHex
import com.yunos.tv.yingshi.boutique.bundle.search.base.util.logTag
import com.yunos.tv.yingshi.boutique.bundle.search.style.color.ColorUtil
import com.yunos.tv.yingshi.boutique.bundle.search.ui.view.SearchKeywordItemView

class SearchRelatedKeywordItemView : SearchKeywordItemView {

  companion object {
    const val DEF_COLOR = "#FFFFFF"
  }

  constructor(context: Context) : super(context) {
    // The call names super explicitly because the override below returns mTextView, which has not
    // been assigned at this point.
    mTextView = super.getMTextView()
    mTextView.compoundDrawablePadding = ResUtil.dp2px(6f)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    mTextView = super.getMTextView()
    mTextView.compoundDrawablePadding = ResUtil.dp2px(6f)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
  ) {
    mTextView = super.getMTextView()
    mTextView.compoundDrawablePadding = ResUtil.dp2px(6f)
  }

  /**
   * Any code that calls getMTextView, including the parent class, gets the same cached view.
   */
  override fun getMTextView() = mTextView
  private val mTextView: TextView

  override fun setViewStyle() {
    super.setViewStyle()

    val data = searchKeywordItemDo
    // htmlStr is null when there is no item or when the item is not a SearchRelateKeyword.
    val htmlStr = if (data != null && data is SearchRelateKeyword) {
      data.optString("htmlTitle")
    } else null
    // This is false for an invalid string, so the later htmlStr!! is only reached when the string
    // is valid.
    val containsDefColor = if (StrUtil.isValidStr(htmlStr)) {
      htmlStr!!.contains(DEF_COLOR)
    } else false

    // The focused branch never rewrites the text, so the colour swap happens only while the item
    // is unfocused.
    if (isFocused) {
      mTextView.maxLines = 2
      mTextView.setPadding(
          ResUtil.dp2px(10f),
          ResUtil.dp2px(10f),
          ResUtil.dp2px(10f),
          ResUtil.dp2px(10f)
      )
    } else {
      mTextView.maxLines = 1
      mTextView.setPadding(
          0,
          ResUtil.dp2px(10f),
          ResUtil.dp2px(10f),
          ResUtil.dp2px(10f)
      )

      // swap the default white in the html title for the themed text color
      if (containsDefColor) {
        val hexColor = colorToHex(ColorUtil.ColorSource.textColor())
        // The replace is case-sensitive, like the contains check above, so a lower-case "#ffffff"
        // is left unchanged.
        val html = htmlStr!!.replace(DEF_COLOR, hexColor, false)

        LogEx.d(logTag, "htmlStr: $html, hexColor: $hexColor")

        // If parsing fails the exception is swallowed, and the text keeps whatever the parent's
        // styling set.
        try {
          mTextView.text = Html.fromHtml(html)
        } catch (e: Exception) {
          if (DebugConfig.DEBUG) {
            e.printStackTrace()
          }
        }
      }
    }
  }
}
