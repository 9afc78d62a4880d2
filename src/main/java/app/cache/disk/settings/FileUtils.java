/*
 * Plain java.io helpers for the cache folders: create a directory tree, empty or delete a
 * directory, and create a file, optionally replacing one that exists. Most failures are logged and
 * reported as booleans; createFile instead throws when an existing path cannot be reused or its
 * parents cannot be made.
 */
package app.cache.disk.settings;

import com.youku.tv.uiutils.log.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {


    /**
     * Returns true if anything already exists at the path, file or directory alike.
     */
    public static boolean createDirectory(String baseDirectoryPath) {
        File baseDirectory = new File(baseDirectoryPath);
        if (baseDirectory.exists()) {
            Log.w("DM_FileUtils", "The directory [ " + baseDirectoryPath + " ] has already exists");
            return true;
        } else {
            if (!baseDirectoryPath.endsWith(File.separator)) {
                baseDirectoryPath += File.separator;
            }
            if (baseDirectory.mkdirs()) {
                Log.d("DM_FileUtils", "create directory [ " + baseDirectoryPath + " ] success");
                return true;
            } else {
                Log.e("DM_FileUtils", "create directory [ " + baseDirectoryPath + " ] failed");
                return false;
            }
        }
    }


    /**
     * Deletes only the directory's direct entries and ignores each delete's result; a directory
     * that cannot be listed, or is empty, is left as is.
     */
    public static void cleanDirectory(File directory) throws IOException {
        File[] files = directory.listFiles();
        logDebugMessage("DM_FileUtils", "cleanDirectory " + directory.getAbsolutePath());
        if (files != null && files.length>0) {
            for (File file : files) {
                file.delete();
            }
        }
    }


    /**
     * Empties a directory first, since File.delete removes only empty directories; exceptions are
     * logged, and null input or failure gives false.
     */
    public static boolean deleteQuietly(File file) {
        if (file == null) {
            return false;
        }

        try {
            if (file.isDirectory()) {
                cleanDirectory(file);
            }
        } catch (Exception ignored) {
            logDebug("DM_FileUtils", "deleteQuietly fail:" + file.getAbsolutePath() + " error:"+ignored.toString() + " "+ignored.getMessage() + " " + ignored.getLocalizedMessage());
        }

        try {
            return file.delete();
        } catch (Exception ignored) {
            logDebug("DM_FileUtils", "deleteQuietly fail2:" + file.getAbsolutePath() + " error:"+ ignored.toString() + " "+ignored.getMessage() + " " + ignored.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Returns true when a new empty file was made and false when a writable file still exists.
     * Example: an existing writable file with needDelete false returns false; with needDelete true
     * it is deleted and recreated, returning true.
     */
    public static boolean createFile(File file, boolean needDelete) throws IOException {


        boolean createNewFile;
        try {
            createNewFile = file.createNewFile();
        } catch (Throwable e) {
            e.printStackTrace();
            createNewFile = false;
        }
        if (createNewFile) {
            return true;
        }
        logDebugMessage("DM_FileUtils", "createNewFile needDelete:" + needDelete + ", " + file.getAbsolutePath());
        // If this delete fails, the checks below apply to the surviving path.
        if (file.exists() && needDelete) {
            deleteQuietly(file);
        }
        if (file.exists()) {
            if (file.isDirectory()) {
                throw new IOException(
                    "File '" + file + "' exists but is a directory");
            }
            if (!file.canWrite()) {
                throw new IOException("File '" + file + "' cannot be written to");
            }
        } else {
            File parent = file.getParentFile();
            if (parent != null) {
                // mkdirs also returns false for an existing directory, so isDirectory tells that
                // case from a real failure.
                if (!parent.mkdirs() && !parent.isDirectory()) {
                    throw new IOException("Directory '" + parent + "' could not be created");
                }
            }
            // Opening without append creates the file empty.
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            fileOutputStream.close();
            return true;
        }
        return false;
    }


    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebugMessage(String tag, String msg) {
        Log.d(tag, msg);
    }
}
