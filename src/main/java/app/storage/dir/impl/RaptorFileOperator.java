/*
 * When asked to check permissions and DocumentsUtils.isAndroidNOrLater returns true, creates
 * directories through DocumentsUtils, treating an existing directory as success. Otherwise it
 * falls back to the parent's File.mkdir path. Existing files are removed through DocumentsUtils,
 * and a missing file counts as removed.
 */
package app.storage.dir.impl;

import com.youku.raptor.framework.Raptor;

import app.cache.disk.settings.DocumentsUtils;

import java.io.File;

public class RaptorFileOperator extends CommonFileOperator {

    @Override
    public boolean createDir(File dir, String dp, boolean checkPermission) {
        if (checkPermission && DocumentsUtils.isAndroidNOrLater()) {
            if(!dir.exists()){
                return DocumentsUtils.mkdirs(Raptor.getApplication(),dir);
            }
            else{
                return true;
            }
        } else {
            return super.createDir(dir, dp, checkPermission);
        }
    }

    @Override
    public boolean removeFile(File file, boolean checkPermission) {
        if (file.exists()) {
            return DocumentsUtils.deleteFile(Raptor.getApplication(), file, checkPermission);
        } else {
            return true;
        }
    }
}
