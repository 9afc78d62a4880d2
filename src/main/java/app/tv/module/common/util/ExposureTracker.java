package app.tv.module.common.util;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.yunos.tv.entity.ProgramRBO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The detail head's exposure reports: its episode list, and a key's exposure under an spm.
 */
public class ExposureTracker {
    public static final String SPM_KEY = "spm-cnt";
    public static final String SPM_VALUE = "a2o4r.8524800.detail.reserve";
    public static final String PAGE_NAME = "YingshiDetail";

    /** The program's episode list was shown. */
    public static void trackSequence(ProgramRBO program, TBSInfo tbsInfo, String detailType) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("program_id", String.valueOf(program.getProgramId()));
        List<?> all = program.getVideoSequenceRBO_ALL();
        params.put("sequence_count", String.valueOf(all == null ? 0 : all.size()));
        params.put("detail_type", String.valueOf(detailType));
        UTReporter.getGlobalInstance().reportExposureEvent("exp_yingshi_detail_sequence", params, PAGE_NAME, tbsInfo);
    }

    /** Something named by the key was shown, with its spm. */
    public static void track(String eventName, String key, String spmKey, String spmValue, TBSInfo tbsInfo) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("key", String.valueOf(key));
        params.put(spmKey, String.valueOf(spmValue));
        UTReporter.getGlobalInstance().reportExposureEvent(eventName, params, PAGE_NAME, tbsInfo);
    }
}
