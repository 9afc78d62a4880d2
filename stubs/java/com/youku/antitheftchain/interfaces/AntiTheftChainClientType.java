package com.youku.antitheftchain.interfaces;

/**
 * Stand-in for the anti-theft SDK's client kinds.
 */
public enum AntiTheftChainClientType {
    Internal, External
}
