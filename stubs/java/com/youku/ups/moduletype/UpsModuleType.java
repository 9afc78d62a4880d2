package com.youku.ups.moduletype;

import app.errorcode.ModuleInfo;

/**
 * Stand-in for the play-info SDK's module id, which error codes and stats events carry.
 */
public enum UpsModuleType implements ModuleInfo {
    ModuleType_Ups(3, "ups");

    private final int moduleId;
    private final String typeStr;

    UpsModuleType(int moduleId, String typeStr) {
        this.moduleId = moduleId;
        this.typeStr = typeStr;
    }

    @Override
    public int getModuleId() {
        return moduleId;
    }

    @Override
    public String getTypeStr() {
        return typeStr;
    }
}
