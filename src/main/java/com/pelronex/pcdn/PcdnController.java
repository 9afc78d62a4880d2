/*
 * Prepares and starts the native PCDN engine inside an Android app. initPcdn checks any downloaded
 * replacement library in the app's private libs directory against a cached version and CRC,
 * promotes it over the current file, and builds the start parameters from debug properties and the
 * caller's ext string. It then calls loadAndStart, which loads either the file on disk or the
 * bundled library and calls PcdnAcc.start2. After the start, an upgrade check thread runs at most
 * once per interval, and failure codes reaching RecheckHandler queue a delayed recheck on a
 * single-thread executor. soLoaded is static, so load state is shared by every instance.
 */
package com.pelronex.pcdn;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.CRC32;

public class PcdnController
{

    private Context context;

    private String cid;
    private String path;
    private String filesDirPath;
    private String pid;
    private String extParams;
    private String appName = null;
    private String appVersion = null;
    private String sdkVersion = "";
    private String deviceModel = "default";
    /**
     * Set to 10 only when the bundled library fails to load in loadAndStart.
     */
    private int errorCode = 99;
    private String pcdnVersion = "9.5.0.0";

    private Handler handler;
    private String soPath = "";
    private String newSoPath = "";
    /**
     * Minimum gap between upgrade checks, in seconds; allowCheck converts it to milliseconds.
     */
    private long checkIntervalSeconds = 300;
    /**
     * Zero means the first allowCheck call passes, because the current time minus zero far exceeds
     * 300000 ms.
     */
    private long lastCheckTimestamp = 0;

