/*
 * Renders one recommendation menu entry as a title row and a scrolling subtitle, in either a VIP
 * style with optional prefixes and strikethrough or a plain style. onFinishInflate caches the
 * child views. bind fills them from a RecommendMenuItem and ends by calling handleFocusState,
 * which picks the text colours, the background and whether the subtitle scrolls for the current
 * focus. Both bind and handleFocusState read mItemData, which unbind sets back to null.
 */
package com.youku.tv.playmenu.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calbetra.agileplugin.redirect.Resources;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.arch.beast.R;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.style.StyleProvider;
import com.youku.raptor.framework.style.StyleProviderProxy;
import com.youku.tv.playmenu.model.PlayMenuItemBase;
import com.youku.tv.playmenu.model.RecommendMenuItem;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.string.StringUtils;
import com.youku.tv.uiutils.text.TextViewUtil;
import com.youku.tv.uiutils.view.ViewUtils;
import com.youku.uikit.theme.DetailStyleProvider;
import com.youku.uikit.utils.EntityUtil;
import com.youku.uikit.widget.UnifiedMarqueeTextView;

public class RecommendItemView extends MenuItemBindView {
	public static final String TAG = "RecommendItemView";
	public RecommendMenuItem mItemData;
	/**
	 * Looked up once in onFinishInflate; bind checks only tvName before using them.
	 */
	public TextView tvName, tvNameSymbol, tvNamePrefix;
	public UnifiedMarqueeTextView tvSubName;
	public TextView tvSubNamePrefix;

	public RecommendItemView(Context context) {
		super(context);
	}

