/*
 * Maps a File on a removable volume to a Storage Access Framework DocumentFile, so it can be
 * created, written or deleted where plain java.io calls are refused. Volume roots come from
 * getExternalSdPaths, and a file's root is the first of them that its canonical path starts with.
 * saveTreeUri keeps the tree URI granted for a root in prefCache, keyed by the root path string.
 * resolveDocumentFile then walks from the tree root down the relative path, creating missing parts
 * on request, while mkdirs, createFile, deleteFile, canWriteFile and checkWritableRootPath try the
 * plain call first and use it as a fallback.
 */
package app.cache.disk.settings;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.provider.DocumentFile;
import android.text.TextUtils;

import com.youku.tv.uiutils.log.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Easy open document
 */
public class DocumentsUtils {

    /**
     * Two-level store from root path to tree URI string: a process-wide HashMap in front of the
     * default SharedPreferences, so a grant outlives the process.
     */
    private static class UriCache{

        public Map<String, String> memCache = new HashMap<>();

        /**
         * An empty key skips the memory map but is still written to preferences; apply makes that
         * write asynchronous.
         */
        public void putUri(Context context, String key, String as) {
            if (!TextUtils.isEmpty(key)) {
                memCache.put(key, as);
                Log.v("DocumentsUtils", " mMemCache = " + memCache + " put mem key = " + key + " value = " + as + " size = " + memCache
                        .size());
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, as)
                    .apply();
            Log.v("DocumentsUtils", "put SharedPreferences key = " + key + " value = " + as);
        }

        /**
         * A null or empty memory entry falls through to preferences, and a value read from there
         * is not copied into the map, so each such miss reads preferences again; null when neither
         * holds the key.
         */
        public String getUri(Context context, String key) {
            String uriInCache = memCache.get(key);
            Log.v("DocumentsUtils", " mMemCache = " + memCache + " get from cache key = " + key
                    + " value = " + uriInCache);
            if (!TextUtils.isEmpty(uriInCache)){
                return uriInCache;
            }
            String uriInFile = PreferenceManager.getDefaultSharedPreferences(context).getString(key,
                    null);
            Log.v("DocumentsUtils", " get from file key = " + key + " fileValue = " + uriInFile);
            return uriInFile;
        }
    }

    /**
     * Single shared instance: saveTreeUri writes to it, and resolveDocumentFile and
     * checkWritableRootPath read from it.
     */
    public static UriCache prefCache = new UriCache();

    public static List<String> cachedPaths = new ArrayList<String>();

    /**
     * Derives volume roots by cutting each app-specific external directory, except the primary one
     * from getExternalFilesDir, at "/Android/data". For example
     * "/storage/ABCD-1234/Android/data/pkg/files/external" yields "/storage/ABCD-1234",
     * canonicalized when possible.
     */
    public static String[] getExternalSdPaths(Context context) {
        List<String> cachedPaths = new ArrayList<>();
        for (File file : context.getExternalFilesDirs("external")) {
            // Null entries stand for volumes that are not currently available and are skipped.
            if (file != null && !file.equals(context.getExternalFilesDir("external"))) {
                int index = file.getAbsolutePath()
                        .lastIndexOf("/Android/data");
                if (index < 0) {
                    Log.w("DocumentsUtils", "Unexpected external file dir: " + file
                            .getAbsolutePath());
                } else {
                    String path = file.getAbsolutePath()
                            .substring(0, index);
                    try {
                        path = new File(path).getCanonicalPath();
                    } catch (IOException e) {
                        // Keep non-canonical path.
                    }
                    cachedPaths.add(path);
                }
            }
        }
            // With no secondary volume found, a fixed path is returned instead, so the array is
            // never empty.
            if (cachedPaths.isEmpty()) {
                cachedPaths.add("/storage/udisk0");
            }

        return cachedPaths.toArray(new String[0]);

    }

