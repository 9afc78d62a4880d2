/*
 * Defines two toast levels, 2 for VIP-only toasts and 3 for common toasts, and exposes each
 * through LevelProvider.getLevel.
 */
package com.youku.tv.detailV3.toast.base;

import core.tv.app.detail.toast.level.LevelProvider;

/**
 * 详页v3Toast的分级
 */
public enum DetailV3ToastLevel implements LevelProvider {
    VIP_ONLY_TOAST(2),
    COMMON_TOAST(3);

    public int level;

    DetailV3ToastLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }
}
