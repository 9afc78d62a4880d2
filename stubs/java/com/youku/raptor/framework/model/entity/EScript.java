// Stand-in for the maker's UI framework (raptor): the script that runs with a node's template (the
// script engine is not rebuilt), named by its component and link.
package com.youku.raptor.framework.model.entity;

public class EScript extends BaseEntity {
    public String componentId;
    public String cdnUrl;
}
