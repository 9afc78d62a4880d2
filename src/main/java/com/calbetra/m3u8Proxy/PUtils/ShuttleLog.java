/*
 * Decides which log levels print; lower numbers are more verbose, from LEVEL_V at 0 to LEVEL_E at
 * 4, and a level prints when the current threshold is at or below it. The threshold is a remote
 * override when one is set. Otherwise it is a cached default that getLevel recomputes whenever the
 * player's debug flag changes, and each change is pushed to P2pLog.
 */
package com.calbetra.m3u8Proxy.PUtils;

import com.calbetra.m3u8Proxy.ThreadPool;
import com.calbetra.ottsdkwrapper.ConstantWrapper;
import com.calbetra.p2p.P2pLog;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class ShuttleLog {
    private static final int LEVEL_V = 0;
    private static final int LEVEL_D = 1;
    private static final int LEVEL_I = 2;
    private static final int LEVEL_W = 3;
    private static final int LEVEL_E  =4;

    private static int ACCS_LEVEL = -1; // -1 代表没有配置accs
    private static volatile int ACCS_SEQ = 0;
    private static int LEVEL = -1;
    private static boolean IS_DEBUG = false;
    private static int getLevel() {
        if(ACCS_LEVEL >= 0) return ACCS_LEVEL;
        // With no cached level, or after the debug flag flips, third-party mode gets verbose,
        // debug gets debug and everything else gets info. This recomputation also overwrites a
        // level set by changeLevelOrange.
        if(LEVEL >=0 && IS_DEBUG == ConstantWrapper.OTTPlayer.isDebug()) return LEVEL;
        IS_DEBUG = ConstantWrapper.OTTPlayer.isDebug();
        if(ConstantWrapper.OTTPlayer.isThirdParty()) {
            LEVEL = LEVEL_V;
        } else if(ConstantWrapper.OTTPlayer.isDebug()) {
            LEVEL = LEVEL_D;
        } else {
            LEVEL = LEVEL_I;
        }
        P2pLog.setLevel(LEVEL);

        return LEVEL;
    }

    public static boolean isPrintE() {
        return getLevel() <= LEVEL_E;
    }

    public static boolean isPrintW() {
        return getLevel() <= LEVEL_W;
    }
    public static boolean isPrintI() {
        return getLevel() <= LEVEL_I;
    }
    public static boolean isPrintD() {
        return getLevel() <= LEVEL_D;
    }
    public static boolean isPrintV() {
        return getLevel() <= LEVEL_V;
    }

    /**
     * accs配置日志等级 ，time < 60秒 取60秒，到时后恢复
     */
    public static void changeLevelAccs(int level, long time) {
        ACCS_LEVEL = level;
        // 如果参数不合法，恢复其他配置
        if(ACCS_LEVEL < 0 ) {
            P2pLog.setLevel(LEVEL);
        } else {
            P2pLog.setLevel(ACCS_LEVEL);
        }
        // The delay is at least 60 s. Each call schedules its own reset, and only the timer of the
        // latest call clears the override.
        long delayTime = time > 60000L ? time : 60000L;
        final int seq = ++ACCS_SEQ;
        ThreadPool.schedule(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (seq != ACCS_SEQ) return null;
                // -2, like any negative value, makes getLevel fall back to LEVEL.
                ACCS_LEVEL = -2;
                P2pLog.setLevel(LEVEL);
                return null;
            }
        }, delayTime, TimeUnit.MILLISECONDS);
    }

    /**
     * Orange 配置日志等级，未配置accs等级时才生效
     */
    public static void changeLevelOrange(int level) {
        LEVEL = level;
        // An active override keeps precedence, so here only LEVEL is stored.
        if(ACCS_LEVEL < 0 ) {
            P2pLog.setLevel(LEVEL);
        }
    }
}
