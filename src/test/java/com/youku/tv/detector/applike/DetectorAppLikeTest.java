/*
 * Verifies that the Router hands out the detector's player checker after start-up, then opens its
 * 4K entrance dialog twice over a plain Robolectric activity. Each callback only appends a tag to
 * a shared list, so the final list shows which callback each button click reached and in what
 * order.
 */
package com.youku.tv.detector.applike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.youku.tv.detector.applike.impl.PlayerCheckerImpl;
import com.youku.tv.service.apis.detector.IPlayerChecker;
import com.youku.tv.service.engine.router.Router;
import com.youku.uikit.dialog.YKDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetectorAppLikeTest {
    /**
     * The app's start registers the detector's checker; its 4K entrance dialog, shown over a page,
     * tells the caller which button the user picked and closes.
     */
    @Test
    public void startRegistersTheCheckerWhoseDialogAnswersTheCaller() {
        IPlayerChecker checker = Router.getInstance().getService(IPlayerChecker.class);
        assertTrue(checker instanceof PlayerCheckerImpl);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> answers = new ArrayList<>();
        IPlayerChecker.ConfirmCallback confirm = new IPlayerChecker.ConfirmCallback() {
            @Override
            public void onConfirm() {
                answers.add("confirm");
            }
        };
        IPlayerChecker.CancelCallback cancel = new IPlayerChecker.CancelCallback() {
            @Override
            public void onCancel() {
                answers.add("cancel");
            }
        };
        // A fresh dialog is shown on each pass: pass 0 clicks the first button and pass 1 the
        // second, so the first child must map to confirm and the second to cancel.
        for (int button = 0; button < 2; button++) {
            checker.show4KEntranceDialog(page, confirm, cancel);
            // getLatestDialog returns the most recently shown dialog, so the cast holds only if
            // show4KEntranceDialog displayed a YKDialog.
            YKDialog dialog = (YKDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("4K超清", dialog.mTitleView.getText().toString());
            dialog.mButtons.getChildAt(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals("[confirm, cancel]", answers.toString());
    }
}
