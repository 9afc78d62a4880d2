// Stand-in for the maker's template engine (CloudView, not rebuilt): the name, version, link and
// text of one template.
package com.youku.cloudview.model;

public class ETemplateInfo {
    public String templateName;
    public int templateVersion;
    public String templateUrl;
    public String templateJson;
}
