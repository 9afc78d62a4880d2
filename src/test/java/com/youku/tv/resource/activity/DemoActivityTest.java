/*
 * Clicks the demo index's buttons and checks that each one starts the matching demo activity. It
 * then builds that activity from the captured intent to read the titles and corner texts it shows.
 */
package com.youku.tv.resource.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.youku.tv.resource.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    /** The demo index's buttons open the button and corner demos, which show their buttons' titles and the ranking corners. */
    @Test
    public void demoButtonsOpenTheButtonAndCornerDemos() {
        DemoActivity_ demo = Robolectric.buildActivity(DemoActivity_.class).setup().get();
        demo.findViewById(R.id.button_btn).performClick();
        // getNextStartedActivity takes the intent off the queue, so the later call after the
        // corner click returns the corner intent rather than this one.
        Intent button = shadowOf(demo).getNextStartedActivity();
        assertEquals(ButtonActivity_.class.getName(), button.getComponent().getClassName());
        ButtonActivity_ buttons = Robolectric.buildActivity(ButtonActivity_.class, button).setup().get();
        TextView vip = buttons.findViewById(R.id.button_vip_middle_alpha20);
        assertEquals("button_vip_middle_alpha20", vip.getText().toString());
        vip.requestFocus();
        // Taking the focus appends " - Focus" to the button's title, which shows the focused state
        // is drawn.
        assertEquals("button_vip_middle_alpha20 - Focus", vip.getText().toString());

        demo.findViewById(R.id.button_corner).performClick();
        Intent corner = shadowOf(demo).getNextStartedActivity();
        CornerActivity_ corners = Robolectric.buildActivity(CornerActivity_.class, corner).setup().get();
        assertEquals("12", ((TextView) corners.findViewById(R.id.ranking_corner_12)).getText().toString());
        assertEquals("6", ((TextView) corners.findViewById(R.id.text_corner_2)).getText().toString());
    }
}
