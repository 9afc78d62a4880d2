/*
 * Holds the listener that started the warm-up; run writes one info line under the
 * GeneralDataListener tag.
 */
package d.q.m.n.h.a.warmup;

import app.tv.modules.home.util.LogUtil;

/**
 * 脚本引擎测试初始化时的回调，仅打印日志
 */
public class WarmUpRunnable implements Runnable {
    public final ScriptWarmUpListener listener;

    public WarmUpRunnable(ScriptWarmUpListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        LogUtil.info("GeneralDataListener", "warmUpScriptEngine From Data Parser");
    }
}
