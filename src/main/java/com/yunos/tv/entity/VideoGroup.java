package com.yunos.tv.entity;

import java.io.Serializable;

/**
 * A group of a program's videos, as the detail head's episode list takes it.
 */
public class VideoGroup implements Serializable {
}
