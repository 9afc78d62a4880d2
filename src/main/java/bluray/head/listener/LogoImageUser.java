/*
 * Image-load callback that stores a loaded drawable as the unit's logo and invalidates the unit so
 * it redraws. On failure the previous logo drawable stays as it was.
 */
package bluray.head.listener;

import android.graphics.drawable.Drawable;

import com.youku.bluray.head.ui.impl.ItemBlurayHeadUnit;
import com.yunos.tv.bitmap.ImageUser;

public class LogoImageUser implements ImageUser {

    public final ItemBlurayHeadUnit unit;

    public LogoImageUser(ItemBlurayHeadUnit unit) {
        this.unit = unit;
    }

    @Override
    public void onImageReady(Drawable drawable) {
        unit.mLogoDrawable = drawable;
        unit.invalidate();
    }

    @Override
    public void onLoadFail(Exception e, Drawable drawable) {

    }
}
