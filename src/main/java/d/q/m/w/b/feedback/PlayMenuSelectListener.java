/*
 * Handles a click on a feedback-menu row by acting on host according to the type of menu data
 * shown: speed, language, ratio, "more" entries, HDR mode or audio effect. Each branch applies the
 * chosen item's value, persists it where the branch does so, reports the click through MenuTracker
 * and often shows a toast. The whole panel is then dismissed through host.host. The exception is
 * an HDR or audio-effect row that opens a settings screen, which returns before the dismiss.
 */
package d.q.m.w.b.feedback;

import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.youku.android.mws.provider.OneService;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.common.video.VideoMenuItem;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKToast;
import com.youku.uikit.router.Starter;
import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.player.data.PlaybackInfo;

import app.menu.panel.MenuTracker;
import play.menu.model.PlayMenuItem;
import app.player.common.video.config.RatioHelper;

public class PlayMenuSelectListener implements PlayMenuAdapter.ItemClickListener {


    public final FeedbackLayer host;

    public PlayMenuSelectListener(FeedbackLayer host) {
        this.host = host;
    }

    @Override
    public void onItemClick(@NonNull PlayMenuAdapter adapter, @NonNull View view, int position) {
        // The item list comes from host, not the adapter. A position at or beyond its size does
        // nothing, not even dismissing the panel.
        if (host.items == null || host.items.size() <= position) {
            return;
        }

        if (adapter.getSelectedIndex() == position) {
            // 选中的是当前项时只关闭面板
            host.host.dismiss();
            return;
        }

        final PlayMenuItem item = host.items.get(position);
        if (host.data.itemType == VideoMenuItem.ITEM_TYPE_speed) {
            // value must parse as a float. The toast appears only when setPlaySpeed reports
            // success, but the panel is dismissed either way.
            if (host.videoView.setPlaySpeed(Float.parseFloat(item.value))) {
                String toastContent = String.format(ResourceKit.getGlobalInstance().getString(2131624604), item.name);
                Toast.makeText(OneService.getAppCxt(), toastContent, Toast.LENGTH_SHORT).show();
            }
        } else if (host.data.itemType == VideoMenuItem.ITEM_TYPE_lanuage) {
            PlaybackInfo playbackInfo = host.videoView.getPlaybackInfo();
            if (playbackInfo != null) {
                // The chosen name is stored on the playback info under "audio_switch_message".
                // When there is no playback info, the switch still goes ahead.
                playbackInfo.putString("audio_switch_message", item.name);
            }
            // Any still-pending language event is cancelled before posting, so only the latest
            // choice is delivered when clicks come quickly.
            host.getRaptorContext().getEventKit().cancelPost("full_play_set_language");
            host.getRaptorContext().getEventKit().post(new Event("full_play_set_language", item.value), false);
            RatioHelper.saveLanguage(item.value);
            MenuTracker.reportMenuClick(host.getRaptorContext().getContext(), host.host.getReportParams(), "button_language_" + item.value, "yuyan_" + item.value);
            // 用于提示具体的音轨选择结果
            String toastContent = String.format(ResourceKit.getGlobalInstance().getString(2131624469), PlayMenuAdapter.formatAudioLabel(item.name));
            new YKToast.YKToastBuilder().setContext(host.getRaptorContext().getContext())
                .setGravity(Gravity.CENTER)
                .addText(toastContent)
                .build().show();

        } else if (host.data.itemType == VideoMenuItem.ITEM_TYPE_ratio) {
            // Only rows in the "画面比例" group act here; other rows in a ratio menu just dismiss the
            // panel. value must be an integer string, which is saved and then applied as the
            // dimension mode.
            if ("画面比例".equals(item.groupName)) {
                RatioHelper.saveRatio(Integer.parseInt(item.value));
                host.videoView.setDimensionMode(Integer.parseInt(item.value));
                MenuTracker.reportMenuClick(host.getRaptorContext().getContext(), host.host.getReportParams(), "button_ratio_" + item.value, "huafu_" + item.subName);
            }
        } else if (host.data.itemType == VideoMenuItem.ITEM_TYPE_more) {
            // Rows are matched by their displayed name, so renaming these entries changes which
            // action runs.
            if ("内容举报".equals(item.name)) {
                // The item's vid is what host.requestFeedback receives.
                host.requestFeedback(item.vid);
                MenuTracker.reportMenuClick(host.getRaptorContext().getContext(), host.host.getReportParams(), "button_more_2", "gengduo_neirongjubao");
            } else if ("问题反馈".equals(item.name)) {
                // 打开反馈页面
                Starter.startActivity(host.getRaptorContext().getContext(),
                    "yunostv_yingshi://userfeedback", new TBSInfo(), false);
                MenuTracker.reportMenuClick(host.getRaptorContext().getContext(), host.host.getReportParams(), "button_more_1", "gengduo_wentifankui");
            } else if ("画面比例".equals(item.groupName)) {
                RatioHelper.saveRatio(Integer.parseInt(item.value));
                host.videoView.setDimensionMode(Integer.parseInt(item.value));
                MenuTracker.reportMenuClick(host.getRaptorContext().getContext(), host.host.getReportParams(), "button_ratio_" + item.value, "huafu_" + item.subName);
            }
        } else if (host.data.itemType == VideoMenuItem.ITEM_TYPE_hdr_type) {
            // A row whose name equals this resource string opens a settings screen. It returns
            // before the final dismiss, leaving the panel open.
            if (item.name.equals(ResUtil.getString(2131624615))) {
                Starter.startActivity(host.getRaptorContext().getContext(), "yunostv_yingshi://bluray_settings", new TBSInfo(), false);
                MenuTracker.reportMenuClick(host.getRaptorContext().getContext(), host.host.getReportParams(), "button_check_videosetting", "video_check");
                return;
            } else {
                // Other rows persist the preferred HDR value first, then post the switch event.
                BusinessConfig.setPreferZrealHDR(item.value);
                host.getRaptorContext().getEventKit().cancelPost("full_play_set_hdr"); // 只有最新的hdr才会触发
                host.getRaptorContext().getEventKit().post(new Event("full_play_set_hdr", item.value), false);
                MenuTracker.reportMenuClick(host.getRaptorContext().getContext(), host.host.getReportParams(), "button_hdr_" + item.value, "huazhi_" + item.value);
                // 转为英文形式的标签, 如: Dolby Vision
                String toastContent = String.format(ResourceKit.getGlobalInstance().getString(2131624476), PlayMenuAdapter.formatAudioLabel(item.name));
                new YKToast.YKToastBuilder().setContext(host.getRaptorContext().getContext())
                    .setGravity(Gravity.CENTER)
                    .addText(toastContent)
                    .build().show();

            }
        } else if (host.data.itemType == VideoMenuItem.ITEM_TYPE_audio_effect) {
            // As in the HDR branch, the settings row returns without dismissing the panel.
            if (item.name.equals(ResUtil.getString(2131624615))) {
                // 打开音频实验室设置页 并做UT上报
                Starter.startActivity(host.getRaptorContext().getContext(), "yunostv_yingshi://bluray_audio_settings", new TBSInfo(), false);
                MenuTracker.reportMenuClick(host.getRaptorContext().getContext(), host.host.getReportParams(), "button_check_audiolab", "audio_check");
                return;
            } else {
                PlaybackInfo playbackInfo = host.videoView.getPlaybackInfo();
                if (playbackInfo != null) {
                    playbackInfo.putString("audio_switch_message", item.name);
                }
                // The effect is applied to the player. The id that host.extractCmfaId derives from
                // the value is then stored and used in the report.
                host.videoView.setAudioEffect(item.value);
                // 更新存储的音效制式Id
                BusinessConfig.setPreferZrealMutliChannelAudio(host.extractCmfaId(item.value));
                MenuTracker.reportMenuClick(host.getRaptorContext().getContext(), host.host.getReportParams(), "button_audio_" + item.value, "yinxiao_" + host.extractCmfaId(item.value));
                String toastContent = String.format(ResourceKit.getGlobalInstance().getString(2131624468), PlayMenuAdapter.formatAudioLabel(item.name));
                new YKToast.YKToastBuilder().setContext(host.getRaptorContext().getContext())
                    .setGravity(Gravity.CENTER)
                    .addText(toastContent)
                    .build().show();

            }
        }
        // 需要关闭整个panel
        host.host.dismiss();
    }
}
