/*
 * Error handler for refreshVipData: logs the failure message and nothing else, so the previously
 * cached membership info is kept.
 */
package app.bluray.account;

import com.youku.tv.uiutils.log.Log;

import io.reactivex.functions.Consumer;

public class VipRefreshErrorConsumer implements Consumer<Throwable> {
    public final BlurayVipManager manager;

    public VipRefreshErrorConsumer(BlurayVipManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("BlurayVipManager", throwable.getMessage());
    }
}
