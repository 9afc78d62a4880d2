/*
 * An abstraction for creating one directory and removing one file, each with a permission-check
 * flag.
 */
package app.storage.dir;

import java.io.File;

public interface FileOperator {

    /**
     * 创建文件夹
     */
    boolean createDir(File dir, String dp, boolean checkPermission);

    boolean removeFile(File file, boolean checkPermission);

}
