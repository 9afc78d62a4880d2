// Stand-in for the maker's theme wave tokens: the "now playing" wave, here three bars that rise
// and fall in turn, dark for style 0 (on a focused, light cell) and white for the other styles.
package com.youku.tv.resource.utils;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

public class WaveTokenUtil {
    public static Drawable getWave(int style) {
        int color = style == 0 ? 0xFF202020 : 0xFFFFFFFF;
        AnimationDrawable wave = new AnimationDrawable();
        int[][] heights = {{4, 10, 16}, {10, 16, 4}, {16, 4, 10}};
        for (int[] frame : heights) {
            Drawable[] bars = new Drawable[frame.length];
            for (int i = 0; i < frame.length; i++) {
                GradientDrawable bar = new GradientDrawable();
                bar.setColor(color);
                bars[i] = new InsetDrawable(bar, i * 6, 16 - frame[i], 12 - i * 6, 0);
            }
            LayerDrawable layers = new LayerDrawable(bars);
            wave.addFrame(layers, 200);
        }
        wave.setOneShot(false);
        return wave;
    }

    public static void startWaveAnim(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }
}
