package app.tv.play.widget.toast;

import android.content.Context;

import com.youku.tv.resource.widget.YKToast;

/**
 * Shows a short toast over the player.
 */
public class ToastHelper {
    public static void show(Context context, String text) {
        new YKToast.YKToastBuilder().setContext(context).addText(text).build().show();
    }
}
