/*
 * Maps three detail-page toast levels to the fixed integers 1, 2 and 3, which LevelProvider
 * callers read through getLevel.
 */
package com.youku.tv.detailV2.toast.base;

import core.tv.app.detail.toast.level.LevelProvider;

public enum  DetailV2ToastLevel implements LevelProvider {
    SMALL_ONLY_TOAST(1),
    FULL_ONLY_TOAST(2),
    FULL_MAX_TOAST(3);

    public int level;

    DetailV2ToastLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }
}
