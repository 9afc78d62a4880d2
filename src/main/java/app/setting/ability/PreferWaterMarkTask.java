/*
 * Task for the thread provider that, when run, passes the watermark preference string fixed at
 * construction to BusinessConfig.setPreferWaterMark.
 */
package app.setting.ability;

import com.youku.android.mws.provider.threadpool.ThreadProvider;
import com.yunos.tv.config.BusinessConfig;

public final class PreferWaterMarkTask extends ThreadProvider.PriorityRunnableFile{
	public final String preferValue;

	public PreferWaterMarkTask(String preferValue) {
		this.preferValue = preferValue;
	}
	@Override
	public void run() {
		BusinessConfig.setPreferWaterMark(preferValue);
	}
}
