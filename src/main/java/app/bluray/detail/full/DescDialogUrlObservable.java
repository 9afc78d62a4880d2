package app.bluray.detail.full;

import android.net.Uri;
import android.text.TextUtils;

import com.youku.bluray.downloadui.detail.ItemHeadFullDetail;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.ShowBaseRBO;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DescDialogUrlObservable implements ObservableOnSubscribe<String> {
    public final ItemHeadFullDetail detail;
    public final ProgramRBO programRBO;

    public DescDialogUrlObservable(ItemHeadFullDetail detail, ProgramRBO rbo) {
        this.detail = detail;
        this.programRBO = rbo;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        // With no program, neither onNext nor onComplete is called, so a subscriber such as
        // DescUriObserver receives no URI.
        if (this.programRBO == null) {
            return;
        }
        // 生成半屏简介弹窗的url
        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append("dialog://halfScreenDialog?dataType=3&pageName=introduce&programId=");
        uriBuilder.append(programRBO.getProgramId());
        uriBuilder.append("&title=");
        // Free-text values go through Uri.encode so spaces, & and = in titles cannot split the
        // query string.
        uriBuilder.append(Uri.encode(programRBO.getShow_showName()));
        String desc = detail.tagString;
        if (!TextUtils.isEmpty(desc)) {
            uriBuilder.append("&subTitle=");
            uriBuilder.append(Uri.encode(desc));
        }
        // 拼接角标信息
        ShowBaseRBO item = programRBO.show;
        if (item != null) {
            String subTitleUrl = item.markUrl;
            String subTitle = item.mark;
            // An image badge URL takes precedence over a text badge, so at most one corner
            // parameter is appended.
            if (!TextUtils.isEmpty(subTitleUrl)) {
                uriBuilder.append("&subTitleCornerUrl=" + Uri.encode(subTitleUrl));
            } else if (!TextUtils.isEmpty(subTitle)) {
                uriBuilder.append("&subTitleCorner=" + Uri.encode(subTitle));
            }
        }
        e.onNext(uriBuilder.toString());
        e.onComplete();
    }
}
