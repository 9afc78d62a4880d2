// Stand-in for the maker's UI kit (uikit): the classic poster item, a picture with its title and
// subtitle below. Binding it tells the page's item observers (decorations); a click goes to a
// decoration that takes it, else to the click router with the item's node.
package com.youku.uikit.item.impl.classic;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.resource.widget.urlimage.UrlImageView;
import com.youku.uikit.item.ItemBase;
import com.youku.uikit.item.decoration.DecorationView;
import com.youku.uikit.model.entity.item.EItemClassicData;
import com.youku.uikit.router.ClickRouter;

public class ItemClassicBase extends ItemBase {
    public UrlImageView mImageView;
    public TextView mTitleView;
    public TextView mSubtitleView;

    public ItemClassicBase(Context context) {
        super(context);
    }

    public ItemClassicBase(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemClassicBase(RaptorContext raptorContext) {
        super(raptorContext);
    }

    @Override
    public void initViews() {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        mImageView = new UrlImageView(getContext());
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mTitleView = new TextView(getContext());
        mTitleView.setMaxLines(2);
        mSubtitleView = new TextView(getContext());
        mSubtitleView.setSingleLine(true);
        content.addView(mImageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(mTitleView);
        content.addView(mSubtitleView);
        addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.TOP));
        // the kit's focus frame is not drawn here: a focused item shows a blue back instead
        android.graphics.drawable.StateListDrawable background = new android.graphics.drawable.StateListDrawable();
        background.addState(new int[]{android.R.attr.state_focused}, new android.graphics.drawable.ColorDrawable(0xFF1E6FD9));
        background.addState(new int[0], new android.graphics.drawable.ColorDrawable(0x1AFFFFFF));
        setBackground(background);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick();
            }
        });
    }

    @Override
    public void bindData(ENode data) {
        super.bindData(data);
        EItemClassicData itemData = data != null && data.data != null && data.data.s_data instanceof EItemClassicData
                ? (EItemClassicData) data.data.s_data : new EItemClassicData();
        mTitleView.setText(itemData.title);
        mSubtitleView.setText(itemData.subtitle);
        mSubtitleView.setVisibility(TextUtils.isEmpty(itemData.subtitle) ? GONE : VISIBLE);
        mImageView.bind(itemData.bgPic, 0);
        if (mRaptorContext != null) {
            mRaptorContext.getItemLifeCycleHandler().notifyItemBind(this, data);
        }
    }

    @Override
    public void unbindData() {
        if (mRaptorContext != null) {
            mRaptorContext.getItemLifeCycleHandler().notifyItemUnbind(this);
        }
        super.unbindData();
    }

    /** The lines that the title takes once laid out (1 before). */
    public int getTitleLayoutLines() {
        return Math.max(1, mTitleView.getLineCount());
    }

    private ImageView mPlayingIcon;

    /** Shows the icon that marks the item whose video plays. */
    public void showPlayingIcon() {
        if (mPlayingIcon == null) {
            mPlayingIcon = new ImageView(getContext());
            mPlayingIcon.setImageResource(android.R.drawable.ic_media_play);
            addView(mPlayingIcon, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        mPlayingIcon.setVisibility(VISIBLE);
    }

    public void hidePlayingIcon() {
        if (mPlayingIcon != null) {
            mPlayingIcon.setVisibility(GONE);
        }
    }

    public void handleClick() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof DecorationView && ((DecorationView) getChildAt(i)).handleClick()) {
                return;
            }
        }
        if (mData != null) {
            new ClickRouter().start(mRaptorContext, mData, null, false);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof DecorationView) {
                ((DecorationView) getChildAt(i)).onFocusChange(gainFocus);
            }
        }
    }
}
