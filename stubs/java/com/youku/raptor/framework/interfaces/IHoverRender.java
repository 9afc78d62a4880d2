// Stand-in for the maker's UI framework (raptor): the render of a pointer's hover over a focus root.
package com.youku.raptor.framework.interfaces;

public interface IHoverRender {
}
