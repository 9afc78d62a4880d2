// Stand-in for the maker's UI framework (raptor): a node's free-form part: its JSON and, once
// parsed, its typed form (s_data).
package com.youku.raptor.framework.model.entity;

import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;

import java.io.Serializable;

public class EUnknown extends BaseEntity {
    public Serializable s_data;
    public IXJsonObject xJsonObject;
}
