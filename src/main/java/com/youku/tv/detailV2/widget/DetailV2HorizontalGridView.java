package com.youku.tv.detailV2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.youku.raptor.leanback.HorizontalGridView;

/**
 * The detail head's episode list: while the tip back to the feature film shows at its left, the
 * list keeps clear of it (its drawing is clipped past the tip's width).
 */
public class DetailV2HorizontalGridView extends HorizontalGridView {
    public boolean needCanvasClipFilmTips;
    public int filmTipsWidth;

    public DetailV2HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        filmTipsWidth = getResources().getDimensionPixelSize(com.youku.bluray.tv.R.dimen.detail_film_positive_width);
    }

    public void setNeedCanvasClipFilmTips(boolean need) {
        if (needCanvasClipFilmTips != need) {
            needCanvasClipFilmTips = need;
            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (needCanvasClipFilmTips) {
            canvas.save();
            canvas.clipRect(filmTipsWidth, 0, getWidth(), getHeight());
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }
}
