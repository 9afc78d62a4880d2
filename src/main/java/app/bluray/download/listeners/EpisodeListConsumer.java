/*
 * Passes a loaded episode list to the view and tells BlurayConfig whether the list is non-empty.
 * It then sends the config message at once on the initial load, or schedules it with a delay
 * otherwise.
 */
package app.bluray.download.listeners;

import app.bluray.playability.BlurayConfig;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.functions.Consumer;

import java.util.List;

public class EpisodeListConsumer implements Consumer<List<MovieRecord>> {

    public final BlurayDownloadPresenter owner;
    public final boolean initial;

    public EpisodeListConsumer(BlurayDownloadPresenter owner, boolean initial) {
        this.owner = owner;
        this.initial = initial;
    }

    @Override
    public void accept(List<MovieRecord> objects) throws Exception {
        Log.d("BlurayDownloadView", objects.toString());
        owner.getView().onGetDownloadEpisode(objects);
        BlurayConfig.sendDialogMessageNow(owner.getRaptorContext(), !objects.isEmpty());
        // MovieRecordSubscriber makes the same now-or-delayed choice, based on its refresh flag.
        if(initial) {
            BlurayConfig.sendMessageNow(owner.getRaptorContext());
        } else {
            BlurayConfig.scheduleDelayedMessage(owner.getRaptorContext());
        }
    }

}
