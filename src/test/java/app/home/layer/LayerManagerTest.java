package app.home.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.framework.RaptorContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import home.event.HomePageShowEvent;

@RunWith(RobolectricTestRunner.class)
public class LayerManagerTest {
    private int homeShown;

    /** The gateway's home guide covers the home page until back is pressed; then the home shows. */
    @Test
    public void guideCoversTheHomeUntilBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RaptorContext context = new RaptorContext(activity);
        FrameLayout home = new FrameLayout(activity);
        activity.setContentView(home);
        context.getEventKit().subscribe(new ISubscriber() {
            @Override
            public void onEvent(Event event) {
                homeShown++;
            }
        }, new String[]{HomePageShowEvent.getEventType()}, 1, false, 0);
        LayerManager layer = new LayerManager(context, home);

        layer.startWaiting();
        assertEquals(View.INVISIBLE, home.getVisibility());
        for (int i = 0; i < 100 && !layer.isGuideLayerShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(layer.isGuideLayerShowing());
        assertTrue(layer.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));

        layer.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        assertFalse(layer.isGuideLayerShowing());
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals(1, homeShown);
        layer.release();
    }
}
