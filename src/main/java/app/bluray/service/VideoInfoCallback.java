/*
 * Starts adding one download once the detail data for a show has loaded. onProgramShown picks the
 * sequence for index and caches the program under that sequence's video id. It then asks the
 * download helper for that video's streams with a new UpsCallback, which carries on into
 * BlurayService_.addProgram. A missing result, program or sequence list, or an out-of-range index,
 * sends error 1113 tagged with showId and index; a load failure sends 1111.
 */
package app.bluray.service;

import com.youku.bluray.downloadui.service.BlurayService_;
import com.youku.bluray.downloadui.service.model.BlurayItem;
import com.youku.bluray.downloadui.service.model.BulrayError;
import com.youku.bluray.ups.bean.UpsItem;
import com.youku.uikit.model.entity.EButtonNode;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.detail.data.loader.DetailDataLoader;
import app.ups.api.UpsDefTryUtils;
import app.player.detail.DetailDataResult;

import java.util.List;

public class VideoInfoCallback implements DetailDataLoader.DataLoadListener {
    public final BlurayService_ service;
    /**
     * Source of the preferred try definition, read here and again by UpsCallback.
     */
    public final BlurayItem item;
    /**
     * The episode number as given, 1-based; it is passed unchanged into the UpsItem and into every
     * error.
     */
    public final int index;
    public final String showId;

    public VideoInfoCallback(BlurayService_ service, String showId, int index, BlurayItem item) {
        this.service = service;
        this.showId = showId;
        this.index = index;
        this.item = item;
    }

    @Override
    public void onProgramShown(DetailDataResult detailDataResult) {
        if (detailDataResult == null || detailDataResult.program == null) {
            BlurayService_.sendError(this.service, new BulrayError(1113, "数据错误", this.showId, this.index));
            return;
        }
        ProgramRBO program = detailDataResult.program;
        List<SequenceRBO> sequences = program.getVideoSequenceRBO_GENERAL();
        if (sequences == null) {
            BlurayService_.sendError(this.service, new BulrayError(1113, "数据错误", this.showId, this.index));
        } else {
            LogProviderAsmProxy.d("BlurayService", "size=" + sequences.size());
            // An index past the sequence count, e.g. 5 with 4 sequences, is error 1113. So is an
            // empty list.
            if (sequences.size() >= this.index && !sequences.isEmpty()) {
                String vid;
                List<String> tryDef;
                // the index is 1-based; 0 and below take the first sequence
                if (this.index > 0) {
                    vid = sequences.get(this.index - 1).extVideoStrId;
                    tryDef = sequences.get(this.index - 1).stream;
                } else {
                    vid = sequences.get(0).extVideoStrId;
                    tryDef = sequences.get(0).stream;
                }
                // The program is cached by vid before the request goes out, so it is already
                // stored when the stream result is handled.
                BlurayService_.getProgramCache(this.service).put(vid, detailDataResult.program);
                UpsItem upsItem = new UpsItem();
                upsItem.vid = vid;
                // An index of 0 or below is kept as it is, even though the first sequence was
                // used.
                upsItem.index = this.index;
                // The definition to try is chosen from this sequence's streams and the item's own
                // try definition.
                upsItem.defTry = UpsDefTryUtils.chooseDefTry(tryDef, this.item.getTryDef());
                BlurayService_.getDownloadHelper(this.service).requestUpsItem(upsItem, new UpsCallback(this, program));
            } else {
                BlurayService_.sendError(this.service, new BulrayError(1113, "数据错误", this.showId, this.index));
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // A null Throwable sends nothing.
        if (error != null) {
            BlurayService_.sendError(this.service, new BulrayError(1111, "获取电影信息异常", this.showId, this.index));
        }
    }

    @Override
    public void onProgramRefreshed(DetailDataResult detailDataResult) {
    }

    @Override
    public void onToolBarShown(List<EButtonNode> list) {
    }
}
