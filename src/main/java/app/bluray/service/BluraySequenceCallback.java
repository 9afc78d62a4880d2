/*
 * Receives detail-loading results for one series and turns the requested BlurayItem episode
 * indexes into UpsItem requests. onProgramRefreshed maps each item's 1-based index onto the
 * program's general video sequence list. It reports each out-of-range index through
 * BlurayService_.sendError. It then passes every valid UpsItem to the service's download helper,
 * with a UpsCallbackWrapper that keeps the same detail result. A load failure in onError is
 * reported as one error for the whole series.
 */
package app.bluray.service;

import com.youku.bluray.downloadui.service.BlurayService_;
import com.youku.bluray.downloadui.service.model.BlurayItem;
import com.youku.bluray.downloadui.service.model.BulrayError;
import com.youku.bluray.ups.bean.UpsItem;
import com.youku.uikit.model.entity.EButtonNode;
import com.yunos.tv.entity.SequenceRBO;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.detail.data.loader.DetailDataLoader;
import app.player.detail.DetailDataResult;

import java.util.ArrayList;
import java.util.List;

public class BluraySequenceCallback implements DetailDataLoader.DataLoadListener {
    public final BlurayService_ service;
    /**
     * Raw list that onProgramRefreshed casts to BlurayItem, so every element must be a BlurayItem.
     */
    public final List items;
    public final String seriesId;

    public BluraySequenceCallback(BlurayService_ service, List items, String seriesId) {
        this.service = service;
        this.items = items;
        this.seriesId = seriesId;
    }

    @Override
    public void onProgramRefreshed(DetailDataResult detailDataResult) {
        if (detailDataResult == null) {
            return;
        }
        List<SequenceRBO> sequenceRBOs = detailDataResult.program.getVideoSequenceRBO_GENERAL();
        // A null or empty sequence list ends here, with no request and no error sent.
        if (sequenceRBOs != null && !sequenceRBOs.isEmpty()) {
            List<UpsItem> upsItems = new ArrayList<>();
            for (BlurayItem item : (List<BlurayItem>) this.items) {
                // Indexes are 1-based. With 10 sequences, index 10 maps to get(9), while 0 or 11
                // goes to the error branch; that item is skipped and the loop goes on with the
                // rest.
                if (sequenceRBOs.size() >= item.getIndex() && item.getIndex() > 0) {
                    UpsItem upsItem = new UpsItem();
                    upsItem.vid = sequenceRBOs.get(item.getIndex() - 1).extVideoStrId;
                    upsItem.index = item.getIndex();
                    upsItem.defTry = item.getTryDef();
                    upsItems.add(upsItem);
                } else {
                    LogProviderAsmProxy.d("BlurayService", "剧集集数异常");
                    BlurayService_.sendError(this.service, new BulrayError(1113, "异常剧集", this.seriesId, item.getIndex()));
                }
            }
            // This runs even when every item failed, in which case the helper receives an empty
            // list.
            BlurayService_.getDownloadHelper(this.service).requestUpsItems(upsItems, new UpsCallbackWrapper(this, detailDataResult));
        }
    }

    @Override
    public void onProgramShown(DetailDataResult detailDataResult) {

    }

    @Override
    public void onToolBarShown(List<EButtonNode> list) {

    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable != null) {
            // Only a non-null throwable is reported; episode index 0 here stands for the whole
            // series rather than one item.
            BlurayService_.sendError(this.service, new BulrayError(1111, "获取详情信息异常", this.seriesId, 0));
        }
    }
}
