package com.youku.tv.home.multiMode.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.youku.android.mws.provider.cache.CacheProxy;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.tv.home.activity.SingleTabActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.youku.tv.home.multimode.ChildLockManager;

@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    /** Delivers a broadcast as Android does to the receivers that the manifest registers for it. */
    static void send(Application app, Intent intent) throws Exception {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The receiver as the manifest registers it: an entry broadcast opens its link; a mode switch's
     * result to a mode that asks for the child lock turns the lock on and opens the mode's page; a
     * device name change is kept and sent on.
     */
    @Test
    public void entryModeResultAndDeviceNameBroadcasts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        send(app, new Intent("com.youku.ott.action.ACTION_ENTRY").putExtra("uri_kumiao", "yunostv_yingshi://goto_singletab?tabId=1240"));
        Intent entry = shadowOf(app).getNextStartedActivity();
        assertEquals(SingleTabActivity_.class.getName(), app.getPackageManager().resolveActivity(entry, 0).activityInfo.name);

        String kidsPage = "yunostv_yingshi://goto_singletab?tabId=1241";
        app.getSharedPreferences(ConfigProxy.PREFS_NAME, 0).edit().putString("multi_mode_list", "{\"modelList\":[{\"id\":\"kids\",\"needLock\":1,\"extra\":\"bluraytv_yingshi://goto_singletab?tabId=1241\"}]}").commit();
        assertFalse(ChildLockManager.getInstance().isChildLockValidate());
        send(app, new Intent("com.youku.ott.action.ACTION_MULTI_MODE_RESULT").putExtra("resultType", 100)
                .putExtra("goto_uri", Uri.encode(kidsPage)));
        assertTrue(ChildLockManager.getInstance().isChildLockValidate());
        assertEquals("kids", ChildLockManager.getInstance().getCurrentModeId());
        assertEquals("bluraytv_yingshi://goto_singletab?tabId=1241", shadowOf(app).getNextStartedActivity().getDataString());

        send(app, new Intent("SYSTEM_SETTING_CHANGED"));
        assertEquals("我的魔盒", CacheProxy.getProxy().getCacheData("airplay_msg_v1"));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.tv.kumiao.devicename.change".equals(i.getAction())));

        // An entry link that no screen takes is dropped: the receiver (and the app) goes on.
        shadowOf(app).checkActivities(true);
        send(app, new Intent("com.youku.ott.action.ACTION_ENTRY").putExtra("uri_kumiao", "yunostv_yingshi://no_such_page"));
    }
}
