package com.youku.ups.model;

/**
 * Stand-in for the play-info SDK's request cases.
 */
public enum UpsRequestCase {
    NORMAL
}
