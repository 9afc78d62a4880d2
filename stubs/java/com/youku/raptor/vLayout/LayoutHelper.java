// Stand-in for the maker's UI framework (raptor vLayout): how one adapter's items are placed.
package com.youku.raptor.vLayout;

public abstract class LayoutHelper {
}
