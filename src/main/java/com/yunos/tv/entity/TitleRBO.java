package com.yunos.tv.entity;

import java.io.Serializable;

/**
 * A show's title logo: its image and its shape (1 wide, 2 upright, 3 tall).
 */
public class TitleRBO implements Serializable {
    public String nameUrl;
    public String nameUrlShape;
}
