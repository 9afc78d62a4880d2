/*
 * Image callback for the program title logo. On success it picks a scale type from the image's
 * aspect ratio and the title's nameUrlShape, then shows the drawable. On failure it hides the logo
 * and shows the text title with a marquee instead.
 */
package app.bluray.detail.full;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.youku.bluray.downloadui.detail.ItemHeadFullDetail;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.bitmap.ImageUser;
import com.yunos.tv.entity.TitleRBO;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class ProgramLogoImageUser implements ImageUser {
    private static final String TAG = "ItemHeadFullDetail";

    public final ItemHeadFullDetail detail;
    public final TitleRBO titleRBO;
    public final String text;

    public ProgramLogoImageUser(ItemHeadFullDetail detail, TitleRBO rbo, String text) {
        this.detail = detail;
        this.titleRBO = rbo;
        this.text = text;
    }

    @Override
    public void onImageReady(Drawable drawable) {
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // A zero intrinsic height would divide by zero, so the scale type is left unchanged and
        // the drawable is still set.
        if (drawableHeight != 0) {
            // Width over height: for example 640x160 gives 4.0, which is above 3.20 for shape 1
            // and so aligns right; 100x300 gives 0.33, below 0.428 for shape 3, so it aligns left.
            float scale = drawableWidth * 1.0f / drawableHeight;
            // Shapes other than 1, 2 and 3, or ratios within the thresholds, keep the view's
            // current scale type.
            switch (Integer.valueOf(this.titleRBO.nameUrlShape)) {
                case 1:
                    if (scale > 3.20f) {
                        // 横着的图，右居中
                        detail.mProgramLogo.setScaleType(ImageView.ScaleType.FIT_END);
                    }
                    break;
                case 2:
                    if (scale < 1f) {
                        // 竖着的图，左对齐
                        detail.mProgramLogo.setScaleType(ImageView.ScaleType.FIT_START);
                    }
                    break;
                case 3:
                    if (scale < 0.428f) {
                        // 图比较竖，左对齐
                        detail.mProgramLogo.setScaleType(ImageView.ScaleType.FIT_START);
                    }
                    break;
            }
        }
        detail.mProgramLogo.setImageDrawable(drawable);
    }

    @Override
    public void onLoadFail(Exception e, Drawable drawable) {
        if (DebugConfig.DEBUG && e != null) {
            LogProviderAsmProxy.e(TAG, "onLoadFail2: " + e.getMessage());
        }
        detail.mProgramLogo.setVisibility(View.GONE);
        detail.mTvTitle.setVisibility(View.VISIBLE);
        detail.mTvTitle.setText(this.text);
        // 开启跑马灯
        if (detail.mTvTitle != null) {
            detail.mTvTitle.startMarquee();
        }
    }
}
