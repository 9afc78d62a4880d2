/*
 * Bridges Java and the native PCDN library. It declares the native entry points, keeps one static
 * NativeMsgListener for every caller, and routes calls coming up from native code into that
 * listener. Config changes travel the other way: registerAPSLister gives the listener a callback
 * for a group, and that callback pushes the group name down through notifyAPS. Registration works
 * only after setNativeMsgListener has stored a non-null listener, so that call must come first.
 */
package com.pelronex.pcdn;

public class PcdnAcc {

	//APS的回调实例
    private static NativeMsgListener mNativeMsgListener;
	/**
	 * Shared callback handed to the listener for every registered group. It forwards the changed
	 * group name to native code. Any Throwable, such as an UnsatisfiedLinkError when no library is
	 * loaded, is logged and swallowed, so nothing propagates back into the listener.
	 */
	public static NativeMsgListener.ConfigUpdateListener mConfigUpdateListener = new NativeMsgListener.ConfigUpdateListener()
	{
		@Override
		public void onConfigUpdate(String groupName) {
			try
			{
				notifyAPS(groupName);
			}
			catch(Throwable t)
			{
		         PcdnLogger.error("onConfigUpdate throwable :" + t.toString());
			}
		}		    	
    };
    
    /**
     * 设置Native消息回调
     * @param msgListener 消息回调实例接口
     */
    public static void setNativeMsgListener(NativeMsgListener msgListener)
    {
    	// A single static slot: a later call replaces the previous listener for all callers.
    	mNativeMsgListener = msgListener;
    }
    
    /**
     * 清空Native消息回调
     */
    public static void clearNativeMsgListener()
    {
    	mNativeMsgListener = null;
    }
    
    //注册APS感知模块
    public static void registerAPSLister(String groupName) {
    	// Without a listener the registration is silently dropped, and nothing retries it later.
    	if (mNativeMsgListener != null) {
    		mNativeMsgListener.registerConfigListener(groupName, mConfigUpdateListener);    		
    	}
    }
    
    
    ///////////////////////// [ APS配置与Native回调 ] /////////////////////////
    //通知Native层APS配置更新
    public static native void notifyAPS(String groupName);
    
    //Native层回调入口：type为8、9时忽略，5、6、7时请求返回值，其余类型转交消息回调
    public static String postFromNative(String groupName, String configName, String data, int type, int time)
    {
        // Stays the return value for the ignored types 8 and 9, for every type other than 5, 6 and
        // 7, when no listener is set, and when the listener throws.
        String result = "";
        switch (type)
        {
            case 8:
            case 9:
                break;
            default:
                try
                {
                    if (mNativeMsgListener != null)
                    {
                        if (type == 5)
                        {
                            result = mNativeMsgListener.requestFromNative(groupName, configName, data);
                        }
                        else if (type == 6)
                        {
                            result = mNativeMsgListener.queryFromNative(groupName);
                        }
                        else if (type == 7)
                        {
                            result = mNativeMsgListener.fetchFromNative();
                        }
                        else
                        {
                            // Every other type becomes a one-way notification. This includes type
                            // 1, which PcdnController.logMessage uses, so groupName then carries
                            // the log text and configName is empty.
                            mNativeMsgListener.onNativeMessage(groupName, configName, type, time);
                        }
                    }
                }
                catch(Throwable t)
                {
                    PcdnLogger.error("postFromNative throwable :" + t.toString());
                }
                break;
        }
        return result;
    }
    
    
    ///////////////////////// [ JAVA调用Native的C API方法 ] /////////////////////////
    public static native String getVersion() ;
    @Deprecated
    public static native int start(String cid, String localpath, String mediarootdir,String pid) ;
    /**
     * The start variant that PcdnController.startPcdn calls; the controller shifts negative
     * results before returning them.
     */
    public static native int start2(String cid, String localpath, String mediarootdir,String pid,String extParams) ;
    public static native void stop() ;
    public static native int PCDNSet(String configVal) ;
    public static native String PCDNGet(String key) ;
    public static native int PCDNSetByKV(String key, String value) ;
    public static native String PCDNGetByKV(String key, String value) ;
    public static native int PCDNSetByHint(int hintType, String configVal) ;
    public static native int PCDNClose(long closecbFunc);
    public static native String PCDNAddress(String url, String hintVal) ;
    
    public static native int initDownloadContex(String dirPath);
    private static native long createDownloadTask2(String url, String filename, String fileLenStr, String extraHigh);
    public static native void remove(String location) ;
    public static native void exit() ;
}
