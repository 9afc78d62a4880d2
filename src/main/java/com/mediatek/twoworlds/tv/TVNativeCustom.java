/*
 * Declares JNI entry points into a native library, which is loaded once when the class is first
 * initialized.
 */
package com.mediatek.twoworlds.tv;

/**
 * @class TVNativeCustom
 * @brief JNI interface define.
 */
public class TVNativeCustom {
    public static final String TAG = "TVNative";

    static {
        TvDebugLog.i(TAG, "Load libcom_mediatek_twoworlds_tv_jni.so start !");
        // The library name leaves out the lib prefix and the .so suffix. If loading fails, the
        // error escapes class initialization and the second log line is not reached.
        System.loadLibrary("com_mediatek_twoworlds_tv_jni");
        TvDebugLog.i(TAG, "Load libcom_mediatek_twoworlds_tv_jni.so OK !");
    }

    /***********************************************************************
     * Custom
     ***********************************************************************/
    public static native int testCustom_native(int first, int second);
    public static native int setAndroidWorldInfoToLinux_native(int key, int value);
    public static native int genericSetAPI_native(int api, int data1, int data2);
}
