// Stand-in for the maker's UI framework (raptor): base of the data entities.
package com.youku.raptor.framework.model.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
    public boolean isValid() {
        return true;
    }
}
