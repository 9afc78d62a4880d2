// Stand-in for the host's service interface that preloads a detail page's program from the intent
// that will open it.
package com.youku.tv.service.apis.detail;

import android.content.Intent;

public interface IPreloadDetailByIntent {
    void preload(Intent intent, String scene);
}
