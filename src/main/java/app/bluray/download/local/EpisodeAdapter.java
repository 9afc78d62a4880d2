/*
 * Binds each episode of a show to a row with three actions (play while downloading, pause or
 * resume, and delete) and with status text built from the record's status, speed, size and
 * progress. The dialog supplies the shared record list and the VIP flag. Clicks go to listeners
 * created on every bind, and these reach the action listener, the login check and the resume rule
 * through the static accessors. The task callback refreshes one row at a time with
 * notifyItemChanged, which runs onBindViewHolder again.
 */
package app.bluray.download.local;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbetra.agileplugin.redirect.Resources;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.arch.beast.R;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.round.RoundLinearLayout;
import com.youku.tv.uiutils.log.Log;

import app.bluray.account.AccountLoginHelper;
import app.bluray.playability.FileUtils;
import app.bluray.playability.FocusUtil;
import app.cache.activity.error.ErrorMessages;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {
    /**
     * The dialog and its task callback change this same list instance; the adapter never copies
     * it, so each change needs a notification.
     */
    public List<MovieRecord> records;
    public Context context;
    public EpisodeActionListener listener;
    /**
     * Copied once at construction, so later changes to the dialog's flag do not reach an existing
     * adapter.
     */
    public boolean vip;

    public EpisodeAdapter(List<MovieRecord> records, Context context, boolean vip) {
        this.records = records;
        this.context = context;
        this.vip = vip;
    }

    // Accessors used by the item click listeners.
    public static EpisodeActionListener getListener(EpisodeAdapter adapter) {
        return adapter.listener;
    }

    /**
     * checkLogin can start a login flow as a side effect, so this is not a pure query.
     */
    public static boolean isLoginOk(EpisodeAdapter adapter) {
        return adapter.checkLogin();
    }

    public static boolean checkResumable(EpisodeAdapter adapter, MovieRecord record) {
        return adapter.isResumable(record);
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_episode_list_item, parent, false);
        return new EpisodeViewHolder(view);
    }

    /**
     * Null is accepted, and getListener then returns null.
     */
    public void setListener(@Nullable EpisodeActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder itemHolder, int position) {
        MovieRecord pageEntity = records.get(position);
        Log.d("EpisodeItemAdapter", "onBindViewHolder itemHolder=" + itemHolder + " position=" + position + " " + pageEntity.toString());
        // A positive index gives a numbered label, so index 5 shows "第 5 集"; an index of 0 or
        // below shows the record name instead.
        if (pageEntity.getIndex() > 0) {
            itemHolder.titleView.setText(String.format("第 %d 集", pageEntity.getIndex()));
        } else {
            itemHolder.titleView.setText(pageEntity.getName());
        }
        // A playable record gets the highlighted drawable and text selector; any other record gets
        // the grey ones.
        itemHolder.statusBackground.setBackgroundResource(pageEntity.canPlay() ? R.drawable.corner8_h9F3E12_n8F310F : R.drawable.corner8_h3E3E3E_n2E2E2E);
        try {
            itemHolder.playText.
                    setTextColor(Resources.getColorStateList(
                            context.getResources(),
                            pageEntity.canPlay() ? R.color.text_focus_selector : R.color.text_focus_selector2));
        } catch (Exception ignored) {
        }
        itemHolder.playText.setText("边下边播");
        // Status 3 (paused) or 2 (failed) offers resume with the start icon; every other status
        // offers pause.
        if (isResumable(pageEntity)) {
            itemHolder.statusIcon.setBackgroundResource(R.drawable.download_start);
            itemHolder.resumeText.setText("继续下载");
        } else {
            itemHolder.statusIcon.setBackgroundResource(R.drawable.download_pause);
            itemHolder.resumeText.setText("暂停");
        }
        itemHolder.deleteText.setText("删除");
        bindSizeAndProgress(itemHolder, pageEntity);
        // New click listeners are built on every bind, so a recycled holder always acts on the
        // record it now shows.
        itemHolder.playArea.setOnClickListener(new DownloadClickListener(this, pageEntity));
        itemHolder.pauseArea.setOnClickListener(new SelectClickListener(this, pageEntity));
        itemHolder.deleteArea.setOnClickListener(new MoreClickListener(this, pageEntity));
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void bindSizeAndProgress(EpisodeViewHolder itemHolder, MovieRecord pageEntity) {
        String sizeExpr = FileUtils.formatSize(pageEntity.totalSize);
        // A size that formats as "0.00B" is blanked, which leaves only the progress part, for
        // example " (已下载12.50%)".
        if ("0.00B".equals(sizeExpr)) {
            sizeExpr = "";
        }
        itemHolder.sizeView.setText(String.format("%s (已下载%.2f%%)", sizeExpr, pageEntity.getProgress()));
        itemHolder.statusBackground.setBackgroundResource(pageEntity.canPlay() ? R.drawable.corner8_h9F3E12_n8F310F : R.drawable.corner8_h3E3E3E_n2E2E2E);
        // If the color lookup throws, the text keeps whatever color it had before.
        try {
            itemHolder.playText.
                    setTextColor(Resources.getColorStateList(
                            context.getResources(),
                            pageEntity.canPlay() ? R.color.text_focus_selector : R.color.text_focus_selector2));
        } catch (Exception ignored) {
        }
        switch (pageEntity.getStatus()) {
            case 0: // downloading
                long speed = pageEntity.getSpeed();
                // A negative speed shows the calculating string, and a speed from 0 to 99 shows "<
                // 1KB/s".
                if (speed < 0) {
                    itemHolder.speedView.setText(ResUtil.getString(R.string.download_speed_calculating));
                } else if (speed < 100) {
                    itemHolder.speedView.setText("< 1KB/s");
                } else {
                    String textExpr;
                    // For VIP users the speed is split into a quarter and three quarters: 4000
                    // gives formatSize(1000) and formatSize(3000). Integer division drops the
                    // remainder, so 4002 gives the same two values.
                    if (vip) {
                        textExpr = String.format("%s/s VIP加速%s/s",
                                FileUtils.formatSize(speed / 4),
                                FileUtils.formatSize(speed / 4 * 3));
                    } else {
                        textExpr = String.format("%s/s", FileUtils.formatSize(speed));
                    }
                    itemHolder.speedView.setText(textExpr);
                }
                break;
            case 2: { // failed
                int errorCode = pageEntity.getCacheErrorCode();
                // The failure text combines the record's cache error code and disk id through
                // ErrorMessages.
                String errorMessage = ErrorMessages.getErrorMessage(errorCode, pageEntity.getDiskId());
                String textExpr = String.format("下载失败 - %s",
                        errorMessage);
                itemHolder.speedView.setText(textExpr);
                itemHolder.speedView.setSelected(true);
            }
            break;
            case 3: { // paused
                itemHolder.speedView.setText("下载已暂停");
            }
            break;
            // Any status other than 0, 2 or 3 shows the waiting text.
            default: {
                itemHolder.speedView.setText("等待下载中");
            }
            break;
        }
    }

    public final boolean isResumable(MovieRecord pageEntity) {
        // The bind code uses this for the button label and the click listeners use it through
        // checkResumable, so both agree on which action applies.
        return pageEntity.getStatus() == 3 || pageEntity.getStatus() == 2;
    }

    public final boolean checkLogin() {
        // With no account logged in, this starts login with an empty second argument and returns
        // false; true means the user is already logged in.
        if (!AccountProxy.getProxy().isLogin()) {
            AccountLoginHelper.login(context, "");
            return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return this.records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One constant view type means every row shares a single holder pool.
        return 1217;
    }

    static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView speedView;
        public TextView sizeView;
        public View playArea;
        public View pauseArea;
        public View deleteArea;

        public ImageView statusIcon;
        public ImageView statusBackground;

        public TextView playText;
        public TextView resumeText;
        public TextView deleteText;

        public EpisodeViewHolder(@NonNull View itemView) {
            super(itemView);
            // The play layout gets 8dp corners, and each action area gets a 4dp focus background
            // and scale focus.
            RoundLinearLayout playLayout = itemView.findViewById(R.id.play_layout);
            playLayout.setCornerRadius(ResUtil.dp2px(8));
            titleView = itemView.findViewById(R.id.title);
            speedView = itemView.findViewById(R.id.speed);
            sizeView = itemView.findViewById(R.id.size);
            playArea = itemView.findViewById(R.id.download_play_area);
            pauseArea = itemView.findViewById(R.string.fail_get_server_data);
            deleteArea = itemView.findViewById(R.string.error_server_youku_net_exception);
            playArea.setBackgroundDrawable(FocusUtil.createTabStateDrawable(ResUtil.dp2px(4)));
            pauseArea.setBackgroundDrawable(FocusUtil.createTabStateDrawable(ResUtil.dp2px(4)));
            deleteArea.setBackgroundDrawable(FocusUtil.createTabStateDrawable(ResUtil.dp2px(4)));

            statusBackground = itemView.findViewById(R.id.icon_background);
            statusIcon = itemView.findViewById(R.id.icon);
            pauseArea = itemView.findViewById(R.string.fail_get_server_data);
            deleteArea = itemView.findViewById(R.string.error_server_youku_net_exception);
            playText = itemView.findViewById(R.id.cached_iftv_episode_item_play_text);
            resumeText = itemView.findViewById(R.id.cached_iftv_episode_item_resume_text);
            deleteText = itemView.findViewById(R.id.cached_iftv_episode_item_delete_text);
            FocusUtil.applyScaleFocus(itemView.findViewById(R.id.download_play_area));
            FocusUtil.applyScaleFocus(itemView.findViewById(R.string.fail_get_server_data));
            FocusUtil.applyScaleFocus(itemView.findViewById(R.string.error_server_youku_net_exception));
        }
    }

    /**
     * Row action callbacks, which EpisodeActionHandler maps onto the download controller or
     * playback.
     */
    public interface EpisodeActionListener {
        void onPause(MovieRecord episode);

        void onResume(MovieRecord episode);

        void onPlay(MovieRecord episode);

        void onDelete(MovieRecord episode);
    }
}
