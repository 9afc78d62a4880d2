/*
 * Task for the thread provider that, when run, passes the HDR preference string fixed at
 * construction to BusinessConfig.setPreferZrealHDR.
 */
package app.setting.ability;

import com.youku.android.mws.provider.threadpool.ThreadProvider;
import com.yunos.tv.config.BusinessConfig;

public final class PreferZrealHdrTask extends ThreadProvider.PriorityRunnableFile{
	public final String preferValue;

	public PreferZrealHdrTask(String preferValue) {
		this.preferValue = preferValue;
	}
	@Override
	public void run() {
		BusinessConfig.setPreferZrealHDR(preferValue);
	}
}
