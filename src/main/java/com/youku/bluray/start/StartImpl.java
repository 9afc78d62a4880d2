package com.youku.bluray.start;

import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;

import com.youku.raptor.framework.Raptor;
import com.youku.bluray.tv.R;

import app.ui.provider.DrawableProvider;

/**
 * The Haier build's page background, which BlurayInitlizer registers by name for that device.
 */
@Keep
public class StartImpl implements DrawableProvider {
    @Override
    public Drawable getBackgroundDrawable() {
        return Raptor.getAppCxt().getResources().getDrawable(R.drawable.haier_start_bg);
    }
}