	public RecommendItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecommendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		tvName = (TextView)this.findViewById(R.id.item_title);
		tvNameSymbol = (TextView)this.findViewById(R.id.item_title_symbol);
		tvNamePrefix = (TextView)this.findViewById(R.id.item_title_prefix);
		tvSubName = (UnifiedMarqueeTextView)this.findViewById(R.id.item_subtitle);
		tvSubNamePrefix = (TextView)this.findViewById(R.id.item_subtitle_prefix);
	}

	@Override
	public void bind(PlayMenuItemBase model) {
		super.bind(model);
		// super.bind runs before the null check, so the base class sees even a null model.
		if(model == null){
			Log.e(TAG,"playMenuItem is null, return");
			return;
		}
		if (null == tvName) {
			Log.e(TAG, "onFinishInflate error");
			return;
		}
		// The cast requires every model bound here to be a RecommendMenuItem; any other subclass
		// throws ClassCastException.
		mItemData = (RecommendMenuItem)model;
		if(DModeProxy.getProxy().isAccessibilityMode()) {
			setContentDescription(mItemData.name);
		}
		// VIP style: the title may be struck through, the title prefix and its symbol appear
		// together, and the subtitle prefix is struck through and shown only when it is non-empty.
		if(mItemData.isVipStyle){
			if(StringUtils.isNotEmpty(mItemData.name) && mItemData.titleDeleteLine) {
				TextViewUtil.setStrikethroughSpan(tvName, mItemData.name, 0.7f);
			} else {
				ViewUtils.setTextIfNotNull(tvName, mItemData.name);
			}
			ViewUtils.setTextValueIfNull(tvSubName, mItemData.subName);
			// The title prefix and its symbol are shown only when the item has a title prefix.
			if (TextUtils.isEmpty(mItemData.titlePrefix)) {
				ViewUtils.setVisibility(tvNameSymbol, GONE);
				ViewUtils.setVisibility(tvNamePrefix, GONE);
			} else{
				ViewUtils.setVisibility(tvNameSymbol, VISIBLE);
				ViewUtils.setVisibility(tvNamePrefix, VISIBLE);
			}
			ViewUtils.setTextValueIfNull(tvNamePrefix, mItemData.titlePrefix);
			if(StringUtils.isNotEmpty(mItemData.subtitlePrefix)){
				TextViewUtil.setStrikethroughSpan(tvSubNamePrefix,  mItemData.subtitlePrefix, 0.7f);
				ViewUtils.setVisibility(tvSubNamePrefix, VISIBLE);
			}else{
				ViewUtils.setVisibility(tvSubNamePrefix, GONE);
			}
		}else{
			// Plain style hides all three prefix views, so a view that last showed a VIP item
			// keeps none of its prefixes.
			tvName.setText(mItemData.name);
			ViewUtils.setTextValueIfNull(tvSubName, mItemData.subName);
			ViewUtils.setVisibility(tvNameSymbol, GONE);
			ViewUtils.setVisibility(tvSubNamePrefix, GONE);
			ViewUtils.setVisibility(tvNamePrefix, GONE);
		}
		// Applies colours and background for the current focus, so a freshly bound item looks
		// right before any focus change.
		handleFocusState(hasFocus());
	}

	/**
	 * Colour choice: a focused plain item uses the item text colour for the title and the style
	 * provider's focused tab colour for the subtitle. A focused VIP item uses the VIP focus colour
	 * for both. An unfocused VIP item without a title prefix uses the VIP select colour and a
	 * subtitle alpha of 0.7. Every other unfocused item uses the item text colour and the default
	 * tab colour.
	 */
	@Override
	public void handleFocusState(boolean hasFocus) {
		super.handleFocusState(hasFocus);
		// Alpha is reset first so the 0.7 applied to an unfocused VIP item does not persist after
		// a focus change or rebinding.
		tvSubName.setAlpha(1f);
		int textColor, subTextColor;
		StyleProvider stateProvider = StyleProviderProxy.getStyleProvider(null);
		ENode clusterNode = EntityUtil.getPageNodeFixed();
		if(hasFocus){
			if(!mItemData.isVipStyle){
				textColor = ResUtil.getColor(R.color.c_text_item);
				subTextColor = stateProvider.findColor("tab", "title", "focus", clusterNode);
			}else{
				textColor = DetailStyleProvider.getInstance().tabColorVipSelectFocus();
				subTextColor = textColor;
			}
		}else{
			if(mItemData.isVipStyle && TextUtils.isEmpty(mItemData.titlePrefix)){
				textColor = DetailStyleProvider.getInstance().tabColorVipSelect();
				tvSubName.setAlpha(0.7f);
				subTextColor = textColor;
			} else {
				textColor = ResUtil.getColor(R.color.c_text_item);
				subTextColor = stateProvider.findColor("tab", "title", "default", clusterNode);
			}
		}
		tvName.setTextColor(textColor);
		tvNamePrefix.setTextColor(textColor);
		tvNameSymbol.setTextColor(textColor);
		tvSubName.setTextColor(subTextColor);
		tvSubNamePrefix.setTextColor(subTextColor);
		/**
		 * 焦点状态切换
		 */
		float dp5 = ResUtil.dp2px(4);
		// Corner radius of 4 dp converted to pixels, used for all four entries of radii.
		float[] radii = new float[]{dp5, dp5, dp5, dp5};
		// VIP items load their focus or unfocus background image through loadImage, passing the
		// matching drawable; plain items set the drawable directly as the background.
		if(mItemData.isVipStyle){
			Drawable focusDrawable = hasFocus ? DetailStyleProvider.getInstance().tabBgSVipFocus(dp5) : Resources.getDrawable(ResUtil.getResources(), R.drawable.playmenu_btn_normal);
			String imageUrl = hasFocus ? mItemData.focusBgImg : mItemData.unFocusBgImg;
			loadImage(imageUrl, this, focusDrawable, radii);
		}else{
			Drawable drawable = hasFocus ? StyleProviderProxy.getStyleProvider(null).findDrawable("item", "bg", "focus", radii, EntityUtil.getPageNodeFixed())
					: Resources.getDrawable(ResUtil.getResources(), R.drawable.playmenu_btn_normal);
			ViewCompat.setBackground(this, drawable);
		}
		/**
		 * 字串太长则开启滚动
		 */
		if(hasFocus && tvSubName.isNeedMarquee()){
			// Scrolling starts only when the view is focused and the subtitle needs it; otherwise
			// it is stopped, so an unfocused item never keeps scrolling.
			tvSubName.startMarquee();
		}else{
			tvSubName.stopMarquee();
		}
	}

	@Override
	public void unbind() {
		// Dropping mItemData releases the model; focus handling reads it, so it must not run again
		// until the next bind.
		super.unbind();
		mItemData = null;
	}
}