    /**
     * Canonicalizes first so symlinks and ".." are resolved before the prefix match; null when
     * canonicalization throws or the path lies on no listed volume.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getRootPath(Context context, File file) {
        try {
            String canonicalPath = file.getCanonicalPath();
            return findRootPath(context, canonicalPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }



    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean mkdirs(Context context, File dir) {
        // mkdirs also returns false when the directory already exists, so in that case the result
        // comes from the SAF lookup, or from whether the directory exists when no tree URI
        // applies. That lookup creates missing directories through the tree URI.
        boolean res = dir.mkdirs();
        if (!res) {
            DocumentFile file = resolveDocumentFile(context, dir, true, true);
            return file != null ? file.canWrite() : dir.isDirectory();
        }
        return res;
    }

    /**
     * Creates the file; where the plain create is refused (a USB volume), through the volume's
     * tree URI, as mkdirs does for folders.
     */
    public static boolean createFile(Context context, File file) throws IOException {
        IOException failure = null;
        try {
            if (file.createNewFile()) {
                return true;
            }
        } catch (IOException e) {
            // Kept so the plain failure surfaces only when the tree URI route also gives nothing.
            failure = e;
        }
        // resolveParent false, so a missing last part is created as a file rather than a
        // directory.
        DocumentFile document = resolveDocumentFile(context, file, true, false);
        if (document == null && failure != null) {
            throw failure;
        }
        // When the plain create simply returned false, for example because the file exists, and no
        // tree URI covers it, the result is false, not an exception.
        return document != null && document.canWrite();
    }

