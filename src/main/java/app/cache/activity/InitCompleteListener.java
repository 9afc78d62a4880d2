/*
 * When player initialization completes, starts the activity's cache manager through the static
 * runInitCacheManager, then logs the result.
 */
package app.cache.activity;

import com.youku.bluray.cache.DownTestActivity_;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.player.listener.InitListener;

public class InitCompleteListener implements InitListener{
    public final DownTestActivity_ activity;

    public InitCompleteListener(DownTestActivity_ activity){
        this.activity = activity;
    }
    @Override
    public void onInitComplete(boolean succ) {

        // Runs whether succ is true or false; the flag is only logged.
        DownTestActivity_.runInitCacheManager(activity);
        Log.v("DownLocalCacheActivity", "onInitComplete succeed:"+succ);
    }
}
