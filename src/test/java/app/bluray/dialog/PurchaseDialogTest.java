/*
 * Checks which title, message and buttons PurchaseDialog shows in its two modes, and which
 * listener each visible button fires. show builds the dialog on a fresh Robolectric activity and
 * wires the primary and secondary listeners so they record play and download in clicks. It then
 * shows the dialog and idles the main looper, so that view state is settled before any assertion.
 */
package app.bluray.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.youku.bluray.tv.R;
import com.youku.raptor.framework.RaptorContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogTest {
    /**
     * Each test gets a new instance, so clicks recorded in one test never reach the other.
     */
    private final List<String> clicks = new ArrayList<>();

    private PurchaseDialog show(boolean ticketMode, int tickets) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PurchaseDialog dialog = new PurchaseDialog.Builder(new RaptorContext(activity))
                .setTicketMode(ticketMode)
                .setTicketCount(tickets)
                .setShowPurchase(true)
                .setPrimaryListener(new View.OnClickListener() {
                    public void onClick(View v) { clicks.add("play"); }
                })
                .setSecondaryListener(new View.OnClickListener() {
                    public void onClick(View v) { clicks.add("download"); }
                })
                .build();
        dialog.show();
        // Runs whatever showing the dialog queued on the main looper before the views are read.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void previewEndOffersOnlinePlayAndDownload() {
        // Not in ticket mode, with three tickets: both action buttons are visible and the
        // information button is gone.
        PurchaseDialog dialog = show(false, 3);
        assertEquals("试看结束", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.positive_button).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.negative_button).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.information_button).getVisibility());

        // The negative button fires the secondary listener, recorded as download, and the dialog
        // is no longer showing afterwards.
        dialog.findViewById(R.id.negative_button).performClick();
        assertEquals("[download]", clicks.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ticketModeWithNoTicketOnlyAcknowledges() {
        // Ticket mode with zero tickets hides both action buttons and leaves only the information
        // button.
        PurchaseDialog dialog = show(true, 0);
        assertEquals("试看已结束，观看正片需使用一张观影券", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(dialog.getContext().getString(R.string.rc_action_purchase_summary),
                ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.positive_button).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.negative_button).getVisibility());
        // isShown rather than a visibility check: it also requires the view to be attached and
        // every ancestor to be visible.
        assertTrue(dialog.findViewById(R.id.information_button).isShown());

        // In this mode the information button runs the primary listener, recorded as play.
        dialog.findViewById(R.id.information_button).performClick();
        assertEquals("[play]", clicks.toString());
    }
}
