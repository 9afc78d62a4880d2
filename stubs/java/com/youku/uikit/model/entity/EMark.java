// Stand-in for the maker's UI kit: a corner or tag mark parsed from "code|text".
package com.youku.uikit.model.entity;

public class EMark {
    public String mark;
    public int index;
    public String token;
    public int colorId;
    public int colorInt;
}
