package tvcommon.runtime.extras.internal.text;

import com.yunos.tv.common.common.ShareStringBuilder;

import java.lang.ref.WeakReference;

/** Each thread's weakly held cached builder for ShareStringBuilder; empty until first requested. */
public class SharedBuilderThreadLocal extends ThreadLocal<WeakReference<ShareStringBuilder>> {
}
