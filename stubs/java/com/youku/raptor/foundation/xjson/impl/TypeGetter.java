// Stand-in for the maker's JSON helper (raptor xjson): captures a generic type from a subclass.
package com.youku.raptor.foundation.xjson.impl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeGetter<T> {
    public Type getType() {
        Type superType = getClass().getGenericSuperclass();
        return ((ParameterizedType) superType).getActualTypeArguments()[0];
    }
}
