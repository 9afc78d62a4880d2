/*
 * Runs the app in Robolectric as a trial device, chosen by a system property, and checks the mine
 * tab's login. The home page opens on the mine deep link, and the account bridge loader must hand
 * out the partner's bridge class. A login click must connect that bridge and log under its tag,
 * while the account proxy logs nothing and stays logged out.
 */
package app.bluray.account;

import static app.cache.CacheManagerTest.await;
import static com.youku.uikit.item.impl.head.HomeHeadsTest.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.downloadui.home.activity.HomeActivity_;
import com.youku.bluray.xgimi.GMUserManagerImpl;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.youku.bluray.downloadui.mine.module.ItemBlurayMineInfo;

@RunWith(RobolectricTestRunner.class)
public class TrialAccountBridgeTest {
    /** The trial build: this app's package on the trial device's pid, before the application starts. */
    @BeforeClass
    public static void trialDevice() {
        System.setProperty("device.pid", "3b777e6ae3c99e26");
    }

    @AfterClass
    public static void plainDevice() {
        // Cleared after the class so that test classes run later in the same JVM see no pid.
        System.clearProperty("device.pid");
    }

    /** The mine tab's login goes to the partner's account bridge, which leaves the user signed out. */
    @Test
    public void loginGoesThroughThePartnersBridge() throws Exception {
        HomeActivity_ home = Robolectric.buildActivity(HomeActivity_.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://bluray_mine"))).setup().get();
        // The mine info item may appear only after setup returns, so the test waits until it is in
        // the view tree before using it.
        await(() -> find(home.getWindow().getDecorView(), ItemBlurayMineInfo.class) != null);
        assertTrue(AccountBridgeLoader.getInstance() instanceof GMUserManagerImpl);

        find(home.getWindow().getDecorView(), ItemBlurayMineInfo.class).btnLogin.performClick();
        assertTrue(AccountBridgeLoader.getInstance().isConnected());
        assertFalse(ShadowLog.getLogsForTag("GMUserManagerImpl").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("AccountProxy").isEmpty());
        assertFalse(AccountProxy.getProxy().isLogin());
    }
}
