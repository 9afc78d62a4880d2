// Stand-in for the maker's download core file utility: whether a folder on a disk can be written,
// tried by creating it and writing and removing a small file in it.
package com.youku.core.download.file.util;

import java.io.File;
import java.io.FileOutputStream;

public class DownloadUtils {
    public static boolean checkTestPath(String path, boolean create) {
        File dir = new File(path);
        if (create) {
            dir.mkdirs();
        }
        File probe = new File(dir, ".probe");
        try (FileOutputStream out = new FileOutputStream(probe)) {
            out.write(0);
        } catch (Exception e) {
            return false;
        }
        return probe.delete();
    }
}