    /**
     * Guards lastCheckTimestamp so that two concurrent checkUpgrade calls cannot both pass
     * allowCheck for the same interval.
     */
    private ReentrantLock checkLock = new ReentrantLock();
    /**
     * Runs RecheckTask instances one at a time, so scheduled rechecks queue instead of running in
     * parallel.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    public static boolean sdkReady = false;
    public static boolean apkDebuggable = false;
    /**
     * Static, so isNativeReady in any instance sees the same state. It is set after a successful
     * System.load, a successful loadLibrary or a successful getVersion probe.
     */
    public static boolean soLoaded = false;
    /**
     * Keeps useLocalVodSo from copying the debug library again within the same process.
     */
    private static boolean localVodSoLoaded = false;

    
    /**
     * Returns the result of loadAndStart. If an exception is thrown before that call, it returns
     * 0, because flag keeps its initial value.
     */
    public int initPcdn(Context context, String cid, String path,String pid,String extParams)
    {
        int flag = 0;
        try
        {                       
            // Both paths lie in the app's private libs directory. soPath is what loadAndStart
            // loads from; newSoPath is where a replacement waits to be promoted.
            this.soPath = context.getDir("libs", Context.MODE_PRIVATE).getAbsolutePath() + "/libpcdn_acc.so";
            this.newSoPath = context.getDir("libs", Context.MODE_PRIVATE).getAbsolutePath() + "/libpcdn_acc_new.so";
            appName = context.getPackageName();
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;            

            sdkVersion = "2.7.6.10180";
            if(isApkDebuggable(context))
            {
                apkDebuggable = true;
            }

            
            File soFile = new File(soPath);
            File newSoFile = new File(newSoPath);
            
            // Debug switch: the value "1" removes both library files, so the next start falls back
            // to the bundled library.
            if("1".equals(PcdnFileUtils.getProperty(context, "debug.pcdn.deleteso")))
            {
                if ( newSoFile.exists() )
                { newSoFile.delete(); }
                if ( soFile.exists() )
                { 
                    logMessage("Find so,will delete it by user,please restart app for remote pcdn so download");
                    soFile.delete(); 
                }                
            }
            
            
            // The SDK version string, not the app's versionName, is what checkAppVersion compares
            // with the cached value.
            String appver = sdkVersion;//下面代码会根据该版本号是否变化决定是否更新SO
            // Files are replaced only while no native library is loaded in this process; once one
            // is loaded, the files on disk stay as they are until the next process start.
            if(!isNativeReady())
            {
            	 checkAppVersion(appver, soFile, newSoFile);
                 long targetCrc32 = UpgradeStateStore.getSoCrc();
                 // Either debug property skips the CRC check, so a locally copied library is not
                 // deleted for failing to match the cached CRC.
                 if("1".equals(PcdnFileUtils.getProperty(context, "debug.pcdn.uselocalvodso")) || "0".equals(PcdnFileUtils.getProperty(context, "debug.pcdn.checkso")))
                 {
                     logMessage("Local so mode or close check crc,would not check so crc");
                 }
                 else
                 {
                     logMessage("will check so crc");
                     checkSoCrc(targetCrc32, soFile, newSoFile);
                 }
                 //更新SO
                 if ( newSoFile.exists() )
                 {
                     if ( soFile.exists() )
                     {
                         if ( soFile.delete() )
                         {
                             logMessage("old so delete success,will rename new so to libpcdn_acc.so");
                             newSoFile.renameTo(soFile);
                         }
                     }
                     else
                     {
                         newSoFile.renameTo(soFile);
                         logMessage("old so not exit,rename new so to libpcdn_acc.so");
                     }
                 }
            }

                        
            // 实现 ntkhttp库预加载
            try
            {
                logMessage("try load ntkhttp and ntk so");
                // Preloads helper libraries. A failure here is only logged and does not stop
                // initialization.
                System.loadLibrary("dnautils");
                System.loadLibrary("ntkhttp");
            }
            catch(Throwable t)
            {
                logMessage(PcdnLogger.getStackTraceString(t));
            }
            this.context = context;           

            this.cid = cid;
            this.path = path;
            
            this.filesDirPath = this.context.getFilesDir().getAbsolutePath();
            this.pid =pid;
            this.extParams=extParams;

            // Debug properties append extra key=value pairs to the ext string passed to start2;
            // apk-debugable is always appended, as 1 or 0.
            if ("1".equals(PcdnFileUtils.getProperty(context, "debug.pcdn.openlog")))
            {
                this.extParams = this.extParams + "&dst-mask=15&out-level=1";
            }

            String val = PcdnFileUtils.getProperty(context, "debug.pcdn.debugflag");
            // The property value is used directly, so getProperty must return a non-null string;
            // an empty value adds no debug flag.
            if(val.length() != 0)
            {
                this.extParams = this.extParams + "&debug-flag=";
                this.extParams = this.extParams + val;
                logMessage("PCDN start with debug flag=" + val); 
            }

            if(apkDebuggable)
            {
                this.extParams = this.extParams + "&apk-debugable=" + 1;
            }
            else
            {
                this.extParams = this.extParams + "&apk-debugable=" + 0;
            }

                      
            if (this.handler == null)
            {
                // Created once on the main looper, so upgrade results are handled on the UI
                // thread. This same handler is passed to every SoCheckThread.
                this.handler = new RecheckHandler(this.context.getMainLooper());                
            }

            //从扩展参数中解析pid和设备型号
            if(!TextUtils.isEmpty(this.extParams)) 
            {
                // A key is recognised only after an earlier parameter (index above 0) and only
                // when another '&' follows its value. For "&x=1&pid=42&y=2", pos1 is 4, the value
                // starts at 9, pos2 is 11, and pid becomes "42". A trailing "&pid=42" leaves pid
                // unchanged.
                int pos1 = TextUtils.indexOf(this.extParams, "&pid=");
                int pos2 = 0;
                if(pos1 > 0)
                {
                    pos2 = TextUtils.indexOf(this.extParams, '&',pos1+5);
                }
                if(pos1 > 0 && pos2 > pos1) {
                	this.pid = TextUtils.substring(this.extParams, pos1+5, pos2);
                }
                
                
                // Same rule for the 13-character "&devicemodel=" key; without a match, deviceModel
                // stays "default".
                pos1 = TextUtils.indexOf(this.extParams, "&devicemodel=");
                pos2 = 0;
                if(pos1 > 0)
                {
                    pos2 = TextUtils.indexOf(this.extParams, '&',pos1+13);
                }
                if(pos1 > 0 && pos2 > pos1) {
                	this.deviceModel = TextUtils.substring(this.extParams, pos1+13, pos2);
                }
            }

            {
        		StringBuilder msg = new StringBuilder();
        		msg.append("pid:").append(this.pid);
        		msg.append(",appname:").append(appName);
        		msg.append(",appver:").append(appVersion);
        		msg.append(",sdkver:").append(sdkVersion);
        		msg.append(",device_mode:").append(deviceModel);
        		msg.append(",path:").append(this.path);
        		msg.append(",ext:").append(this.extParams);  
        		PcdnLogger.info(msg.toString());
            }
            
        
            flag = loadAndStart();           

            //APS参数相关的初始化
            {
            	// Each group is registered only if setNativeListener was called before initPcdn;
            	// otherwise all nine calls do nothing.
            	PcdnAcc.registerAPSLister("pcdn_gate");
            	PcdnAcc.registerAPSLister("pcdn_common");
            	PcdnAcc.registerAPSLister("pcdn_vod");
            	PcdnAcc.registerAPSLister("pcdn_live");
            	PcdnAcc.registerAPSLister("pcdn_upload");
            	PcdnAcc.registerAPSLister("pcdn_cache");
            	PcdnAcc.registerAPSLister("pcdn_debug");
            	PcdnAcc.registerAPSLister("pcdn_statistics");
            	PcdnAcc.registerAPSLister("pcdn_key");
            }
           
           

        }catch(Throwable e)
        {            
            logMessage(PcdnLogger.getStackTraceString(e));
        }

       
        return flag;
    }



