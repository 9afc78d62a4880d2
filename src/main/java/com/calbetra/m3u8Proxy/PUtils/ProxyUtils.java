/*
 * Static helpers for an HLS proxy turn request URLs into parameters, cache file names and absolute
 * segment addresses. They also encode values for embedding in proxy URLs and build or merge HTTP
 * headers that carry the proxy's own User-Agent. Parameter lookups go through findParam, whose
 * results feed getSegNoFromTsUrl, the download file-name builders and findParamEx. Most methods
 * catch exceptions, log them and return a default, an empty string or null instead of throwing.
 * Shared state is the cached version name and the concurrent key-value map DataMap;
 * getProxyIsSupport and setProxyIsSupport need ProxyConfig.sContext set beforehand.
 */
package com.calbetra.m3u8Proxy.PUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.calbetra.m3u8Proxy.HttpNetTool;
import com.calbetra.m3u8Proxy.ProxyConfig;
import com.calbetra.m3u8Proxy.ProxyConst;
import com.calbetra.m3u8Proxy.ProxyP2pUtil;
import com.calbetra.m3u8Proxy.file.Md5FileNameGenerator;
import com.calbetra.m3u8Proxy.videocache.ProxyCacheUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;

public class ProxyUtils {
    /**
     * Flags shared by encodeUrl and decodeUrl so both sides use the same alphabet: URL-safe
     * characters, no '=' padding and no line breaks. Changing one side alone breaks the round
     * trip.
     */
    private static final int Base64Flag = Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE ;
    private static String versionName = "";
    /**
     * Process-wide string store used by getSaveValueFromKey and setSaveValueWithKey.
     * ConcurrentHashMap allows access from several threads but rejects null keys and values with a
     * NullPointerException.
     */
    public static Map<String,String> DataMap = new ConcurrentHashMap<>();
    /**
     * Turns a full URL into the hash part of the names built by getDownloadTsFileName and
     * getDownloadM3U8FileName.
     */
    public static Md5FileNameGenerator generator = new Md5FileNameGenerator();


