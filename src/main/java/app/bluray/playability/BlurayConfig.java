/*
 * Holds remotely configurable playback switches, plus helpers that post numbered messages to a
 * RaptorContext's weak handler. The two flags are read once from ConfigProxy when the class
 * initializes, so later config changes are not seen until the process restarts. Every handler
 * helper returns silently when the context or its handler is missing. Messages 10017 and 10016 are
 * deduplicated by removing pending copies first; 10014 is not.
 */
package app.bluray.playability;

import android.os.Message;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.config.BusinessConfig;

import app.cache.disk.settings.PlatformUtil;

public class BlurayConfig {

    /**
     * Defaults apply when the keys are absent: online play on, progress interval 5.
     */
    public static final boolean onlinePlayEnabled = ConfigProxy.getProxy().getBoolValue("zreal_online_play", true);
    public static final int progressInterval = ConfigProxy.getProxy().getIntValue("zreal_progress", 5);

    public static void enableDebug() {
        BusinessConfig.openDebug();
        BlurayLog.setEnabled(true);
        Log.setLogLevel(2);
    }

    public static boolean isOnlinePlayEnabled() {
        return onlinePlayEnabled;
    }

    public static boolean isSupported() {
        return true;
    }

    // ----------------------Handler Helper---------------------
    public static void sendMessageNow(RaptorContext context) {
        if (context == null || context.getWeakHandler() == null) {
            return;
        }
        // Removing any queued copy first keeps at most one pending message of this kind. A delayed
        // post from scheduleDelayedMessage is superseded by an immediate one, and vice versa.
        context.getWeakHandler().removeMessages(10017);
        Message  m = new Message();
        m.what = 10017;
        context.getWeakHandler().sendMessage(m);
    }

    public static void scheduleDelayedMessage(RaptorContext context) {
        if (context == null || context.getWeakHandler() == null) {
            return;
        }
        context.getWeakHandler().removeMessages(10017);
        Message m = new Message();
        m.what = 10017;
        context.getWeakHandler().sendMessageDelayed(m, 3000L);
    }

    public static void sendDialogMessage(RaptorContext context, boolean needsShow) {
        if (DebugConfig.DEBUG) {
            Log.d("Activity_BlurayDetailFull", "send MSG_MULTI_DIALOG_SHOW ");
        }
        if (context == null || context.getWeakHandler() == null) {
            return;
        }
        // Nothing is removed here, so each call queues its own message. obj carries needsShow
        // autoboxed as a Boolean.
        Message m = new Message();
        m.what = 10014;
        m.obj = needsShow;
        context.getWeakHandler().sendMessage(m);
    }

    public static void sendDialogMessageNow(RaptorContext context, boolean needsShow) {
        sendDelayedDialog(context, needsShow, 0);
    }


    /**
     * delay is in milliseconds. A newer call cancels any still-pending 10016 message, so only the
     * latest pending needsShow value is delivered.
     */
    public static void sendDelayedDialog(RaptorContext context, boolean needsShow, long delay) {
        if (context == null || context.getWeakHandler() == null) {
            return;
        }
        Message m = new Message();
        m.what = 10016;
        m.obj = needsShow;
        context.getWeakHandler().removeMessages(10016);
        context.getWeakHandler().sendMessageDelayed(m, delay);
    }


    /**
     * Picks a default from the first platform check that matches, and the default stays null if
     * none match. A value under bluray_case_number_text in remote config takes precedence over
     * that default.
     */
    public static String getCaseNumberText() {
        String defText = null;
        if (PlatformUtil.isBlurayPackage()) {
            defText = "\u89c6\u542c\u5907\u30102023\u3011B2735";
        } else if (PlatformUtil.isBlurayApp()) {
            defText = "\u89c6\u542c\u5907\u30102023\u3011B2737";
        } else if (PlatformUtil.isCibnBlurayApp()) {
            defText = "\u89c6\u542c\u5907\u30102024\u3011B5141";
        }
        return ConfigProxy.getProxy().getValue("bluray_case_number_text", defText);
    }
}
