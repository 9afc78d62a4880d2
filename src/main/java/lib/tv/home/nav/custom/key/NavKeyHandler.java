package lib.tv.home.nav.custom.key;

import android.view.KeyEvent;
import android.view.View;

/**
 * The navigation page takes the arrow keys itself: on a key's release the focus moves from the
 * view to the next one in the arrow's direction, as the window would move it.
 */
public class NavKeyHandler {
    private static final NavKeyHandler sInstance = new NavKeyHandler();

    public static NavKeyHandler getInstance() {
        return sInstance;
    }

    public void handleKey(KeyEvent event, View view) {
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return;
        }
        int direction;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                direction = View.FOCUS_UP;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                direction = View.FOCUS_DOWN;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                direction = View.FOCUS_LEFT;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                direction = View.FOCUS_RIGHT;
                break;
            default:
                return;
        }
        View next = view.focusSearch(direction);
        if (next != null) {
            next.requestFocus();
        }
    }
}
