package app.media.page.report.param;

import com.youku.uikit.reporter.ReportParam;

/**
 * The detail page's report values: its page name and its spm, click, exposure names.
 */
public class DetailReportParam extends ReportParam {
    public DetailReportParam(String pageName, String spmOther, String clickOther, String expOther, String exposeOther) {
        super(pageName, spmOther, clickOther, expOther, exposeOther);
    }
}
