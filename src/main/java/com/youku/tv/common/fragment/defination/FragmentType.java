/*
 * Lists six fragment kinds as enum constants; their declaration order fixes their ordinals.
 */
package com.youku.tv.common.fragment.defination;

public enum FragmentType {
    HOME_TOP_NAV,
    HOME_LEFT_NAV,
    HOME_ADVANCED,
    HOME_HALL,
    PROGRAM_V2,
    PROGRAM_V3,
}
