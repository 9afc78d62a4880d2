/*
 * Provides directory creation for subclasses and leaves removeFile to them.
 */
package app.storage.dir.impl;

import app.bluray.playability.BlurayLog;
import app.storage.dir.FileOperator;

import java.io.File;

/**
 * 通过 File.mkdir 创建文件夹
 */
public abstract class CommonFileOperator implements FileOperator {

    @Override
    public boolean createDir(File dir, String dp, boolean checkPermission) {
        if (dir==null) {
            return false;
        }
        // An existing path counts as success. mkdir makes only the last level, so the parent must
        // already exist, which DirHelper ensures by creating the levels in order.
        if (dir != null && !dir.exists()) {
            boolean state = dir.mkdir();
            if (!state) {
                BlurayLog.logDebug("CommonFileImpl", "mkdir fail for " + dir);
                return false;
            }
            BlurayLog.logDebug("CommonFileImpl", "mkdir succeed dp = " + dir);
            // ownerOnly set to false grants execute permission to all users, not only the owner.
            dir.setExecutable(true, false);
            BlurayLog.logError("CommonFileImpl", "mkdir  getAbsolutePath " + dir.getAbsolutePath());
        }
        return true;
    }

}
