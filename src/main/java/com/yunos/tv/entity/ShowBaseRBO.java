package com.yunos.tv.entity;

import java.io.Serializable;

/**
 * A show as the program data names it.
 */
public class ShowBaseRBO implements Serializable {
    public String showId;
    public String showName;
    public String showThumbUrl;
    public String showVthumbUrl;
}
