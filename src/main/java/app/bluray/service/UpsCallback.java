/*
 * Receives the stream lookup that VideoInfoCallback starts for one program and turns it into a
 * VideoInfo for BlurayService_.addProgram. Only the first UpsItem in the list is read, and its vid
 * fills both id fields. The try definition comes from the parent's BlurayItem, and the payment
 * flag and show id come from the program. Lookup errors become BulrayErrors keyed by the parent's
 * showId and the failing index.
 */
package app.bluray.service;

import com.youku.bluray.downloadui.base.mtop.bean.VideoInfo;
import com.youku.bluray.downloadui.service.BlurayService_;
import com.youku.bluray.downloadui.service.model.BulrayError;
import com.youku.bluray.ups.bean.UpsItem;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.ups.dao.UpsDao;

import java.util.List;

public class UpsCallback implements UpsDao.UpsResultCallback {
    public final ProgramRBO program;
    public final VideoInfoCallback parent;

    public UpsCallback(VideoInfoCallback parent, ProgramRBO program) {
        this.parent = parent;
        this.program = program;
    }

    @Override
    public void onSuccess(List<UpsItem> upsItems) {
        LogProviderAsmProxy.d("BlurayService", upsItems.toString());
        UpsItem upsItem = upsItems.get(0);

        VideoInfo videoInfo = new VideoInfo();
        videoInfo.is4K = upsItem.is4K;
        videoInfo.videoId = upsItem.vid;
        videoInfo.vid = upsItem.vid;
        videoInfo.defTry = this.parent.item.getTryDef();
        videoInfo.upsResultChange(upsItem.upsResultInfo);
        // A stream without copyright protection has no key, as in DownloadPresenter.
        if (!upsItem.upsResultInfo.copyright_key.isEmpty()) {
            // dynKEY takes the key's first 32 characters; when the key is empty, dynKEY is left
            // unset.
            videoInfo.dynKEY = upsItem.upsResultInfo.copyright_key.substring(0, 32);
        }
        videoInfo.needPurchase = this.program.charge.isPay;
        videoInfo.showId = this.program.show.showId;

        // The episode index comes from the UpsItem, which VideoInfoCallback filled from its own
        // index.
        BlurayService_.addProgram(this.parent.service, this.program, videoInfo, upsItem.index);
    }

    @Override
    public void onError(int index, int errorCode, String error) {
        // Error code -4012 is reported as 1115; every other code becomes 1112.
        if (errorCode == -4012) {
            BlurayService_.sendError(this.parent.service, new BulrayError(1115, error, this.parent.showId, index));
        } else {
            BlurayService_.sendError(this.parent.service, new BulrayError(1112, error, this.parent.showId, index));
        }
    }
}
