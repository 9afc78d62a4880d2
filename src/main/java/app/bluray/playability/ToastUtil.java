/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package app.bluray.playability;

import android.widget.Toast;

import com.youku.raptor.framework.Raptor;

public class ToastUtil {

    public static void showToast(String message) {
        Toast.makeText(Raptor.getAppCxt(), message, Toast.LENGTH_SHORT).show();
    }

}
