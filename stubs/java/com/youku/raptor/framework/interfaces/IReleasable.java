// Stand-in for the maker's UI framework (raptor): something that lets its resources go.
package com.youku.raptor.framework.interfaces;

public interface IReleasable {
    void release();
}