    /**
     * Percent-encodes a path but keeps its slashes. The tokenizer returns '/' and ' ' as separate
     * tokens, spaces become %20 rather than the '+' that URLEncoder would emit, and every other
     * token is URL-encoded as UTF-8, so "Mi Box/4" gives "Mi%20Box/4". getProxyUA applies it to
     * the device model.
     */
    public static String encodeUri(String uri) {
        String newUri = "";
        StringTokenizer st = new StringTokenizer(uri, "/ ", true);
        while (st.hasMoreTokens()) {
            String tok = st.nextToken();
            if (tok.equals("/"))
                newUri += "/";
            else if (tok.equals(" "))
                newUri += "%20";
            else {
                try {
                    newUri += URLEncoder.encode(tok, "UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
            }
        }
        return newUri;
    }

    public static String urlToFileName(String url) {
      url = url.replace("\\", "");
      url = url.replace("/", "");
      url = url.replace(":", "");
      url = url.replace("*", "");
      url = url.replace("?", "");
      url = url.replace("\"", "");
      url = url.replace("<", "");
      url = url.replace(">", "");
      url = url.replace("|", "");
      url = url.replace(" ", "");
      return url;
    }

    /**
     * Makes a string embeddable in a URL in three steps: UTF-8 bytes to URL-safe Base64, then URL
     * encoding, then every '.' replaced by the literal "ykdot"; "ab" becomes "YWI". A null source
     * returns null, and if a step throws, the value from the previous step is carried on.
     * decodeUrl undoes the steps in reverse order.
     */
    public static String encodeUrl(final String source) {
        String encodeStr = source;
        if (encodeStr != null) {
            String baseStr = encodeStr;
            try {
                baseStr = android.util.Base64.encodeToString(encodeStr.getBytes("utf-8"), Base64Flag);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);

            } catch (Error e){
                ThrowableExtension.printStackTrace(e);
            }
            String encode = baseStr;
            try {
                encode = URLEncoder.encode(baseStr , "utf-8");
            }catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            // replaceAll takes a regex, so the dot is escaped to match only literal dots.
            encodeStr = encode.replaceAll("\\.", "ykdot");
        }

        return encodeStr;
    }

    /**
     * Reverses encodeUrl: it restores the dots, URL-decodes, then Base64-decodes with the same
     * flags. A null source returns null. Input that is not valid Base64 makes Android's
     * Base64.decode throw IllegalArgumentException; no catch block here handles it, so it reaches
     * the caller.
     */
    public static String decodeUrl(final String source) {
        String decodeStr = source;
        if (decodeStr != null) {
            String baseStr = decodeStr.replaceAll("ykdot", "\\.");
            String decode = baseStr;
            try {
                decode = URLDecoder.decode(baseStr, "utf-8");
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            try {
                decode = new String(android.util.Base64.decode(decode, Base64Flag), "utf-8");
            } catch (UnsupportedEncodingException e) {
                ThrowableExtension.printStackTrace(e);
            }  catch (Error e){
                ThrowableExtension.printStackTrace(e);
            }
            decodeStr = decode;
        }

        return decodeStr;
    }

    /**
     * Returns ProxyConfig.TTID when it is set. Otherwise it appends the app's version name to a
     * fixed prefix, so an empty version name leaves the prefix ending in an underscore.
     */
    public static String getTTID(Context context) {
        if (!TextUtils.isEmpty(ProxyConfig.TTID)) {
            return ProxyConfig.TTID;
        }
        return "10012761@ott_m3u8_proxy_" + getAppVersionName(context);
    }

    /**
     * Reads the version name from PackageManager once and caches it in the static field. The local
     * variable shadows that field, so the explicit ProxyUtils.versionName assignment is what
     * stores it. A lookup failure or an empty name leaves the cache empty, and the next call
     * queries again.
     */
    public static String getAppVersionName(Context context) {
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        String versionName = "";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
            ProxyUtils.versionName = versionName;
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
        }
        return versionName;
    }


    /**
     * Returns the path of a proxy_video folder inside the app's cache directory and creates the
     * folder if needed. When the folder cannot be created or an exception occurs, it returns the
     * cache directory itself.
     */
    public static String getCacheDir(Context context) {
        String defaultPath = "";
        try {
            defaultPath = context.getCacheDir().getAbsoluteFile() + File.separator + "proxy_video";
            File cacheDir = new File(defaultPath);
            boolean isDirOk = cacheDir.exists() || cacheDir.mkdirs();
            if (!isDirOk) {
                return context.getCacheDir().getAbsolutePath();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            defaultPath = context.getCacheDir().getAbsolutePath();
        }

        return defaultPath;
    }


    /** 关闭流或套接字，IO异常只记录不抛出 */
    public static final void safeClose(Object obj) {
        // Null is ignored and only IOException from close() is caught. An object that is not
        // Closeable, Socket or ServerSocket triggers an IllegalArgumentException, which reaches
        // the caller.
        if (obj != null) {
            try {
                if (obj instanceof Closeable) {
                    ((Closeable) obj).close();
                } else if (obj instanceof Socket) {
                    ((Socket) obj).close();
                } else if (obj instanceof ServerSocket) {
                    ((ServerSocket) obj).close();
                } else {
                    throw new IllegalArgumentException("Unknown object to close");
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * Reads a whole file into memory and returns null if the file is missing or any read fails.
     * The read buffer is sized to the file length, so a non-empty file is usually read in one
     * pass. An empty file yields a zero-length array, because reading into a zero-length buffer
     * returns 0.
     */
    public static byte[] File2byte(String filePath) {
        byte[] buffer = null;
        FileInputStream fis = null;
        try {
            File file = new File(filePath);
            fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[(int) file.length()];
            int n;
            while ((n = fis.read(b)) > 0) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        }catch (FileNotFoundException e){
            ThrowableExtension.printStackTrace(e);
        } catch (Throwable e) {
             ThrowableExtension.printStackTrace(e);
        } finally {
            // An exception skips fis.close() above, so this call covers the failure path; closing
            // an already closed stream again has no effect.
            safeClose(fis);
        }
        return buffer;
    }

    /** 流转字节 */
    public static byte[] inputStreamToByte(InputStream is) {
          // Copies the stream in 1 KB chunks until end of stream and returns the bytes, or null
          // when a read fails. The input stream itself is left open, and the caller closes it.
          ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        byte imgdata[] = null;
        try {
            while ((len = is.read(buffer)) != -1) {
                bytestream.write(buffer, 0, len);
            }
            imgdata = bytestream.toByteArray();
        } catch(Throwable e){
            ThrowableExtension.printStackTrace(e);
        }finally {
               try {
                   bytestream.close();
               }catch (IOException e){
                   ThrowableExtension.printStackTrace(e);
               }
          }
        return imgdata;
    }

    /** 字符串转浮点 */
    public static float strToFloat(String str, float defaultValue) {
        // Parses the trimmed string and returns defaultValue for null, empty or unparsable input:
        // " 1.5 " gives 1.5 and "abc" gives the default. The double, int and long variants below
        // follow the same rules.
        float result = defaultValue;
        if (!TextUtils.isEmpty(str)) {
            try {
                result = Float.parseFloat(str.trim());
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (Exception e2) {
                ThrowableExtension.printStackTrace(e2);
            }
        }
        return result;
    }

    /** 字符串转double */
    public static double strToDouble(String str, float defaultValue) {
        // The float default is widened to double, so a default of 0.1f arrives as roughly
        // 0.10000000149.
        double result = defaultValue;
        if (!TextUtils.isEmpty(str)) {
            try {
                result = Double.parseDouble(str.trim());
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (Exception e2) {
                ThrowableExtension.printStackTrace(e2);
            }
        }
        return result;
    }

    /** 字符串转整型 */
    public static int strToInt(String str, int defaultValue) {
        // A decimal such as "4.2" fails Integer.parseInt and yields the default, and so does a
        // value beyond the int range.
        int result = defaultValue;
        if (!TextUtils.isEmpty(str)) {
            try {
                result = Integer.parseInt(str.trim());
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (Exception e2) {
                ThrowableExtension.printStackTrace(e2);
            }
        }
        return result;
    }

    /** 字符串转长整型 */
    public static long strToLong(String str, long defaultValue) {
        long result = defaultValue;
        if (!TextUtils.isEmpty(str)) {
            try {
                result = Long.parseLong(str.trim());
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (Exception e2) {
                ThrowableExtension.printStackTrace(e2);
            }
        }
        return result;
    }


    /** 从头部信息中根据key 获取value */
    public static String getValueFromHeader(String key, Map<String, List<String>> headers) {
        // Returns only the first value stored for the key. It returns "" when the map is null or
        // empty, the key is empty, or no value exists, and the key is matched by the map's own
        // lookup.
        String value = "";
        if (headers != null && headers.size() > 0 && !TextUtils.isEmpty(key)) {
            List<String> dataList = headers.get(key);
            if (dataList != null && dataList.size() > 0) {
                value = dataList.get(0);
            }
        }
        return value;
    }

    /** 对象转换 */
    public static void convertHeaderInfo(Map<String, String> header, Map<String, List<String>> data, boolean fix) {
        // Flattens a multi-valued header map into header. Each key's non-empty values are joined
        // with no separator, so ["a","b"] becomes "ab". With fix set, a Server header, matched
        // ignoring case, gets a space and getProxyUA appended. Empty keys are skipped, and an
        // exception such as a null value list ends the loop, leaving the keys already written in
        // place.
        try {
            if (data != null && data.size() > 0) {
                for (String key : data.keySet()) {
                    StringBuilder sb = new StringBuilder();

                    if (!TextUtils.isEmpty(key)) {
                        List<String> values = data.get(key);

                        for (String value : values) {
                            if (!TextUtils.isEmpty(value)) {
                                sb.append(value).append("");
                            }
                        }

                        if (fix && "Server".equalsIgnoreCase(key)) {
                            sb.append(" ").append(getProxyUA());
                        }
                        header.put(key, sb.toString());
                    }

                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Renders headers as key=values pairs: each non-empty value is followed by a space and each
     * pair by a comma, so {"A":["1","2"]} becomes "A=1 2 ,". HttpNetTool.HTTP302Header is appended
     * at the end, even for a null map.
     */
    public static String convertHeaderInfoToStr(Map<String, List<String>> data) {
        StringBuilder result = new StringBuilder();
        try {
            if (data != null && data.size() > 0) {
                for (String key : data.keySet()) {
                    StringBuilder temp = new StringBuilder();
                    if (!TextUtils.isEmpty(key)) {
                        List<String> values = data.get(key);

                        for (String value : values) {
                            if (!TextUtils.isEmpty(value)) {
                                temp.append(value).append(" ");
                            }
                        }
                        result.append(key).append("=").append(temp.toString()).append(",");
                    }

                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        String header = result.toString() + HttpNetTool.HTTP302Header;
        return header;

    }


    /** 从ts url中获取seg no */
    public static int getSegNoFromTsUrl(String tsUrl) {
        // Takes the segment number from the ts_seg_no parameter up to the next '&', so
        // "x.ts?a=1&ts_seg_no=12&b" gives 12. If the parameter is absent, it falls back to the
        // text between the last '-' and the first ".ts?", so a path ending in "v-7.ts?k" gives 7.
        // Anything unparsable yields 0.
        int no = 0;
        String MP4_PLX_SEG_TS = "ts_seg_no=";
        String RPL = "-";
        String nos = ProxyUtils.findParam(tsUrl, MP4_PLX_SEG_TS, "&", true);

        if (TextUtils.isEmpty(nos)) {
            //避免ts_seg_no没有取到的，再尝试取一次
            String typeNum = ProxyUtils.findParam(tsUrl, ".ts?", RPL, false);

            nos = typeNum;
        }

        no = ProxyUtils.strToInt(nos, 0);
        return no;
    }

    /** 从url中查找参数值：list为true时取search之后到msg之前的内容，
     * 否则取search之前、最后一个msg之后的内容
     */
    public synchronized static String findParam(String head, String search, String msg, boolean list) {
        // Only the first occurrence of search counts. With list true, "a=1&b=2" searched for "a="
        // with "&" gives "1". With list false, "v-7.ts?k" searched for ".ts?" with "-" gives "7".
        // If msg is missing, the whole text after or before search is returned. An empty head, or
        // a search not found in it, gives "".
        String ref = "";
        if (!TextUtils.isEmpty(head)) {
            try {
                int index = head.indexOf(search);
                if (index != -1) {
                    //list 是从左到右为列表;否则为从右到左
                    if (list) {
                        ref = head.substring(index + search.length());
                        int lastIndex = ref.indexOf(msg);
                        if (lastIndex != -1) {
                            ref = ref.substring(0, lastIndex);
                        }
                    } else {
                        ref = head.substring(0, index);
                        int lastIndex = ref.lastIndexOf(msg);
                        if (lastIndex != -1) {
                            // Skipping one character past lastIndex drops a one-character
                            // delimiter; with a longer msg, its remaining characters stay at the
                            // start of the result.
                            ref = ref.substring(lastIndex + 1, ref.length());
                        }
                    }

                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                ref = "";
            }
        }
        return ref;
    }

    /**
     * Same lookup as findParam, but when ProxyP2pUtil.isRemoveVidEqualSign() is on, a found value
     * is URL-decoded and every '=' is removed, so "abc%3D%3D" becomes "abc". The synchronized
     * static methods share the ProxyUtils class lock, so they run one at a time across threads,
     * and the nested findParam call re-enters that lock.
     */
    public synchronized static String findParamEx(String head, String search, String msg, boolean list) {
        String ref = findParam(head, search, msg, list);
        if (!TextUtils.isEmpty(ref) && ProxyP2pUtil.isRemoveVidEqualSign()) {
            return getTextDecoder(ref).replace("=", "");
        }
        return ref;
    }

    /** 从url中取start之后到msg之前的内容 */
    public synchronized static String findParam(String head, String start, String msg) {
        // Same as the list form above but without the empty check. A null head raises
        // NullPointerException inside the try and yields "".
        String ref = "";

        try {
            int index = head.indexOf(start);
            if (index != -1) {
                ref = head.substring(index + start.length());
                int lastIndex = ref.indexOf(msg);
                if (lastIndex != -1) {
                    ref = ref.substring(0, lastIndex);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ref;
    }


    /** 从url中取start之后的全部内容，仅支持参数的尾部 */
    public synchronized static String findParam(String head, String start) {
        // Returns everything after the first occurrence of start, so "v.m3u8?k=1&t=2" with "t="
        // gives "2". It returns "" when start is absent.
        String ref = "";

        try {
            int psIndex = head.indexOf(start);
            if (psIndex != -1) {
                ref = head.substring(psIndex + start.length());
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ref;
    }

    /**
     * Appends the proxy's own User-Agent to the client's, separated by a space. It uses the
     * proxy's alone when the map or its exact "User-Agent" entry is missing or empty.
     */
    public static String getRequestUA(Map<String, String> header) {
        String UA = "";
        if (header != null) {
            UA = header.get("User-Agent");

        }
        if (TextUtils.isEmpty(UA)) {
            UA = ProxyUtils.getProxyUA();
        } else {
            UA = UA + " " + ProxyUtils.getProxyUA();
        }

        return UA;
    }

    //内存中的键值存储
    public static String getSaveValueFromKey(String key){
        // Returns "" for an absent key, so callers need no null check. A null key throws, because
        // ConcurrentHashMap rejects null.
        return DataMap.containsKey(key)? DataMap.get(key):"";
    }

    public static  void setSaveValueWithKey(String key,String value){
        DataMap.put(key,value);
    }

    public static HashMap<String, String> buildMap(String key, String value){
        HashMap<String,String> header = new HashMap<>();
        header.put(key,value);
        return header;
    }

    /**
     * Converts the rate from getCdnKBS to kilobits by multiplying by 8: size 2,500,000 with tm
     * 2,000 gives 1250 * 8 = 10000.
     */
    public static int getCdnKbps(long size, long tm) {
        return getCdnKBS(size, tm) * 8;
    }

    /**获取Cdn的KBS*/
    public static int getCdnKBS(long size, long tm) {
        int cdnKbs = 0;
        if (tm > 0) {
            // size is divided by 1000 in integer arithmetic before the float cast, so sizes below
            // 1000 count as 0 and remainders are dropped. Size 2,500,000 with tm 2,000 gives
            // round(2500 / 2.0) = 1250. A tm of zero or less returns 0 instead of dividing.
            cdnKbs = Math.round((float) (size / 1000) / (tm / 1000.0f));
        }
        return cdnKbs;
    }

    /**将文件删除*/
    public static void deleteFile(File file){
        if(file != null){
            try {
                // File.delete reports failure through its return value, which is ignored here. The
                // catch covers exceptions such as SecurityException.
                file.delete();
            } catch(Exception e){
                ThrowableExtension.printStackTrace(e);
            }
        }

    }




    /**通过m3u8 url生成md5值*/
    public static String getMd5ValueFromM3U8Url(String m3u8Url) {
        // Returns "" if ProxyCacheUtils.computeMD5 throws. The vid and generic variants below
        // behave the same way and differ only in parameter name.
        String md5 = "";
        try {

            md5  = ProxyCacheUtils.computeMD5(m3u8Url);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return md5;
    }

    /**通过视频id生成md5值*/
    public static String getMd5ValueFromVid(String vid) {
        String md5 = "";
        try {
            md5  = ProxyCacheUtils.computeMD5(vid);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return md5;
    }

    /**通过任意字符串生成md5值*/
    public static String getMd5Value(String name) {
        String md5 = "";
        try {
            md5  = ProxyCacheUtils.computeMD5(name);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return md5;
    }

    /**
     * Builds a cache file name by joining these parts with '|': the segment URL's psid (or, if
     * that is absent, auth_key up to the next space or the end), ups_ts, vid, the index, a
     * generator hash of the full URL and a fixed suffix. Index 3 with a URL holding only vid=9
     * gives "psid=|ups_ts=|vid=9|pk_ts_index=3|<hash>|download_ts.ts".
     */
    public static String getDownloadTsFileName(String tsUrl, int index) {

        StringBuilder stb = new StringBuilder();

        String psid = ProxyUtils.findParam(tsUrl, "psid=", "&", true);
        if (TextUtils.isEmpty(psid)) {
            psid = ProxyUtils.findParam(tsUrl, "auth_key=", " ", true);
        }

        String upsTs = ProxyUtils.findParam(tsUrl, "ups_ts=", "&", true);
        String vid = ProxyUtils.findParam(tsUrl, "vid=", "&", true);

        stb.append("psid=").append(psid).append("|").
        append("ups_ts=").append(upsTs).append("|").
        append("vid=").append(vid).append("|").
        append("pk_ts_index=").append(index).append("|").
        append(generator.generate(tsUrl)).append("|").
        append("download_ts.ts");

        return stb.toString();
    }

    /**
     * Same layout as getDownloadTsFileName, but the quality from StreamTypeUtils.getQualityByUrl
     * replaces the segment index and the suffix is download_m3u8.m3u8.
     */
    public static String getDownloadM3U8FileName(String m3u8Url) {

        StringBuilder stb = new StringBuilder();

        String psid = ProxyUtils.findParam(m3u8Url, "psid=", "&", true);
        if (TextUtils.isEmpty(psid)) {
            psid = ProxyUtils.findParam(m3u8Url, "auth_key=", " ", true);
        }
        String upsTs = ProxyUtils.findParam(m3u8Url, "ups_ts=", "&", true);
        String vid = ProxyUtils.findParam(m3u8Url, "vid=", "&", true);
        String type = StreamTypeUtils.getQualityByUrl(m3u8Url);

        stb.append("psid=").append(psid).append("|").
                append("ups_ts=").append(upsTs).append("|").
                append("vid=").append(vid).append("|").
                append("type=").append(type).append("|").
                append(generator.generate(m3u8Url)).append("|").
                append("download_m3u8.m3u8");

        return stb.toString();
    }

    public static String dateFormatMSToData(long ms) {
        String date = "";
        try {
            SimpleDateFormat HH_MM_SS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The argument is treated as seconds since the epoch and multiplied by 1000 for Date.
            // It is formatted in the device's default time zone and locale.
            Date d = new Date(1_000 * ms);

            date = HH_MM_SS.format(d);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return date;
    }

    /**
     * Builds a semicolon-separated agent string from a fixed product token,
     * ProxyConst.TS_PROXY_VER_VALUE, "Android", the OS release and the encoded device model. Any
     * space in the model appears as %20.
     */
    public static String getProxyUA() {
        StringBuilder sb = new StringBuilder();
        sb.append("ott_android_tv_proxy").append(";");
        sb.append(ProxyConst.TS_PROXY_VER_VALUE).append(";");
        sb.append("Android").append(";");
        sb.append(Build.VERSION.RELEASE).append(";");
        sb.append(encodeUri(Build.MODEL));
        return sb.toString();
    }

    public static void setProxyIsSupport(boolean support) {
        // Persists the flag under proxy_key_ts_support. getProxyIsSupport reads the same key and
        // defaults to true when nothing was saved.
        PreferencesUtil.save(ProxyConfig.sContext, "proxy_key_ts_support", support);
    }

    public static boolean getProxyIsSupport() {
        boolean support = PreferencesUtil.load(ProxyConfig.sContext, "proxy_key_ts_support", true);
        return support;
    }

    public static int getExceptionLine(Throwable exception, String className) {
        // Returns -1 when the exception is null or no frame matches. An empty className picks the
        // top frame. Otherwise it picks the first frame whose class name starts with className, so
        // "com.x" also matches "com.xy.A". An empty stack trace makes stacks[0] throw, which is
        // swallowed, leaving -1.
        int line = -1;
        try{
            if(null != exception) {
                StackTraceElement[] stacks = exception.getStackTrace();
                if (null == className || className.length() == 0) {
                    line = stacks[0].getLineNumber();
                } else {
                    for (StackTraceElement stack : stacks) {
                        if (stack.getClassName().startsWith(className)) {
                            line = stack.getLineNumber();
                            break;
                        }
                    }
                }
            }
        }catch(Throwable e){

        }
        return line;
    }

    public static String getExceptionClz(Throwable exception) {
        String clz = "";
        try{
            // Gives the simple class name, such as "IOException", or "" for null.
            clz = exception == null ? "" : exception.getClass().getSimpleName();
        }catch(Throwable e){

        }
        return clz;
    }



    /**
     * Resolves a segment URI from a playlist against the playlist URL, using the playlist's
     * scheme. Empty, http and https inputs are returned unchanged, as is any input for which
     * getRelativeUrl yields nothing. Take a playlist at host h, port 8080, path /a/b/list.m3u8:
     * "seg.ts" resolves to h:8080/a/b/seg.ts, "/seg.ts" to h:8080/seg.ts, and "?k=1" to
     * h:8080/a/b/list.m3u8?k=1.
     */
    public static String checkRelativeUrl(String m3u8Url, String tsUrl) {
        try {
            if (!TextUtils.isEmpty(tsUrl)) {
                if (!tsUrl.startsWith("http://") && !tsUrl.startsWith("https://")) {
                    String relativeUrl = getRelativeUrl(m3u8Url, tsUrl);
                    if (!TextUtils.isEmpty(relativeUrl)) {
                        String netAddr;
                        if (m3u8Url.startsWith("https://")) {
                            netAddr = "https://" + relativeUrl;
                        } else {
                            netAddr = "http://" + relativeUrl;
                        }
                        if (tsUrl.startsWith("/")) {
                            tsUrl = netAddr + tsUrl;
                        } else if (tsUrl.startsWith("?")) {
                            tsUrl = netAddr + tsUrl;
                        } else if (tsUrl.startsWith("../")) {
                            // index is where the last "../" starts, so index/3 + 1 counts the
                            // leading "../" groups when they are contiguous, and each pass drops
                            // one trailing path segment. For "../../c.ts" under /a/b, index is 3,
                            // two passes leave only host and port, and then /c.ts is appended.
                            int index = tsUrl.lastIndexOf("../");
                            for (int i = 0; i <= index/3; i++) {
                                netAddr = netAddr.substring(0, netAddr.lastIndexOf("/"));
                            }
                            String tsPath = tsUrl.substring(index + 3);
                            // Adds a slash when the remainder lacks one, so the directory and the
                            // file name stay separated.
                            if (!tsPath.startsWith("/")) {
                                tsPath = "/" + tsPath;
                            }
                            tsUrl = netAddr + tsPath;
                        } else {
                            tsUrl = netAddr + "/" + tsUrl;
                        }
                    }
                }

            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return tsUrl;
    }


    /**
     * Returns the playlist's host, optional port and directory without a scheme. It returns "" for
     * empty inputs or a playlist that is not http or https. A root-relative tsUrl gets only host
     * and port, a query-only tsUrl also gets the full playlist path, and any other tsUrl gets the
     * path up to its last slash. A port of -1 means the URL has none and is left out.
     */
    private static String getRelativeUrl(String m3u8Url, String tsUrl) {
        String netPort = "";
        try {
            if (TextUtils.isEmpty(m3u8Url) || TextUtils.isEmpty(tsUrl)) {
                return netPort;
            }
            if (m3u8Url.startsWith("http://") || m3u8Url.startsWith("https://")) {
                Uri uri = Uri.parse(m3u8Url);
                netPort = uri.getHost();
                int port = uri.getPort();
                if (port >= 0) {
                    netPort = netPort + ":" + port;
                }
                String path = uri.getPath();
                if (!tsUrl.startsWith("/") && !tsUrl.startsWith("?")) {
                    if (tsUrl.startsWith("../")) {
                        int i = path.lastIndexOf("/");
                        // i > 0 skips a playlist directly under the root, such as /list.m3u8,
                        // whose directory is just the host.
                        if (i > 0) {
                            netPort += path.substring(0, i);
                        }
                    } else {
                        int i = path.lastIndexOf("/");
                        if (i > 0) {
                            netPort += path.substring(0, i);
                        }
                    }
                } else if (tsUrl.startsWith("?")) {
                    netPort += path;
                }
            }

        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
        }
        return netPort;
    }

    public static String getM3U8DurationUSFormatStr(long M3U8US) {

        // Values whose magnitude is below 1,000,000 are remapped. A negative value v becomes
        // 341,000,000 - v, so -5 gives 341000005, and a non-negative value is doubled, so 400
        // gives 800. Larger magnitudes are returned unchanged as decimal text.
        if(M3U8US < 1000000 && M3U8US > -1000000) {
            if(M3U8US < 0) {
                M3U8US = 1000000L + 340000000 - M3U8US;
            } else {
                M3U8US += M3U8US;
            }
        }
        return String.valueOf(M3U8US);
    }

    /**
     * URL-decodes UTF-8 text, turning '+' into a space and %XX escapes into characters, and maps
     * null or empty input to "". A malformed escape such as "%G1" makes URLDecoder throw
     * IllegalArgumentException, which is not caught here and reaches the caller.
     */
    public static String getTextDecoder(String content) {
        try {
            if (content == null || "".equals(content)) {
                return "";
            }
            content = URLDecoder.decode(content,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            ThrowableExtension.printStackTrace(e);
        }catch (NullPointerException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return content;

    }
}
