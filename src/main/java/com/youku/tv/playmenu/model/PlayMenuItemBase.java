package com.youku.tv.playmenu.model;

/**
 * One entry of a play menu page: its name and subtitle, its backgrounds by focus (picture links),
 * and what it does when clicked.
 */
public class PlayMenuItemBase {
    public String name;
    public String subName;
    public String focusBgImg;
    public String unFocusBgImg;
    public Runnable action;
}
