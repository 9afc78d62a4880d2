package app.container.core.recovery;

import android.app.Application;
import android.widget.Toast;

/**
 * Tells the user that the app started in safe mode after repeated crashes.
 */
public class SafeModeHandler {
    public static void handle(Application application) {
        Toast.makeText(application, "应用异常，已恢复，请重新打开", Toast.LENGTH_LONG).show();
    }
}
