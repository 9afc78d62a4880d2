package com.yunos.tv.entity;

import java.io.Serializable;

/**
 * A show's title logo: its picture URL and its shape (1 wide, 2 square, 3 tall).
 */
public class TitleRBO implements Serializable {
    public String nameUrl;
    public String nameUrlShape;

    /** A logo with a picture. */
    public boolean isValid() {
        return nameUrl != null && nameUrl.length() > 0;
    }
}
