package com.youku.tv.home.multiMode.entity;

import java.io.Serializable;

/** One mode of the multi-mode: its id, the link it opens (extra) and whether it asks for the child lock (needLock 1). */
public class EMultiModeItem implements Serializable {
    public String id;
    public String extra;
    public int needLock;
}
