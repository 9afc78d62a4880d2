/*
 * One node of a catalog tree: each node can hold child nodes of the same type, plus a nodeSet bit
 * mask and a node type.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

import java.util.ArrayList;

@SuppressWarnings("unused")
@Keep
public class Catalog {
    public String bizType;
    public ArrayList<Catalog> child;
    public String id;
    public String name;
    public long nodeSet;
    public int nodeType;
    public String picUrl;
}
