// Stand-in for the maker's UI framework (raptor): a node's free-form JSON part.
package com.youku.raptor.framework.model.entity;

import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;

public class EUnknown extends BaseEntity {
    public IXJsonObject xJsonObject;
}