    /**
     * Returns -1 for an empty version without touching the cache. Otherwise it compares the
     * version with the cached one, deletes both library files when they differ, stores the new
     * version and returns 0.
     */
    protected int checkAppVersion(String curVersion, File soFile, File newSoFile)
    {
        int ret = 0;
        if(TextUtils.isEmpty(curVersion))
        {
            ret = -1;
        }
        else
        {
            //检查APP版本，如果发生变化，删除原有新SO
            String appverCache = UpgradeStateStore.getAppVersion();
            boolean reUpgrade = !curVersion.equals(appverCache);
            
            
            if(reUpgrade)
            {
                logMessage("App version change from " + appverCache + " to " + curVersion + ",will delete upgrade so");
                if ( newSoFile.exists() )
                { newSoFile.delete(); }
                if ( soFile.exists() )
                { soFile.delete(); }                
            }
            else
            {
                logMessage("App version not changed:" + curVersion);

            }

            //刷新缓存里面的配置
            UpgradeStateStore.saveAppVersion(curVersion);            
        }
        
        return ret;
    }
    
    /**
     * A cached CRC of zero or less deletes both files. Otherwise the new file is verified if it
     * exists, and the old file only when there is no new one. A mismatching file is deleted. An
     * IOException while reading returns -1 and leaves the file in place; otherwise the result is
     * 0.
     */
    protected int checkSoCrc(long targetCrc32, File soFile, File newSoFile)
    {
        if(targetCrc32 <= 0)
        {
            logMessage("SO CRC invalid,delete new and old so file");
            if ( newSoFile.exists() )
            { 
                newSoFile.delete(); 
                logMessage("SO CRC invalid,delete new file:" + newSoFile.getName());
            }
            if ( soFile.exists() )
            { 
                soFile.delete(); 
                logMessage("SO CRC invalid,delete old file:" + soFile.getName());
            }
        }
        else if(newSoFile.exists())
        {
            //删除无效的新SO
            try {
				if(targetCrc32 != computeCrc32(newSoFile.getAbsolutePath())) {                  
				    newSoFile.delete();
				    logMessage(newSoFile.getAbsolutePath() + ", crc not match,delete it,target crc is:" + targetCrc32);
				}
			} catch (IOException e) {
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				return -1;
			}
        }
        else
        {
           //删除无效的旧SO
            try {
            if(soFile.exists()) {
            if(targetCrc32 != computeCrc32(soFile.getAbsolutePath())) {
                soFile.delete();
                    logMessage(soFile.getAbsolutePath() + ", crc not match,delete it,target crc is:" + targetCrc32);
                }
            }
            } catch (IOException e) {
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				return -1;
            }
        }
        
        return 0;
    }

    
    /**
     * Each result is either a three-digit prefix followed by the original URL, or the native
     * address, whose first three characters must parse as an integer.
     */
    public String buildAddress(String urld,String extValue,int protocol,String clientIP,int errorcode)
    {
        logMessage("PcdnAddress in:" + urld);
        String locationOut;
        try
        {
            if(errorcode == 0)
            {
                // A null client IP counts as empty, and a non-empty value is appended as its own
                // parameter. For example, extValue "1", protocol 2, cid "c" and clientIP " a=b "
                // give "st=1&rank=2&cid=c&a=b".
                String extHintValue = (clientIP == null ? "" : clientIP).trim();
                String extHintParam = !"".equals(extHintValue) ? "&" + extHintValue : extHintValue;
                locationOut = PcdnAcc.PCDNAddress(urld, "st=" + extValue + "&rank=" + protocol + "&cid=" + this.cid + extHintParam);
                // The parse result below is discarded; the call only checks the prefix. A
                // non-numeric prefix throws NumberFormatException (caught as 911), and an address
                // shorter than three characters throws an index exception (caught as 912).
                if(locationOut != null && !"".equals(locationOut))
                {
                    //校验返回地址的前三位是否为数字
                    Integer.parseInt(locationOut.substring(0, 3));
                }
                else
                {
                    // A null or empty native answer is reported with prefix 910.
                    locationOut = "910" + urld;
                }
                logMessage("PcdnAddress out:" + locationOut);
                return locationOut;
            }
            // The subtraction runs first and the integer result is then joined to the string.
            // Errorcode 3 gives 897 followed by the URL; errorcode -5 gives 905.
            locationOut = 900 - errorcode + urld;

            logMessage("PcdnAddress out:" + locationOut + ",errorcode:" + errorcode);
            return locationOut;
            
        }catch(NumberFormatException e)
        {
            locationOut = "911" + urld;
        }catch(Throwable t)
        {
            locationOut = "912" + urld;
        }        
        logMessage("PCDNAddress out:" + locationOut);
        return locationOut;
    }
    
    
    /**
     * Probes the library with getVersion only while soLoaded is false. An UnsatisfiedLinkError or
     * any other Throwable clears the flag and returns false. Once the flag is true, later calls
     * return true without touching native code.
     */
    public boolean isNativeReady()
    {
        try 
        {
            if(!soLoaded)
            {
            		PcdnAcc.getVersion();//检测SO库是否被加载过
            }
            soLoaded = true;
        }
        catch (Throwable t)
        {
        	soLoaded = false;
        	return false;
        }
        return true;
    }
    
