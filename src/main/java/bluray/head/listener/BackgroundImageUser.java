/*
 * Receives the result of an image load, stores a successful drawable as the head unit's background
 * and asks the unit to redraw. A failed load leaves the unit untouched.
 */
package bluray.head.listener;

import android.graphics.drawable.Drawable;

import com.youku.bluray.head.ui.impl.ItemBlurayHeadUnit;
import com.yunos.tv.bitmap.ImageUser;

public class BackgroundImageUser implements ImageUser {

    public final ItemBlurayHeadUnit unit;

    public BackgroundImageUser(ItemBlurayHeadUnit unit) {
        this.unit = unit;
    }

    @Override
    public void onImageReady(Drawable drawable) {
        unit.mBgDrawable = drawable;
        unit.invalidate();
    }

    @Override
    public void onLoadFail(Exception e, Drawable drawable) {

    }
}
