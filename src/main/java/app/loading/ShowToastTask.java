package app.loading;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast; posted to the main thread.
 */
public class ShowToastTask implements Runnable {
    public final Context context;
    public final String text;

    public ShowToastTask(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
