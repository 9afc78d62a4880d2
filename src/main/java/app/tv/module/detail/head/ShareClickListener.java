package app.tv.module.detail.head;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.tv.detailV2.item.ItemHeadDetailV2;
import com.yunos.tv.entity.ProgramRBO;

/**
 * The share button opens the watch-on-phone page: the QR code of the program's page for phones
 * (config detail_share_url, followed by the program's id) under its name.
 */
public class ShareClickListener implements View.OnClickListener {
    public static final String DEFAULT_SHARE_URL = "https://m.example.com/show?id=";
    public final ItemHeadDetailV2 head;

    public ShareClickListener(ItemHeadDetailV2 head) {
        this.head = head;
    }

    @Override
    public void onClick(View v) {
        ProgramRBO program = head.mProgramRBO;
        if (program == null || head.activity == null) {
            return;
        }
        String content = ConfigProxy.getProxy().getValue("detail_share_url", DEFAULT_SHARE_URL) + program.getShow_showId();
        Uri uri = Uri.parse("yunostv_yingshi://watch_on_cellphone?qrcode_content=" + Uri.encode(content)
                + "&video_name=" + Uri.encode(program.getShow_showName()));
        head.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        head.onTrackClick("share");
    }
}
