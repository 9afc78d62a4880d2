// Stand-in for the maker's common entities: the scopes that page requests name.
package com.youku.tv.common.entity;

public enum EScopeEnum {
    SCOPE_YINGSHI("yingshi");

    private final String mValue;

    EScopeEnum(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
