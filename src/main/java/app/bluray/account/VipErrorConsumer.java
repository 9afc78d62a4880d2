/*
 * Error handler for requestVipInfo: it only logs the message, so the cached info stays as it was
 * and listeners are not notified.
 */
package app.bluray.account;

import com.youku.tv.uiutils.log.Log;

import io.reactivex.functions.Consumer;

public class VipErrorConsumer implements Consumer<Throwable> {
    public final BlurayVipManager manager;

    public VipErrorConsumer(BlurayVipManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("BlurayVipManager", throwable.getMessage());
    }
}
