/*
 * Declares setup and ckey signing; either may throw.
 */
package com.youku.antitheftchain.interfaces;

import android.content.Context;

import com.youku.antitheftchain.exception.AntiTheftChainException;

/**
 * Stand-in for the anti-theft SDK's signer.
 */
public interface AntiTheftChain {
    void initSecurityGuard(Context context, AntiTheftChainClientType type, String authCode) throws AntiTheftChainException;

    String getCkey(AntiTheftChainParam param) throws AntiTheftChainException;
}
