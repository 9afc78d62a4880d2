/*
 * Builds an overlay decoration for an item cell that holds a centered delete button on a rounded
 * background. The button is only created in init, so the methods that touch it check for null
 * first. A click posts a global child-view-click event carrying the button id and the bound ENode.
 * A focus change goes to the button and is also posted as a task on the linked item's handler. The
 * overlay's height shrinks by 24dp when selected, but only if the linked item's title spans three
 * or more lines and a base height has been set.
 */
package com.youku.bluray.downloadui.history;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youku.noveladsdk.R;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.event.EventKit;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.view.ViewUtils;
import com.youku.uikit.defination.EventDef;
import com.youku.uikit.item.decoration.DecorationView;
import com.youku.uikit.item.impl.classic.ItemClassicBase;

import app.history.DeleteViewClickTask;

public class DeleteView extends DecorationView {
	public ItemClassicBase mItemClassicBase;
	public YKButton btnDelete;
	/**
	 * Full overlay height in pixels; 0 means unset, and changeDeleteViewSize then leaves the size
	 * alone.
	 */
	public int mBaseHeight;

	public DeleteView(RaptorContext raptorContext) {
		super(raptorContext);
	}

	public DeleteView(RaptorContext raptorContext, @Nullable AttributeSet attrs) {
		super(raptorContext, attrs);
	}

	public DeleteView(RaptorContext raptorContext, @Nullable AttributeSet attrs, int defStyle) {
		super(raptorContext, attrs, defStyle);
	}

	/**
	 * radii uses GradientDrawable's eight-value form, an x/y pair for each corner; the fill color
	 * comes from a resource and the stroke has zero width.
	 */
	public void setBackground(float[] radii) {
		// 设置统一颜色值
		@ColorInt
		int colorTransparent = ResUtil.getColor(R.color.novelsdk_30per_opacity_black);
		ViewUtils.setBackground(this, getRoundRectDrawable(radii, colorTransparent));
	}

	@Override
	public void init(RaptorContext raptorContext) {
		super.init(raptorContext);
		initViews();
	}

	private GradientDrawable getRoundRectDrawable(float[] radii, @ColorInt int color) {
		GradientDrawable rectShape = new GradientDrawable();
		rectShape.setCornerRadii(radii);
		rectShape.setColor(color);
		rectShape.setStroke(0, color);
		return rectShape;
	}

	private boolean isTitleTripleLine() {
		if (null == mItemClassicBase) {
			return false;
		}
		return mItemClassicBase.getTitleLayoutLines() >= 3;
	}

	private void initViews() {
		btnDelete = new YKButton(mRaptorContext.getContext());
		btnDelete.setViewStyle("button_middle_alpha10");
		btnDelete.setId(R.id.app_6_1_8);
		final int colorForeground = ColorTokenUtil.getColorInt("color_primaryInfo_white");
		btnDelete.setTitleColor(colorForeground, colorForeground);
		btnDelete.setTitle("删除");
		//设置中心，设置改删除按钮不会随着cell的高度拉大
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		addView(btnDelete, layoutParams);
	}

	@Override
	public boolean handleClick() {
		// The event is posted only when the bound data is an ENode; returning false otherwise
		// leaves the click unhandled. The event goes through the global EventKit, so any
		// subscriber, such as the history activity, receives it.
		if (mData instanceof ENode) {
			ENode node = (ENode) mData;
			// 发送删除事件
			EventKit.getGlobalInstance().post(new EventDef.EventItemChildViewClick(btnDelete.getId(), node), false);
			return true;
		}
		return false;
	}

	@Override
	public void onFocusChange(boolean hasFocus) {
		if (btnDelete != null) {
			btnDelete.handleFocusState(hasFocus);
		}
		if (mItemClassicBase != null && mItemClassicBase.getHandler() != null) {
			// The task runs later on the item's handler, not during this call, and it is skipped
			// while no item with a handler is linked.
			mItemClassicBase.getHandler().post(new DeleteViewClickTask(this, hasFocus));
		}
	}

	public void setItemClassicBase(ItemClassicBase itemClassicBase) {
		// A null argument is ignored, so the previously linked item stays in place.
		if (itemClassicBase != null) {
			this.mItemClassicBase = itemClassicBase;
		}
	}

	public void setDeleteText(String content) {
		if (btnDelete != null) {
			btnDelete.setTitle(content);
		}
	}

	public void setBaseHeight(int height) {
		this.mBaseHeight = height;
	}

	private int getBaseHeight(boolean isTripleLine) {
		// Example: with a base of 300px at density 1.5, 24dp is 36px, so the reduced height is
		// 264px.
		return isTripleLine ? mBaseHeight - mRaptorContext.getResourceKit().dpToPixel(24) : mBaseHeight;
	}

	public final void changeDeleteViewSize(boolean isSelected) {
		boolean isTripleLine = isTitleTripleLine();
		if (!isTripleLine) {
			Log.e("DeleteView", "isTriple =" + isTripleLine);
			return;
		}
		if (mBaseHeight == 0) {
			Log.e("DeleteView", "mBaseHeight =" + mBaseHeight);
			return;
		}
		ViewGroup.LayoutParams params = getLayoutParams();
		// isSelected picks the reduced height; false restores mBaseHeight.
		params.height = getBaseHeight(isSelected);
		setLayoutParams(params);
		invalidate();
	}
}
