/*
 * Receives the result of deleteOldCache on the main thread and shows a short completion toast,
 * whatever Boolean value arrives.
 */
package d.r.e.h.cache;

import android.widget.Toast;

import com.youku.raptor.framework.Raptor;

import io.reactivex.functions.Consumer;

public class ClearCompleteConsumer implements Consumer<Boolean> {
    public final OldCacheManager cacheManager;

    public ClearCompleteConsumer(OldCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        Toast.makeText(Raptor.getAppCxt(), "清理完成", Toast.LENGTH_SHORT).show();
    }
}