    /**
     * This and the wrappers below turn any native failure into a default value: "" for getters, -1
     * for setters.
     */
    public String getValue(String key)
    {
        String value = "";
        try
        {
            value = PcdnAcc.PCDNGet(key);
        }
        catch (Throwable t) { }
        return value;
    }
    
    public String getValueByKv(String key,String value)
    {
        String getvalue = "";
        try
        {
            getvalue = PcdnAcc.PCDNGetByKV(key,value);
        }catch (Throwable t) { }
        return getvalue;
    }
    
    public int setValue(String value)
    {
        int flag = -1;
        try
        {
            flag = PcdnAcc.PCDNSet(value);
        } catch (Throwable t) { }
        return flag;
    }
    
    public int setValueByKv(String key,String value)
    {
        int flag = -1;
        try
        {
            flag = PcdnAcc.PCDNSetByKV(key,value);
        } catch (Throwable t) { }
        return flag;
    }
    
    public void stopPcdn()
    {
        try
        {
            // A missing library shows up as an Error, which is only logged.
            PcdnAcc.stop();
            logMessage("PcdnVod stopped");
        }
        catch(java.lang.Error e)
        {
            logMessage("pcdnStop:" + PcdnLogger.getStackTraceString(e));
        }
        catch(Exception e)
        {
            logMessage("pcdnStop:" + PcdnLogger.getStackTraceString(e));
        }

    }


    public int initDownloadContext()
    {
        int flag = -1;
        try
        {
            // The native download context lives in a .pcdn folder under the app's files directory.
            // context is null until initPcdn has stored it, so an earlier call returns -1 from the
            // caught exception.
            flag = PcdnAcc.initDownloadContex(context.getFilesDir().getAbsolutePath() + "/.pcdn/");
        } catch (Throwable t) { }
        return flag;
    }
    
    /**
     * Negative native results are shifted down by 10, which keeps them apart from the Java-side
     * codes -1, -2 and -3: a native -1 becomes -11. A result of -3 means the native call itself
     * threw.
     */
    private int startPcdn()
    {
        int flag = 0;
        try
        {
            flag = PcdnAcc.start2(this.cid, this.path,this.filesDirPath,this.pid,this.extParams);
            if(flag < 0)
            {
                flag -= 10;
            }

            logMessage("PcdnAcc start " + flag);
        }
        catch(Throwable t){
            flag = -3;
            logMessage("PcdnAcc start failed Error");
        }

        return flag;
    }
    
