package com.yunos.tv.entity;

import java.io.Serializable;

/**
 * One tag of a show (its genre, a mark), shown in the detail head.
 */
public class ProgramTag implements Serializable {
    public String name;
}
