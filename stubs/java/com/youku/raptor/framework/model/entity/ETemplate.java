// Stand-in for the maker's UI framework (raptor): the template that draws a node (the template
// engine itself is not rebuilt), named by its id, version, engine version and link.
package com.youku.raptor.framework.model.entity;

public class ETemplate extends BaseEntity {
    public String id;
    public int version;
    public String cloudViewVersion;
    public String cdnUrl;
}
