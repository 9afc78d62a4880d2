/*
 * Handles the choice made in the FentaTix checker's confirmation dialog. The continue choice is
 * recognized by equality with a string resource; it is reported as a click event and resumes the
 * check. Any other result is reported as a back click and ends the check through finishCheck.
 */
package app.selfcheck.listeners;

import com.youku.bluray.selfcheck.FentaTixCheckerActivity_;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.setting.ability.UtReportUtils;

import java.util.concurrent.ConcurrentHashMap;

public class FentaTixCheckerDialogClickListener implements SelectionDialog.OnSelectListener {
    public final FentaTixCheckerActivity_ activity;

    public FentaTixCheckerDialogClickListener(FentaTixCheckerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String result) {
        // result must be non-null, since equals is called on it. Every value other than the
        // resource string, including unexpected ones, takes the back path.
        if (result.equals(ResUtil.getString(2131624889))) {
            if (DebugConfig.DEBUG) {
                LogProviderAsmProxy.d(TAG, "click=setPositiveButton==");
            }

            ConcurrentHashMap<String, String> props = new ConcurrentHashMap<String, String>();
            props.put("spm-cnt", "a2o4r.fentatix_detection.dialog_continue.1");
            UtReportUtils.postControlEvent("click_dialog_continue", props,
                    "fentatix_detection", activity.getTBSInfo());

            // If a check is already running, the check handler receives message 4097 after a 1000
            // ms delay and the player is started again. Otherwise the item at the current check
            // index is started from scratch, so that index must lie within the item list.
            if (FentaTixCheckerActivity_.PlayerCheckStateEnum.CheckingState
                    == FentaTixCheckerActivity_.getCheckState(activity)) {
                FentaTixCheckerActivity_.getCheckHandler(activity).sendEmptyMessageDelayed(4097, 1000L);
                FentaTixCheckerActivity_.getPlayer(activity).start();
            } else {
                FentaTixCheckerActivity_.startCheck(activity,
                        FentaTixCheckerActivity_.getCheckItems(activity)
                        .get(FentaTixCheckerActivity_.getCheckIndex(activity)));
            }
        } else {
            if (DebugConfig.DEBUG) {
                LogProviderAsmProxy.d(TAG, "click=setNegativeButton==");
            }

            ConcurrentHashMap<String, String> props = new ConcurrentHashMap<String, String>();
            props.put("spm-cnt", "a2o4r.fentatix_detection.dialog_back.1");
            UtReportUtils.postControlEvent("click_dialog_back", props,
                    "fentatix_detection", activity.getTBSInfo());

            FentaTixCheckerActivity_.finishCheck(activity);
        }
    }

    private final static String TAG = "FentaTixCheckerActivity";
}
