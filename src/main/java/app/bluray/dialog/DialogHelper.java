/*
 * Static entry points for the download flow's dialogs: picking a video quality, deciding what to
 * do with an unfinished episode or movie, and checking free disk space before a download. Each
 * method either answers its callback at once or shows a dialog whose listeners answer it later, so
 * callers must accept a result that arrives right away or only after user input. The space check
 * filters disks by free space, then hands back the single fitting disk, opens a chooser for
 * several, or opens a clean-up prompt when none fit. The static cleanDialogShowing flag, cleared
 * through dismissListener, stops showCleanDialog from opening a second prompt while one is up.
 */
package app.bluray.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.mtop.bean.VideoInfo;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.uiutils.log.Log;

import app.bluray.cache.BlurayDbUtils;
import app.bluray.playability.UTUtils;
import app.cache.disk.settings.PlatformUtil;
import app.episode.dialog.EpisodeItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DialogHelper {
    /**
     * Static, so shared by every caller; showCleanDialog sets it and DismissResetListener clears
     * it when that prompt is dismissed.
     */
    public static boolean cleanDialogShowing;
    /**
     * One shared instance, attached to each clean-up prompt so that dismissing it clears
     * cleanDialogShowing.
     */
    public static final DialogInterface.OnDismissListener dismissListener = new DismissResetListener();

    // 当质量选择列表只有一个时不显示质量选择
    public static void queryVideoQuality(RaptorContext context, VideoInfo videoInfo, QualityCallback callback) {
        // 解析视频格式列表
        if(TextUtils.isEmpty(videoInfo.videoTypesJson)) {
            // With no format list there is nothing to choose, so a null quality is reported at
            // once.
            callback.onQualitySelected(null);
            return;
        }
        // 读取数据库
        String quality = BlurayDbUtils.getInstance().getVideoType(videoInfo.showId);
        // A stored quality wins over asking again; the lookup key is showId, so every episode of a
        // show gets the same stored value.
        if(!TextUtils.isEmpty(quality)) {
            callback.onQualitySelected(quality);
            return;
        }
        // An object with no keys makes no callback; a parse error reports null.
        try {
            JSONObject videoTypes = JSON.parseObject(videoInfo.videoTypesJson);
            // Only the first key the iterator yields is examined, and its array holds the choices.
            // Example: {"k":[a]} has one entry, so null is reported and no dialog appears;
            // {"k":[a,b]} opens the picker.
            Iterator<String> iterator = videoTypes.keySet().iterator();
            if(iterator.hasNext()) {
                String key = iterator.next();
                // A null value makes array.size() throw, and the catch below turns that into a
                // null report.
                JSONArray array = videoTypes.getJSONArray(key);
                if(array.size() <= 1) {
                    callback.onQualitySelected(null);
                    return;
                }
                // The picker answers the callback later, through QualitySelectListener, with the
                // code of the chosen item.
                showQualityDialog(context, array, callback);
            }
        } catch (Exception ignored) {
            callback.onQualitySelected(null);
        }
    }

    // 显示质量选择弹框
    public static void showQualityDialog(RaptorContext context, JSONArray qualities, QualityCallback callback) {
        // The raw quality array is passed as the dialog's data; the callback is reached only
        // through QualitySelectListener when the dialog reports a selection.
        EpisodeSelectDialog.Builder builder = new EpisodeSelectDialog.Builder(context);
        builder.setSubtitle("请选择下载画质");
        builder.setData(qualities);
        builder.setSelectListener(new QualitySelectListener(callback));
        EpisodeSelectDialog dialog = builder.build();
        dialog.show();
    }

    // 显示单集错误确认弹框
    public static void showDownloadErrorDialog(
            RaptorContext context,
            EpisodeItem episode,
            DeleteCallback callback) {
        // 播放
        if(episode.isPlayable() && episode.status != 2) {
            // A playable episode skips the dialog unless its status is 2, which always gets the
            // retry prompt.
            callback.onReady();
            return;
        }
        String title = null;
        String btnLeft = null;
        // Statuses -1, 0, 3 and 5 show progress with a continue label; 2 shows an error text with
        // a retry label. Any other status leaves title and btnLeft null and the dialog is still
        // built with them. Example: status 0 with progress 42.5 gives the subtitle (已下载42.50%).
        switch (episode.status) {
            case -1:
            case 0:
                title = String.format("(已下载%.2f%%)", episode.progress);
                btnLeft = "继续下载";
                break;
            case 2:
                title = String.format("下载出现异常(已下载%.2f%%)", episode.progress);
                btnLeft = "重试";
                break;
            case 3:
            case 5:
                title = String.format("(已下载%.2f%%)", episode.progress);
                btnLeft = "继续下载";
                break;
        }
        ActionDialog.Builder builder = new ActionDialog.Builder(context);
        // The title uses the episode index; both buttons report back to the same callback,
        // continue from the primary and cancel from the secondary.
        builder.setTitleText("第 " + episode.index + " 集");
        builder.setSubtitleText(title);
        builder.setPrimaryButton(btnLeft, new ContinueClickListener(callback));
        builder.setSecondaryButton("取消下载", new CancelClickListener(callback));
        builder.setSecondaryTextColor(R.color.ykn_accent_diable);
        ActionDialog dialog = builder.build();
        dialog.show();
    }

    // 显示电影错误确认弹框
    public static void showMovieDownloadDialog(
            RaptorContext context,
            MovieRecord record,
            DeleteCallback callback) {
        String title = null;
        String btnLeft = null;
        // Same status-to-text mapping as the episode dialog, but there is no playable check first,
        // so a dialog is always shown.
        int status = record.getStatus();
        switch (status) {
            case -1:
            case 0:
                title = String.format("(已下载%.2f%%)", record.getProgress());
                btnLeft = "继续下载";
                break;
            case 2:
                title = String.format("下载出现异常(已下载%.2f%%)", record.getProgress());
                btnLeft = "重试";
                break;
            case 3:
            case 5:
                title = String.format("(已下载%.2f%%)", record.getProgress());
                btnLeft = "继续下载";
                break;
        }
        ActionDialog.Builder builder = new ActionDialog.Builder(context);
        String name = record.getName();
        // Multi-part records are titled by episode index, single ones by the record's name.
        String sub = record.isMulti() ? "第 " + record.getIndex() + " 集" : name;
        builder.setTitleText(sub);
        builder.setSubtitleText(title);
        builder.setPrimaryButton(btnLeft, new ContinueMovieClickListener(callback));
        builder.setSecondaryButton("取消下载", new CancelMovieClickListener(callback));
        builder.setSecondaryTextColor(R.color.ykn_accent_diable);
        ActionDialog dialog = builder.build();
        dialog.show();
    }

    // 下载空间检测
    public static void checkDownloadSpace(
            RaptorContext raptorContext,
            List<FileDiskItem> diskItems,
            VideoInfo videoInfo,
            DiskCheckCallback callback) {
        long videoSize = videoInfo.videoSize;
        // A non-positive size can't be compared, so the caller gets an error and no dialog is
        // shown.
        if(videoSize <= 0) {
            callback.onError("未知媒资大小");
            return;
        }
        if(diskItems == null || diskItems.isEmpty()) {
            callback.onError("存储空间异常");
            return;
        }
        // 过滤可用的磁盘列表
        List<FileDiskItem> useItems = new ArrayList<>(diskItems);
        for (int i = useItems.size() - 1; i >= 0 ; i--) {
            FileDiskItem diskItem = useItems.get(i);
            long aSize = diskItem.getAvailableSize();
            // A disk must have more than the video size plus 1024*1024*200 = 209,715,200 free.
            // Example: for a video of 1,000,000,000 a disk with exactly 1,209,715,200 is dropped,
            // since equal is not enough.
            if(aSize <= videoSize + 1024*1024*200) {
                useItems.remove(i);
            }
        }
        // diskCount counts every disk passed in, not just usable ones, so the prompt text tells a
        // single-disk setup from a multi-disk one.
        int diskCount = diskItems.size();
        int useCount = useItems.size();
        if(useCount < 1) {
            // The caller gets an empty error message; the reason is explained by the clean-up
            // prompt opened next.
            callback.onError("");
            if(diskCount == 1) {
                showCleanDialog(
                        raptorContext,
                        "本地空间不足",
                        getNoSpaceHint(), videoInfo);
                return;
            }
            showCleanDialog(
                    raptorContext,
                    "本地和USB空间不足",
                    "请清理下载释放空间", videoInfo);
            return;
        }
        if(useCount == 1) {
            // A single usable disk is handed back at once without asking the user.
            callback.onSpaceSelected(useItems.get(0));
            return;
        }
        // With two or more usable disks the chooser lists only the filtered ones and answers
        // through SpaceSelectListener.
        showSpaceSelectDialog(raptorContext, useItems, videoInfo, callback);
    }

    /**
     * 显示清理下载提醒。
     */
    public static void showCleanDialog(
            RaptorContext raptorContext,
            String title,
            String message,
            VideoInfo videoInfo
    ) {
        // A request while a prompt is already up is logged and dropped, and no exposure is
        // reported for it.
        if(DialogHelper.cleanDialogShowing) {
            Log.e("DownloadCheckDialog", "showCleanDialog isCleanDialogShow=" + cleanDialogShowing);
            return;
        }
        // Set before the dialog is built; dismissListener clears it once this dialog is dismissed.
        DialogHelper.cleanDialogShowing = true;
        MessageDialog.Builder builder = new MessageDialog.Builder(raptorContext, R.layout.cache_ui_dialog_clean);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPrimaryButton("清理下载", new CleanDownloadClickListener(raptorContext, videoInfo));
        // Neither button listener calls the DiskCheckCallback; one opens the local screen and
        // reports, the other only reports.
        builder.setSecondaryButton("取消", new CancelSpaceClickListener(raptorContext, videoInfo));
        Dialog dialog = builder.build();
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
        // Exposure is reported as space_not_enough_1 for both the local-only and the local-and-USB
        // wording.
        UTUtils.reportDialogExposure(
                raptorContext.getContext(),
                videoInfo.showName,
                videoInfo.videoId,
                "space_not_enough",
                "space_not_enough_1");
    }


    // 选择下载目录
    public static void showSpaceSelectDialog(
            RaptorContext raptorContext,
            List<FileDiskItem> diskItems,
            VideoInfo videoInfo,
            DiskCheckCallback callback) {
        // The builder creates the dialog with the default layout, since no layout id is given.
        DiskChooseDialog.CacheLocationDialogBuilder builder = new DiskChooseDialog.CacheLocationDialogBuilder(raptorContext);
        builder.setTitleText("请选择缓存空间");
        builder.setSubtitleText("如果存储入USB，请不要在缓存中拔掉USB，不然缓存将会中断！");
        builder.setDisks(diskItems);
        builder.setListener(new SpaceSelectListener(callback, raptorContext, videoInfo));
        DiskChooseDialog dialog = builder.build();
        dialog.show();
        // Exposure is reported right after show; the matching click report comes later from
        // SpaceSelectListener.
        UTUtils.reportDialogExposure(
                raptorContext.getContext(),
                videoInfo.showName,
                videoInfo.videoId,
                "select_space",
                "select_space_1");
    }

    /**
     * 下载空间和清理对话框的确认、回调。
     */
    public interface DiskCheckCallback {
        /**
         * Receives the target disk, either directly when only one fits or after the user picks one
         * in the chooser.
         */
        void onSpaceSelected(FileDiskItem disk);

        /**
         * Called for an unknown video size, a missing or empty disk list, or no disk with room;
         * the message is empty in the last case.
         */
        void onError(String msg);
    }

    // 单集和电影删除回调
    public interface DeleteCallback {
        /**
         * Called instead of showing a dialog when the episode is playable and its status is not 2;
         * the movie dialog never calls it.
         */
        void onReady();

        /**
         * Called by the primary button of either error dialog, whether it reads continue or retry.
         */
        void onContinue();

        /**
         * Called by the secondary cancel-download button of either error dialog.
         */
        void onCancel();
    }

    /**
     * 画质清晰度选择/自动选择回调。
     */
    public interface QualityCallback {
        /**
         * quality is null when there is one or no choice or parsing failed; otherwise it is the
         * stored database value or the code the user picked.
         */
        void onQualitySelected(String quality);
    }

    public static String getNoSpaceHint() {
        // Only the wording depends on this platform flag: when it is on, the user is also told to
        // insert a USB drive.
        boolean isRealSchema = PlatformUtil.isZrealUsbEnabled();
        return isRealSchema
                ? "请插入USB或者清理缓存释放空间"
                : "请清理缓存释放空间";
    }

    /**
     * Returns the value just stored so callers can use it inline.
     */
    public static boolean setCleanDialogShowing(boolean cleanDialogShowing) {
        DialogHelper.cleanDialogShowing = cleanDialogShowing;
        return cleanDialogShowing;
    }
}
