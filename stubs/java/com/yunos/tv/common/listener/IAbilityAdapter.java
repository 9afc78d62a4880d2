// Stand-in for the platform library: the media ability source the player hands in.
package com.yunos.tv.common.listener;

/** Gives the device's media ability string (BusinessConfig.getAppMediaAbility). */
public interface IAbilityAdapter {
    String getAbility();
}