    /**
     * Passes when at least checkIntervalSeconds have passed since the last pass, and records the
     * new time under the lock. With the default 300 s, a call 120000 ms after the last pass gives
     * timeInfo = 300000 - 120000 = 180000, which is above 0, so the call is refused.
     */
    private boolean allowCheck()
    {

        try
        {
            checkLock.lock();

            long nowTimestamp = new Date().getTime();
            logMessage("nowTimestamp - checkTimestamp = " + (nowTimestamp - lastCheckTimestamp));
            long timeInfo = checkIntervalSeconds * 1000L - (nowTimestamp - lastCheckTimestamp);
            logMessage("check timeinfo:" + checkIntervalSeconds + " |" + timeInfo);
            
            if (timeInfo <= 0){
                lastCheckTimestamp = new Date().getTime();
                logMessage("allow check");
            }else{
                logMessage("forbid check");
            	return false;
            }
        }
        finally
        {
            checkLock.unlock();
        }

        return true;
    }
    
    /**
     * Prefers the library file in the private libs directory and falls back to the bundled
     * pcdn_acc library. In both branches startPcdn runs even if a library was already loaded, and
     * checkUpgrade runs afterwards whatever the start result. Returns the start result, -2 for a
     * load failure, or -1 if anything else throws.
     */
    private int loadAndStart() 
    {
    	int flag =0;
        try
        {


            // In debug mode this can place a library at soPath before the existence check below;
            // its return value is only logged.
            boolean useLocalVodSoForDebug = useLocalVodSo(context);
            
            if (useLocalVodSoForDebug)
            {
                logMessage("useLocalVodSoForDebug");
            }
            

            File soFile = new File(soPath);
            logMessage("try load so");
            if(soFile.exists() )
            {
                flag = loadSoFile(soFile);
            }
            else
            {
            	try 
            	{
                    if(!isNativeReady())
                    {
                        System.loadLibrary("pcdn_acc");
                        logMessage("PcdnAcc so load success(built-in)");
                        soLoaded = true;
                    }
                    else 
                    {
                        logMessage("PcdnAcc so already load");
                    }
                    flag = startPcdn();
                }catch (Throwable t)
                {
                    errorCode = 10;
                    flag = -2;
                    PcdnLogger.error("PcdnAcc so load error,message:"+t.toString());
                    logMessage("PcdnAcc so load error,message:"+t.toString());
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
                }
            }
            
            checkUpgrade();        
       }
       catch(Throwable t)
       {
           flag = -1;
           logMessage("load AccRunable error");
           com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
       }
       return flag;
    }

    
    /**
     * Works like the bundled branch but loads by absolute path; unlike that branch, a failure
     * leaves errorCode unchanged.
     */
    private int loadSoFile(File soFile)
    {
        int flag = 0;
    	try 
    	{
    		if(!isNativeReady())
            {
                System.load(soFile.getAbsolutePath());
                logMessage("PcdnAcc so load success(remote or upgrade)");
                soLoaded = true;

            }
            else 
            {
                logMessage("PcdnAcc so already load");
            }
            flag = startPcdn();	             
        }catch (Throwable t)
        {
            flag = -2;
            logMessage("PcdnAcc SO load error");        
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
        }
        
        return flag;
    }
    
    
    /**
     * Reads the version from the loaded library, so without a library getVersion throws, the error
     * is logged and no check thread starts. Otherwise a new netkit_checkso thread starts at most
     * once per interval and receives the RecheckHandler.
     */
    public void checkUpgrade()
    {
        try
        {
            
            pcdnVersion = PcdnAcc.getVersion();

            logMessage("check,pcdn version:" + pcdnVersion);
            if (allowCheck()){
                new Thread(new SoCheckThread(context, cid, pid, "vod", pcdnVersion, appName, appVersion, deviceModel, handler),"netkit_checkso").start();
            }                    
        }
        catch(Throwable e)
        {
            logMessage("PcdnAcc check upgrade error");
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Active only when the debug property is "1" and a library exists in /data/local/tmp. It
     * returns false without copying when the file in the libs directory has the same CRC32. It
     * returns true after a copy that returns 0, and false when the copy fails or the source is
     * missing. A CRC read error falls through to copying.
     */
    private boolean useLocalVodSo(Context context)
    {
        String enable = PcdnFileUtils.getProperty(context, "debug.pcdn.uselocalvodso");
        if ("1".equals(enable))
        {
            if (localVodSoLoaded)
            {
                logMessage("has load local vod so already");
                return true;
            }
            
            File srcFile = new File("/data/local/tmp/libpcdn_acc.so");
            if (srcFile.exists())
            {
                logMessage(new StringBuilder("use local vod so:").append("enable").toString());
                // Mode 0 is Context.MODE_PRIVATE, so the destination is the same file as soPath,
                // which loadAndStart loads.
                File targetFile = context.getDir("libs", 0);                
                File dstFile = new File(targetFile,  "libpcdn_acc.so");
                if ( dstFile.exists() ) {
					try {
						long srcCrc = computeCrc32(srcFile.getAbsolutePath());
						long dstCrc = computeCrc32(dstFile.getAbsolutePath());
						if(srcCrc == dstCrc) {
		                    logMessage("src so equal to dst so,will not replace file" + ",crc32:" + srcCrc);
							return false;
						}
						else {
		                    logMessage("src so not equal to dst so,will replace so file\n");
						}

					} catch (IOException e) {
						com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
					}
                }
                
                
                
                int ret = PcdnFileUtils.copyFile(dstFile, srcFile);
                logMessage("copy local vod so:"  + ret);
                if (ret == 0)
                {
                    localVodSoLoaded = true;
                    return true;
                }
            }
            else
            {
                logMessage(new StringBuilder("local vod so enable but .so file is missing!").toString());
            }
         }
        logMessage(new StringBuilder("local vod so:").append("disable").toString());
        return false;            
    }
    
    public void setNativeListener(NativeMsgListener listener)
    {
        //真正的native接口注册
        PcdnAcc.setNativeMsgListener(listener);
    }
    
    //升级检查失败或无需升级时，按配置的间隔安排重新检查
    class RecheckHandler extends Handler
    {
        public RecheckHandler(Looper looper)
        {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg)
        {
            // Only codes -1 to -5 schedule a recheck, and only when the stored recheck interval is
            // above 200; all other message codes are ignored.
            if (msg.what >= -5 && msg.what <= -1)
            {
                logMessage("no need upgrade or upgrade failed,errorcode:" + msg.what);

                long timeout = UpgradeStateStore.getRecheckInterval();
                if (timeout > 200)
                {
                    logMessage("will recheck after " + timeout + "seconds");
                    RecheckTask recheck = new RecheckTask();
                    recheck.setDelay(timeout);
                    // Runs on the single-thread executor, so a delayed recheck does not block the
                    // main looper and waits behind earlier rechecks.
                    executor.execute(recheck);
                }
            }
        }
    }

    /**
     * Reads FLAG_DEBUGGABLE from the application info; any exception is logged and treated as not
     * debuggable.
     */
    public static boolean isApkDebuggable(Context context)
    {
        try
        {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }catch (Exception e)
        {
            logMessage("isApkDebuggable error");
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return false;
    }
    
    /**
     * Streams the file in 512 KiB chunks into a CRC32 and returns its 32-bit value as a
     * non-negative long; an empty file yields 0.
     */
    public static long computeCrc32(String filePath) throws IOException {
     	InputStream inputStream = null;
		inputStream = new BufferedInputStream(new FileInputStream(filePath));
     	CRC32 crc = new CRC32();
     	int cnt;
     	byte[] buffer = new byte[512 * 1024];  
		while ((cnt = inputStream.read(buffer)) != -1) {  
		  	crc.update(buffer, 0, cnt);  
		}
		inputStream.close();
	    return crc.getValue();
	}
    
    /**
     * Writes the line to PcdnLogger only for non-debuggable builds. It always passes the line to
     * postFromNative as type 1, which reaches onNativeMessage(msg, "", 1, 0) when a listener is
     * set. Anything thrown along the way goes to logcat.
     */
    public static void logMessage(String msg) {
    	try {
			if (!apkDebuggable) {
				PcdnLogger.info(msg);
			}
			PcdnAcc.postFromNative(msg, "", "", 1, 0);
		} catch (Throwable ex) {
			Log.e("PCDN_TAG", "printTlog get exception:" + ex.toString());
		}
    }
}
