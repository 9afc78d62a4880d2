// Stand-in for the maker's player SDK: the center view as the menus see it.
package com.yunos.tv.media.view;

public interface IMediaCenterView {
    void setWindowMode(String mode);
}
