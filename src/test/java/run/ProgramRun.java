package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.threadpool.ThreadProvider;
import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Delayed;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import stubs.server.PlayInfoServer;

/**
 * Starts the program as Android would: the application, then the launcher (or the link given in
 * run.link, with the string extras in run.extras), following each activity that gets started; presses the keys in run.keys (names such
 * as DPAD_DOWN,ENTER) to the shown screen; a finished screen hands back to the one below it, with its result
 * if that one asked for it, as Android's back stack does; the play-info server stand-in serves the catalogue on loopback; prints the shown screen's views with their texts and saves it as run.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class ProgramRun {
    /** The started screens, the shown one first. */
    private final Deque<Screen> stack = new ArrayDeque<>();

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        /** The screen that asked for this one's result, with its request code; null when none was asked. */
        final Screen resultTo;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Screen resultTo, int requestCode) {
            this.controller = controller;
            this.resultTo = resultTo;
            this.requestCode = requestCode;
        }
    }

    @Test
    public void run() throws Exception {
        PlayInfoServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The remote settings that run.config names (key=value,...), before the program's init reads them.
        for (String setting : System.getProperty("run.config", "").split(",")) {
            if (setting.contains("=")) {
                app.getSharedPreferences(ConfigProxy.PREFS_NAME, 0).edit()
                        .putString(setting.substring(0, setting.indexOf('=')), setting.substring(setting.indexOf('=') + 1)).commit();
            }
        }
        PartnerApps.install(app);
        // A TV has no touch screen: the remote's keys move the focus.
        new Instrumentation().setInTouchMode(false);
        String link = System.getProperty("run.link", "");
        Intent intent = link.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : link.contains(":") ? new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                // a screen that no link opens, by its class name
                : new Intent().setClassName(app, link);
        for (String extra : System.getProperty("run.extras", "").split("&")) {
            int eq = extra.indexOf('=');
            if (eq > 0) {
                String value = extra.substring(eq + 1);
                if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(extra.substring(0, eq), Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(extra.substring(0, eq), value);
                }
            }
        }
        follow(app, intent);
        for (String key : System.getProperty("run.keys", "").split(",")) {
            if (key.trim().isEmpty() || stack.isEmpty()) {
                continue;
            }
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + key.trim().toUpperCase());
            System.out.println("== key " + key.trim());
            View window = topWindow(stack.peek().controller.get());
            if (!window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code))) {
                moveFocus(window, code);
            }
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            idle();
            follow(app, shadowOf(app).getNextStartedActivity());
        }
        if (stack.isEmpty()) {
            System.out.println("== no screen shown");
            return;
        }
        Activity shown = stack.peek().controller.get();
        System.out.println("== shown: " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : ""));
        View decor = shown.getWindow().getDecorView();
        print(decor, "");
        if (topWindow(shown) != decor) {
            System.out.println("== dialog on it:");
            print(topWindow(shown), "");
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        View dialog = topWindow(shown);
        if (dialog != decor) {
            // The dialog's window over the screen's, centred as the window manager places it.
            canvas.translate((decor.getWidth() - dialog.getWidth()) / 2f, (decor.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        String png = System.getProperty("run.png", "target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png);
    }

    /** Starts each activity that gets started, and drops the finished ones, until the shown screen stays. */
    private void follow(Application app, Intent intent) throws InterruptedException {
        for (int hop = 0; hop < 10; hop++) {
            if (intent != null) {
                start(app, intent);
            } else if (!dropFinished()) {
                return;
            }
            idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private void start(Application app, Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            System.out.println("== no activity for " + intent);
            return;
        }
        System.out.println("== start " + info.activityInfo.name + " for " + intent);
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("== not in this build: " + info.activityInfo.name);
            return;
        }
        Screen below = stack.peek();
        ShadowActivity.IntentForResult asked = below == null ? null : shadowOf(below.controller.get()).peekNextStartedActivityForResult();
        if (below != null) {
            below.controller.pause();
        }
        boolean forResult = asked != null && asked.intent == intent && asked.requestCode >= 0;
        stack.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), forResult ? below : null, forResult ? asked.requestCode : -1));
        // as Android does, the screen below stops once the new one has resumed
        if (below != null) {
            below.controller.stop();
        }
    }

    /**
     * Finished screens leave the stack; when the shown one went, the screen now on top restarts, the results go to the
     * screens that asked for them, and the top resumes. Returns whether the shown screen changed.
     */
    private boolean dropFinished() {
        Screen shown = stack.peek();
        List<Screen> finished = new ArrayList<>();
        for (Iterator<Screen> it = stack.iterator(); it.hasNext() && stack.size() > 1; ) {
            Screen screen = it.next();
            if (screen.controller.get().isFinishing()) {
                it.remove();
                finished.add(screen);
            }
        }
        boolean changed = stack.peek() != shown;
        if (changed) {
            shown.controller.pause();
            stack.peek().controller.restart();
        }
        for (Screen screen : finished) {
            Activity activity = screen.controller.get();
            if (screen == shown) {
                screen.controller.stop();
            }
            screen.controller.destroy();
            if (screen.resultTo != null && stack.contains(screen.resultTo)) {
                shadowOf(screen.resultTo.controller.get()).callOnActivityResult(screen.requestCode, shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
        }
        if (changed) {
            stack.peek().controller.resume();
        }
        return changed;
    }

    /** The window the keys go to: the latest dialog while it shows, else the screen's. */
    private static View topWindow(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    /** What the window does with an arrow key that no view took: the focus goes to the next view that way. */
    private static void moveFocus(View root, int code) {
        int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        View focused = root.findFocus();
        if (direction == 0) {
            return;
        }
        if (focused == null) {
            root.restoreDefaultFocus();
            return;
        }
        View next = focused.focusSearch(direction);
        if (next != null) {
            next.requestFocus(direction);
        }
    }

    /** The stand-ins' own worker threads, which answer the app in real time. */
    private static final List<String> STAND_IN_THREADS = Arrays.asList("TVBoxVideoView-info", "TVBoxVideoView-stream", "MTopProxy",
            "ImageLoader", "SingleTabPage");

    /**
     * A second of the main looper's time, then the app's thread pool and the stand-ins' worker threads finish what is due
     * and the main looper takes their answers.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadProviderProxy.getProxy().getExecutorService(ThreadProvider.Priority.MEDIA);
        for (int i = 0; i < 500 && (pool.getActiveCount() > 0
                || pool.getQueue().stream().anyMatch(task -> ((Delayed) task).getDelay(TimeUnit.MILLISECONDS) <= 0)
                || Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> STAND_IN_THREADS.contains(thread.getName()))); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.isFocused()) {
            line.append(" [focused]");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
