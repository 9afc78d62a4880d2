package app.download.list.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.bluray.playability.FocusUtil;

import com.youku.bluray.tv.R;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;
import com.youku.tv.resource.widget.urlimage.UrlImageView;

/**
 * Holds the views of item_recent_download, all looked up once here so binding does no lookups.
 */
public class GridItemHolder extends RecyclerView.ViewHolder {

    public UrlImageView posterView;
    public View         focusView;
    public TextView     badgeText;

    public TextView              titleView;
    public TextView              progressText;
    public TextView              watchedLabel;
    public TextView              usbTag;
    public TextView              innerDiskTag;
    public ProgressBar           progressBar;
    public YKButton              actionButton;
    public View                  deleteView;
    public View                  hiddenView;

    // the mine tab's grid tiles (item_download_grid)
    public UrlImageView          coverImage;
    public TextView              allLabel;
    public View                  contentContainer;
    public View                  footerView;
    public View                  usbBadge;
    public View                  innerBadge;
    public View                  tipView;
    public TextView              progressView;

    public GridItemHolder(@NonNull View itemView) {

        super(itemView);
        // The scale focus effect goes on the cell and separately on the action button, so each
        // reacts to its own focus.
        FocusUtil.applyScaleFocus(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);

        actionButton = (YKButton) itemView.findViewById(R.id.btn_more);
        // Sizes are given in dp and converted to px: 21dp text and 15dp padding.
        actionButton.setTextSize(ResUtil.dp2px(21.0F));
        actionButton.setPadding(ResUtil.dp2px(15.0F));
        // Default title only; onBindViewHolder overwrites it for each record.
        actionButton.setTitle(ResUtil.getString(R.string.manage_episode_text));
        actionButton.setTitleColor(ResUtil.getColor(R.color.kick_out_alpha_20), ResUtil.getColor(R.layout.agileplugin_activity_proxy));
        actionButton.setBgDrawable(ResUtil.getDrawable(R.drawable.focused), ResUtil.getDrawable(R.drawable.btn_shape_selected));
        FocusUtil.applyScaleFocus(actionButton);
        usbTag = (TextView) itemView.findViewById(R.id.usb_tag);
        innerDiskTag = (TextView) itemView.findViewById(R.id.inner_disk_tag);
        progressText = (TextView) itemView.findViewById(R.id.progress_text);
        watchedLabel = (TextView) itemView.findViewById(R.id.watched_label);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        deleteView = itemView.findViewById(R.id.delete_view);
        posterView = (UrlImageView) itemView.findViewById(R.id.riv);
        hiddenView = itemView.findViewById(R.id.hidden_view);
        badgeText = (TextView) itemView.findViewById(R.id.card_badge_text_view);
        focusView = itemView.findViewById(R.id.focus_view);
        coverImage = (UrlImageView) itemView.findViewById(R.id.cover_image);
        allLabel = (TextView) itemView.findViewById(R.id.all_label);
        contentContainer = itemView.findViewById(R.id.content_container);
        footerView = itemView.findViewById(R.id.footer_view);
        usbBadge = itemView.findViewById(R.id.usb_badge);
        innerBadge = itemView.findViewById(R.id.inner_badge);
        tipView = itemView.findViewById(R.id.tip_view);
        progressView = (TextView) itemView.findViewById(R.id.progress_view);
    }

}
