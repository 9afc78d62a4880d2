package com.yunos.tv.entity;

import java.io.Serializable;

/**
 * The video of a program the user played last: its file (video id) and where it stopped (ms).
 */
public class Program implements Serializable {
    public String fileId;
    public int lastplayPosition;
}
