/*
 * Reacts to an account state change by clearing preloaded UPS data and asking the detail page to
 * reload. It cancels any queued UpdateDataEvent before posting a new one, then refreshes the data
 * loader's presenter when one exists.
 */
package app.bluray.detail.full;

import com.youku.android.mws.provider.account.Account;
import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.player.proxy.MediaPreloadProxy;

public class AccountChangeListener implements Account.OnAccountStateChangedListener {
    private static final String TAG = "Activity_BlurayDetailFull";

    public final BlurayDetailFullActivity_ activity;


    public AccountChangeListener(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onAccountStateChanged() {
        if (DebugConfig.DEBUG) {
            Log.i(TAG, "onAccountStateChanged status changed: ");
        }
        MediaPreloadProxy.getInstance().clearUpsData();
        // Cancelling by event type before posting means several account changes in quick
        // succession do not queue duplicate updates.
        BlurayDetailFullActivity_.getRaptorContextForKeys(activity).getEventKit().cancelPost(UpdateDataEvent.getEventType());
        BlurayDetailFullActivity_.getRaptorContextForPage(activity).getEventKit().post(new UpdateDataEvent(), false);
        // The data loader manager may be null; then only the posted event drives the reload.
        if (BlurayDetailFullActivity_.getDataLoaderManagerOf(activity) != null) {
            BlurayDetailFullActivity_.getDataLoaderManagerOf(activity).refreshPresenter();
        }
    }
}
