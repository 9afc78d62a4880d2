/*
 * Reports an exposure event for a settings tab node through the global UTReporter;
 * UtReportUtils.postSettingExposure queues it on the reporter's thread. The node's type picks the
 * event name and the spm-cnt value, and the node's type number and title are always added to the
 * map.
 */
package app.setting.ability;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.bluray.usersettings.SetPageForm;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.uikit.model.entity.ETabNode;

import java.util.concurrent.ConcurrentHashMap;

public final class SettingExposureTask implements Runnable {

    public final ETabNode settingItem;
    public final String page;
    public final TBSInfo tbsInfo;

    public SettingExposureTask(ETabNode settingItem, String page, TBSInfo tbsInfo) {
        this.settingItem = settingItem;
        this.page = page;
        this.tbsInfo = tbsInfo;
    }

    @Override
    public void run() {
        try {
            // A new map is built on each run, so every report carries only this node's values.
            ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
            // If the type matches none of the three page types, this stays empty and no spm-cnt
            // entry is added; the event is still reported with type and title.
            String expName = "";
            // Example: a node whose type equals VIDEO_SET's ordinal is reported as exp_common_set
            // with the common-setting spm-cnt.
            if (this.settingItem.type == SetPageForm.PageType.VIDEO_SET.ordinal()) {
                expName = "exp_common_set";
                MapUtils.putValue(map, "spm-cnt", "a2o4r.yingshi_setting.Common_setting.1");
            } else if (this.settingItem.type == SetPageForm.PageType.AUDIO_SET.ordinal()) {
                expName = "exp_high_set";
                MapUtils.putValue(map, "spm-cnt", "a2o4r.yingshi_setting.High_setting.1");
            } else if (this.settingItem.type == SetPageForm.PageType.MORE_SET.ordinal()) {
                expName = "exp_more_set";
                MapUtils.putValue(map, "spm-cnt", "a2o4r.yingshi_setting.more_setting.1");
            }
            MapUtils.putValue(map, "type", String.valueOf(this.settingItem.type));
            MapUtils.putValue(map, "title", this.settingItem.title);
            UTReporter.getGlobalInstance().reportExposureEvent(expName, map, this.page, this.tbsInfo);
        } catch (Exception e) {
            // Any failure, including a null node, is printed to the error stream instead of
            // propagating out of run().
            e.printStackTrace();
        }
    }
}
