package app.media.page.exit;

import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.yunos.tv.entity.ProgramRBO;

import java.util.HashMap;
import java.util.Map;

/**
 * What the detail page's exit needs ahead: the program it leaves, reported once its page is laid
 * out.
 */
public class DetailStatHelper {
    public static void preloadExitData(TBSInfo tbsInfo, ProgramRBO program) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("program_id", String.valueOf(program.getProgramId()));
        params.put("video_name", String.valueOf(program.getShow_showName()));
        UTReporter.getGlobalInstance().reportCustomizedEvent("detail_exit_preload", params, "YingshiDetail", tbsInfo);
    }
}
