// Stand-in for the maker's UI framework (raptor): a node's data, kept as JSON until a parser
// turns it into its typed form (s_data).
package com.youku.raptor.framework.model.entity;

import com.youku.raptor.foundation.xjson.impl.XJson;
import com.youku.raptor.foundation.xjson.impl.XJsonObject;
import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;

import java.io.Serializable;

public class EData extends EUnknown {
    public EData() {
    }

    /** Data kept as a copy of the given JSON. */
    public EData(IXJsonObject json) {
        xJsonObject = json == null ? null : new XJsonObject(json.toJsonString());
    }

    /** Fills s_data from the JSON as an object of the given class (once, unless forced). */
    public void parse(Class<? extends Serializable> clazz, boolean force) {
        if (s_data != null && !force && clazz.isInstance(s_data)) {
            return;
        }
        if (xJsonObject != null) {
            s_data = XJson.getGlobalInstance().fromJson(xJsonObject.toJsonString(), clazz);
        }
    }
}
