/*
 * Holds the views of one episode row and styles them once, when the holder is created. It finds
 * each child view by id, then sets the VIP button's style, title colors and title, and gives the
 * tag label a rounded background. It also removes the cover frame's corner radius on older Android
 * versions and applies a scale effect on focus. ItemFocusChangeListener later passes the row's
 * focus state to vipButton.
 */
package app.download.list;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.bluray.playability.FocusUtil;

import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;
import com.youku.tv.resource.widget.round.RoundFrameLayout;
import com.youku.tv.resource.widget.urlimage.UrlImageView;
import com.youku.tv.resource.widget.utils.ResourceUtil;

public class EpisodeViewHolder extends RecyclerView.ViewHolder {

    public YKButton vipButton;
    public TextView durationView;
    public TextView statusView;
    public TextView speedView;
    public TextView titleView;
    public View dividerView;
    public TextView indexView;
    public TextView tagView;
    public UrlImageView coverImage;
    public TextView subtitleView;


    public EpisodeViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
        vipButton = (YKButton) itemView.findViewById(R.id.vip_icon_view);
        vipButton.setViewStyle("button_vip_middle_alpha10");
        vipButton.setTitleColor(
            ColorTokenUtil.getColorIntWithAlphaValue("color_primaryInfo_white", 102),
            ColorTokenUtil.getColorInt("color_vipBrown_pure")
        );
        vipButton.setTitle(ResUtil.getString(R.string.vip_tip));
        durationView = (TextView) itemView.findViewById(R.id.time_text);
        statusView = (TextView) itemView.findViewById(R.id.status_text);
        speedView = (TextView) itemView.findViewById(R.id.speed);
        indexView = (TextView) itemView.findViewById(R.id.order_icon_text);
        tagView = (TextView) itemView.findViewById(R.id.tag_text_view);

        // The same color is passed as both gradient colors, so the tag gets a solid fill. Of the
        // four corner radii, three are 10 dp and the last is 0.
        int corner = ResUtil.dp2px(10);
        int _bg = ResUtil.getColor(R.color.continue_tag_bg);
        Drawable _tagBg = ResourceUtil.getDrawable(
                _bg,
                _bg,
                GradientDrawable.Orientation.TL_BR,
                corner, corner,
                corner, 0
        );
        ViewCompat.setBackground(tagView, _tagBg);
        dividerView = itemView.findViewById(R.id.divider);
        coverImage = (UrlImageView) itemView.findViewById(R.id.cover_image_view);
        int version = Build.VERSION.SDK_INT;
        // Below API 21, the thumbnail frame's corner radius is set to 0, so the cover is drawn
        // with square corners on those versions.
        if (version < 21){
            RoundFrameLayout roundFrameLayout = (RoundFrameLayout) itemView.findViewById(R.id.thumb_layout);
            roundFrameLayout.setCornerRadius(0);
        }
        // The focus scale is applied to the whole row view, not to a single child view.
        FocusUtil.applyScaleFocus(itemView);

    }
}
