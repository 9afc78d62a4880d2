// Stand-in for the maker's resource kit: the pictures of a named icon, by state.
package com.youku.tv.resource.config.entity;

import com.youku.raptor.framework.model.entity.BaseEntity;

public class EIconUrl extends BaseEntity {
    public String url;
    public String focusUrl;
}
