/*
 * Receives the stream lookup for a series and hands every UpsItem, with the program from the play
 * result, to BlurayService_.addEpisodes in one call. Errors are mapped as in UpsCallback: code
 * -4012 becomes 1115 and any other code becomes 1112. Both are tagged with the parent's seriesId
 * and the failing index.
 */
package app.bluray.service;

import com.youku.bluray.downloadui.service.BlurayService_;
import com.youku.bluray.downloadui.service.model.BulrayError;
import com.youku.bluray.ups.bean.UpsItem;

import app.ups.dao.UpsDao;
import app.player.detail.DetailDataResult;

import java.util.List;

public class UpsCallbackWrapper implements UpsDao.UpsResultCallback {
    public final BluraySequenceCallback parent;
    /**
     * The detail result whose program the episodes are added under.
     */
    public final DetailDataResult playResult;

    public UpsCallbackWrapper(BluraySequenceCallback parent, DetailDataResult playResult) {
        this.parent = parent;
        this.playResult = playResult;
    }

    @Override
    public void onSuccess(List<UpsItem> upsItems) {
        BlurayService_.addEpisodes(this.parent.service, upsItems, playResult.program);
    }

    @Override
    public void onError(int index, int errorCode, String error) {
        if (errorCode == -4012) {
            BlurayService_.sendError(this.parent.service, new BulrayError(1115, error, this.parent.seriesId, index));
        } else {
            BlurayService_.sendError(this.parent.service, new BulrayError(1112, error, this.parent.seriesId, index));
        }
    }
}
