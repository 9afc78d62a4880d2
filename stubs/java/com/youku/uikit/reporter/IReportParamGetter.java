// Stand-in for the maker's UI kit (uikit): where a reporter gets the page's report values.
package com.youku.uikit.reporter;

public interface IReportParamGetter {
    ReportParam getReportParam();

    com.youku.android.mws.provider.ut.TBSInfo getTbsInfo();
}
