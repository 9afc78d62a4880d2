/*
 * Logs a dump of collected device information as a low-priority background task, between "start"
 * and "end" markers under the same tag, so the whole dump can be found as one block in the log.
 */
package app.demo;

import com.youku.android.devtools.activities.BasicInfoBaseActivity;
import com.youku.android.mws.provider.threadpool.ThreadProvider;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.demo.device.DeviceInfoProvider;

public class BasicInfoRunnable extends ThreadProvider.PriorityRunnableLowest {
    public final BasicInfoBaseActivity activity;

    public BasicInfoRunnable(BasicInfoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogProviderAsmProxy.d("BasicInfoActivity", "start");
        LogProviderAsmProxy.d("BasicInfoActivity", DeviceInfoProvider.collectInfo());
        LogProviderAsmProxy.d("BasicInfoActivity", "end");
    }

}
