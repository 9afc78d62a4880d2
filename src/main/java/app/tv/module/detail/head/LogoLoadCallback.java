/*
 * Callback from the bitmap loader that switches the head between its name logo and its text title;
 * each outcome sets both views, so one shows and the other is gone.
 */
package app.tv.module.detail.head;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.youku.tv.detailV2.item.ItemHeadDetailV2;
import com.yunos.tv.bitmap.ImageUser;

/**
 * The program's name logo loaded: it shows in place of the title; when it fails the title shows.
 */
public class LogoLoadCallback implements ImageUser {
    public final ItemHeadDetailV2 head;

    public LogoLoadCallback(ItemHeadDetailV2 head) {
        this.head = head;
    }

    @Override
    public void onImageReady(Drawable drawable) {
        head.programLogoIv.setImageDrawable(drawable);
        head.programLogoIv.setVisibility(View.VISIBLE);
        head.programTitleTv.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFail(Exception e, Drawable drawable) {
        // Without a program the title keeps whatever text it already had.
        if (head.mProgramRBO != null) {
            head.programTitleTv.setText(head.mProgramRBO.getShow_showName());
        }
        head.programLogoIv.setVisibility(View.GONE);
        head.programTitleTv.setVisibility(View.VISIBLE);
    }
}