    /*
     * Find the File path based on extsdcard root path
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String findRootPath(Context context, String rawRootPath) {
        String rootPath = null;
        String extSdPaths[] = getExternalSdPaths(context);
        Log.d("DocumentsUtils","extSdPaths"+Arrays.toString(extSdPaths));

        // The first root that prefixes the path wins, in the order getExternalSdPaths returns
        // them; null when none matches.
        for (int j = 0; j < extSdPaths.length; j++) {
            if (rawRootPath.startsWith(extSdPaths[j])) {
                rootPath = extSdPaths[j];
                break;
            }
        }
        return rootPath;
    }

    /**
     * With addFirst set, a missing last part is created as a directory, like every other part.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static DocumentFile getDocumentFile(Context context, File file, boolean addFirst) {
        return resolveDocumentFile(context, file, addFirst, true);
    }

    /**
     * Returns null for a null context, a file outside every volume root, a root with no stored
     * URI, or any missing part when addFirst is false. With addFirst, missing parts are created:
     * all as directories when resolveParent is set, otherwise the last one as a file.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static DocumentFile resolveDocumentFile(Context context, File file, boolean addFirst,
                                                    boolean
            resolveParent) {
        Log.d("DocumentsUtils", "getDocumentFile = " + file.toString());
        if (context == null) {
            return null;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // Up to KitKat the plain file is wrapped directly and no tree URI is consulted.
            return DocumentFile.fromFile(file);
        }
        String rawBaseFolder = getRootPath(context, file);
        if (rawBaseFolder == null) {
            return null;
        }
        String relativePath = null;
        boolean firstUnavailable = false;
        try {
            String fullPath = file.getCanonicalPath();
            // Example: root "/storage/ABCD" and file "/storage/ABCD/a/b.txt" give relativePath
            // "a/b.txt"; the +1 drops the separator.
            if (!rawBaseFolder.equals(fullPath)) {
                relativePath = fullPath.substring(rawBaseFolder.length() + 1);
            } else {
                firstUnavailable = true;
            }
        } catch (IOException e) {
            return null;
        } catch (Exception f) {
            f.printStackTrace();
            // Any other failure, such as a substring out of range, is handled like the root
            // itself, so the tree root document is returned.
            firstUnavailable = true;
        }
        // Keyed by the exact root string from getRootPath, which must equal the string passed to
        // saveTreeUri for the lookup to hit.
        String as = prefCache.getUri(context, rawBaseFolder);
        Log.v("DocumentsUtils", "getDefaultSharedPreferences as = " + as + " baseFolder = " +
                rawBaseFolder);
        Uri treeUri = null;
        if (as != null) {
            treeUri = Uri.parse(as);
        }
        if (treeUri == null) {
            return null;
        }
        DocumentFile document = DocumentFile.fromTreeUri(context, treeUri);
        if (document == null) {
            return null;
        }
        if (firstUnavailable) {
            return document;
        }
        // For "a/b.txt" this walks "a" and then "b.txt", one level per findFile call.
        String[] parts = relativePath.split("\\/");
        for (int i = 0; i < parts.length; i++) {
            DocumentFile nextDocument = document.findFile(parts[i]);
            if (nextDocument == null) {
                if (!addFirst) {
                    return null;
                }
                // only the last part may be created as a file
                if ((i < parts.length - 1) || resolveParent) {
                    try {
                        nextDocument = document.createDirectory(parts[i]);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        nextDocument = document.createFile("*", parts[i]);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            // A failed creation leaves nextDocument null; its error was only logged, and here it
            // ends the whole resolution with null.
            document = nextDocument;
            if (document == null) {
                return null;
            }
        }
        return document;
    }

    /**
     * Falls back to the tree URI only when talkInSAFLanguage is set; addFirst false, so the lookup
     * never creates the path it is asked to delete.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean deleteFile(Context context, final File file, boolean talkInSAFLanguage) {
        boolean rc = file.delete();
        if (!rc) {
            if (talkInSAFLanguage) {
                DocumentFile document = getDocumentFile(context, file, false);
                rc = document != null && document.delete();
            } else {
                rc = false;
            }
        }
        return rc;
    }

    /**
     * An existing file counts only if canWrite is true; a missing one is probed by creating an
     * empty file and deleting it again. An IOException from the probe yields false.
     */
    public static boolean isWritable(File file)  {
        boolean isExisting = file.exists();
        boolean result = isExisting && file.canWrite();

        // probe by creating and removing the missing file or directory
        if (!result && !file.exists()) {
            try {
                boolean created;
                if (!file.isDirectory()) {
                    created = file.createNewFile() && file.delete();
                } else {
                    created = file.mkdirs() && file.delete();
                }
                result = created;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Before Android N the plain check decides. From N on, a negative result for a path on a
     * listed volume is rechecked through its tree URI, without creating anything.
     */
    public static boolean canWriteFile(Context context, File file) {

        boolean res = isWritable(file);
        if (isAndroidNOrLater()) {
            if (!res && isOnExtSdCard(context, file)) {
                res = false;
                DocumentFile document = getDocumentFile(context, file, false);
                if (document != null) {
                    res = document.canWrite();
                    if (res) {
                        return true;
                    }
                }
            }
        }
        return res;
    }

    /**
     * Stores the grant only after confirming the tree is writable. rootPath becomes the lookup
     * key, so later resolution finds it only if it matches a root from getExternalSdPaths.
     */
    public static boolean saveTreeUri(Context context, String rootPath, Uri uri) {
        // Use DocumentFile
        DocumentFile file = DocumentFile.fromTreeUri(context, uri);
        boolean canWrite = file != null && file.canWrite();
        if (canWrite) {
            prefCache.putUri(context, rootPath, uri.toString());
            Log.d("DocumentsUtils", "saveTreeUri getDefaultSharedPreferences: putString rootPath " +
                    "= " + rootPath + " uri = " + uri.toString());
            return true;
        } else {
            Log.e("DocumentsUtils", "no write permission: " + rootPath);
            return false;
        }
    }

    /**
     * 检查根目录是否可写
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean checkWritableRootPath(Context context,
                                                String rootDir) {
        Log.d("DocumentsUtils", "checkWritableRootPath rootPath = " + rootDir);
        File f = new File(rootDir);
        boolean canWrite = f.canWrite();
        Log.d("DocumentsUtils", "canWrite " + canWrite);

        if (isAndroidNOrLater() && !canWrite) {
            Log.d("DocumentsUtils", "isAndroidN");
            // 对于外置sdcard路径上的文件，需要使用DocumentFile获取可写权限
            if (isOnExtSdCard(context, f)) {
                Log.d("DocumentsUtils", "OnExtSdCard");

                // addFirst true, so missing directories on the way to rootDir are created through
                // the tree URI during the check.
                DocumentFile documentFile = getDocumentFile(context, f, true);
                Log.d("DocumentsUtils", "documentFile = " + documentFile);
                if (documentFile != null) {
                    Log.d("DocumentsUtils", "documentFile = " + documentFile.canWrite());
                }

                return documentFile != null && documentFile.canWrite();
            }

            // Path under no listed volume: a URI stored under exactly rootDir, if any, decides.
            String documentUri = prefCache.getUri(context,
                    rootDir);
            Log.d("DocumentsUtils", "documentUri=" + documentUri);
            if (documentUri != null && !documentUri.isEmpty()) {
                DocumentFile file = DocumentFile.fromTreeUri(context, Uri.parse(documentUri));
                Log.d("DocumentsUtils", "file="+ file);
                return file != null && file.canWrite();
            }
        }
        return canWrite;
    }

    public static boolean isAndroidNOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * True whenever the canonical path starts with one of the listed roots, including the fixed
     * fallback path.
     */
    public static boolean isOnExtSdCard(Context context, File file) {
        return getRootPath(context, file) != null;
    }

}
