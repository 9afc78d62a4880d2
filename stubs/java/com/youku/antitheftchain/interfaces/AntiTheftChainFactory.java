package com.youku.antitheftchain.interfaces;

import android.content.Context;

import com.youku.antitheftchain.exception.AntiTheftChainException;

import java.security.MessageDigest;

/**
 * Stand-in for the anti-theft SDK (a security service, not rebuilt): its ckey is a plain digest
 * of the request facts, with no device secret; a request without a video id is refused.
 */
public class AntiTheftChainFactory {
    public static AntiTheftChain create() {
        return new AntiTheftChain() {
            @Override
            public void initSecurityGuard(Context context, AntiTheftChainClientType type, String authCode) {
            }

            @Override
            public String getCkey(AntiTheftChainParam param) throws AntiTheftChainException {
                if (param.getVid() == null || param.getVid().isEmpty()) {
                    throw new AntiTheftChainException(-101, "no vid");
                }
                try {
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest((param.getVid() + "|" + param.getClientTs()
                            + "|" + param.getCcode() + "|" + param.getUtid()).getBytes("UTF-8"));
                    StringBuilder hex = new StringBuilder();
                    for (byte b : digest) {
                        hex.append(String.format("%02X", b));
                    }
                    return hex.toString();
                } catch (Exception e) {
                    throw new AntiTheftChainException(-102, e.getMessage());
                }
            }
        };
    }
}
