// Stand-in for the maker's analytics page parameters.
package com.youku.uikit.reporter;

public class ReportParam {
    public String pageName;
    public String spmOther;
    public String clickOther;
    public String expOther;
    public String exposeOther;
    /** Properties added to every report of the page. */
    public java.util.concurrent.ConcurrentHashMap<String, String> extraProperties = new java.util.concurrent.ConcurrentHashMap<>();

    public ReportParam(String pageName, String spmOther, String clickOther, String expOther, String exposeOther) {
        this.pageName = pageName;
        this.spmOther = spmOther;
        this.clickOther = clickOther;
        this.expOther = expOther;
        this.exposeOther = exposeOther;
    }
}
