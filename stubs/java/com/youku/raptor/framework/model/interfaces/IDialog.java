// Stand-in for the maker's UI framework (raptor): a dialog that the page's dialog observers hear of.
package com.youku.raptor.framework.model.interfaces;

public interface IDialog {
}
