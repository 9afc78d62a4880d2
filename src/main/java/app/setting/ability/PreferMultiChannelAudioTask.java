/*
 * Task for the thread provider that, when run, passes the preference string fixed at construction
 * to BusinessConfig.setPreferZrealMutliChannelAudio, so the write happens on whichever thread runs
 * it.
 */
package app.setting.ability;

import com.youku.android.mws.provider.threadpool.ThreadProvider;
import com.yunos.tv.config.BusinessConfig;

public final class PreferMultiChannelAudioTask extends ThreadProvider.PriorityRunnableFile{
	public final String preferValue;

	public PreferMultiChannelAudioTask(String preferValue) {
		this.preferValue = preferValue;
	}
	@Override
	public void run() {
		BusinessConfig.setPreferZrealMutliChannelAudio(preferValue);
	}
}
