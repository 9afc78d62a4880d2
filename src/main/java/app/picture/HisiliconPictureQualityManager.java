/*
 * Drives a vendor TV picture-quality API that it reaches only through reflection, so this class
 * compiles and loads without that API present. initialize resolves the API class, its singleton
 * and two command methods that take a setting code; the picture setters then go through them. On
 * the first change of a setting since the last restore, a setter reads the current device value
 * with the get command, keeps it in a cached field and writes it to preferences, then applies the
 * new value with the set command. restoreParameters writes those cached values back and clears
 * them, and initialize must have succeeded before any setter reaches the device.
 */
package app.picture;

import android.content.Context;
import android.content.SharedPreferences;

import com.yunos.tv.player.log.SLog;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

import java.lang.reflect.Method;

public class HisiliconPictureQualityManager extends PqSettingsImpl {
    /**
     * Setting codes passed as the first argument of both the get and the set command, so one code
     * reads and writes the same setting, e.g. brightness uses 4098 for both; they are public
     * static and not final, so other code can reassign them.
     */
    public static int PQ_PICTURE_MODE = 4096;
    public static int PQ_SHARPNESS = 4105;
    public static int PQ_CONTRAST = 4101;
    public static int PQ_BRIGNESS = 4098;
    public static int PQ_SATURATION = 4102;
    public static int PQ_COLOR_TEMP = 4112;
    public static int PQ_HUE = 4106;
    public static int PQ_NR = 4128;
    public static int PQ_MEMC = 4133;
    public static int PQ_BL=4109;

    /**
     * Reflection handles that initialize fills in and every method shares; while setCommandMethod
     * is null the apply methods make no call and report failure, and while getCommandMethod is
     * null no snapshot is taken.
     */
    public Class managerClass = null;
    public Method fallbackMethod = null;
    public Object managerObject = null;
    public Method getInstanceMethod = null;
    public Method setCommandMethod = null;
    public Method getCommandMethod = null;

    //默认值 -1
    public int cachedPictureMode = -1, cachedSharpness = -1, cachedHue = -1 ,cachedContrast=-1 ,cachedBrightness=-1 ,cachedBacklight=-1 ,cachedSaturation=-1 , cachedMemc=-1 ,cachedLevel=-1,cachedNoiseReduction=-1 , cachedColorTemp=-1, cachedToggle = -1;
    //初始值 null
    public Context context = null;
    /**
     * Preferences store opened in initialize; while it stays null, snapshots are still cached in
     * memory but are not persisted.
     */
    public SharedPreferences preferences = null;

    //构造函数
    public HisiliconPictureQualityManager(Context context){
        // Only stores the context; no reflection runs here, so initialize, or the lazy
        // getTvApiInstance or getTvApiClass, has to run before setters can reach the device.
        this.context = context;
    }

    //初始化TVApi反射对象
    @Override
    public boolean initialize(){
        // The class and getInstance lookups run only while managerClass is null; a missing class
        // or method returns false at once, and a later call tries again.
        if (managerClass == null) {
            try {
                managerClass = Class.forName("com.hisilicon.android.tvapi.HitvManager");
                getInstanceMethod = managerClass.getMethod("getInstance");
            } catch (ClassNotFoundException e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "ClassNotFoundException " + e.getMessage());
                }
                return false;
            } catch (NoSuchMethodException e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "NoSuchMethodException " + e.getMessage());
                }
                return false;
            }
            SLog.i("HisiliconPQSettingManager", "getInstance SUC");
        }
        //获得本对象
        if (managerObject == null) {
            try {
                // getInstance is invoked as a static method, hence the null receiver; any failure,
                // including an exception it throws, leaves managerObject null and returns false,
                // so the next call retries.
                managerObject = getInstanceMethod.invoke(null);                       //反射,初始化字段
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "Cannot create hisiliconTVManagerObj Instance " + e.getMessage());
                }
                return false;
            }
        }

        if (managerClass != null && managerObject != null) {
            // Looks up the set command as (int, int) and the get command as (int); a failure is
            // only logged, initialize still opens preferences and returns true, and a method not
            // found leaves its field as it was (null on a first run), so the matching setters
            // return -1 or false.
            try {
                //反射,excuteCommandSet和excuteCommandGet方法的Method对象
                setCommandMethod = managerClass.getMethod("excuteCommandSet", int.class, int.class);
                getCommandMethod = managerClass.getMethod("excuteCommandGet", int.class);
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "Initialize setSceneMode Failed");
                }
            }
            //本地数据库
            preferences = MMKVPluginHelpUtils.change(context, PQSettingsManager.pqSettingsPrefName, Context.MODE_PRIVATE);   //本地存储数据
        }
        else{
            // Reached when getInstance returned null without throwing; that case also returns
            // false.
            if (SLog.isEnable()) {
                SLog.e("HisiliconPQSettingManager","Initialize failed, hisiliconTVManagerClass " + managerClass + ", hisiliconTVManagerObj " + managerObject);
            }
            return false;
        }

        if (managerClass == null || managerObject == null) {
            return false;
        }

        if (SLog.isEnable()) {
            SLog.i("HisiliconPQSettingManager", "Initialize suc");
        }
        return true;
    }

    //设置亮度
    @Override
    public int setBrightness(int level) {
        if (SLog.isEnable()) {
            SLog.i("HisiliconPQSettingManager", "set setBrightness " + level);
        }
        // Snapshot of the device value before the first change; -1 means nothing captured since
        // the last restore. If the get call throws, the field stays -1 and the next call tries
        // again, and a device value that is itself -1 also reads as not captured.
        if (cachedBrightness == -1) {
            if (getCommandMethod != null) {
                try {
                    // The Integer cast unboxes the reflective result; a null result throws
                    // NullPointerException, which the catch below absorbs like any other failure.
                    cachedBrightness = (Integer) getCommandMethod.invoke(managerObject, PQ_BRIGNESS);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Get PQ_BRIGNESS  :" + cachedBrightness);
                    }
                    if (preferences != null) {
                        // Persists the pre-change value under the shared brightness key;
                        // SharedPreferences.apply writes asynchronously.
                        preferences.edit().putInt(PQSettingsManager.brightnessKey, cachedBrightness).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        SLog.e("HisiliconPQSettingManager", "Get PQ_BRIGNESS invoke failed  :" + e.getMessage());
                    }
                }
            }
        }
        // The new level is applied even when the snapshot failed, and the setter returns the apply
        // result unchanged, e.g. level 60 with a set command returning 0 gives 0.
        return applyBrightness(level);
    }
    //TVApi接口
    public final int applyBrightness(int level) {
        // Returns the device result of the (int, int) set call. If that call throws, the level is
        // cast to short and sent again; that retry's result is only logged and -1 is returned
        // whether it succeeds or throws. With no set method, -1 is returned without any call.
        if (setCommandMethod != null) {
            try {
                int result = (Integer) setCommandMethod.invoke(managerObject, PQ_BRIGNESS, level);
                if (SLog.isEnable()) {
                    SLog.i("HisiliconPQSettingManager", "Set PQ_BRIGNESS integer ret  :" + result);
                }
                return result;
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "Set PQ_BRIGNESS invoke failed  :" + e.getMessage());
                }
                try {
                    // The short cast keeps only the low 16 bits, e.g. 70000 becomes 4464 (70000 -
                    // 65536).
                    int result = (Integer) setCommandMethod.invoke(managerObject, PQ_BRIGNESS, (short) level);
                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.i("HisiliconPQSettingManager", "Set PQ_BRIGNESS short ret  :" + result);
                    }
                    return -1;
                } catch (Exception ex) {
                    return -1;
                }
            }
        }
        return -1;
    }

    //设置对比度
    @Override
    public int setContrast(int level) {
        if (SLog.isEnable()) {
            SLog.i("HisiliconPQSettingManager", "set setContrast " + level);
        }
        // Same one-time snapshot as for brightness, stored under the contrast key.
        if (cachedContrast == -1) {
            if (getCommandMethod != null) {
                try {
                    cachedContrast = (Integer) getCommandMethod.invoke(managerObject, PQ_CONTRAST);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Get PQ_CONTRAST return :" + cachedContrast);
                    }
                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.contrastKey, cachedContrast).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        SLog.e("HisiliconPQSettingManager", "PQ_CONTRAST invoke failed  :" + e.getMessage());
                    }
                }
            }
        }
        return applyContrast(level);
    }

    //TVApi接口
    public final int applyContrast(int level) {
        // Same int-then-short sequence as applyBrightness: only the int call's result is returned,
        // and the short retry always ends in -1.
        if (setCommandMethod != null) {
            try {
                int result = (Integer) setCommandMethod.invoke(managerObject, PQ_CONTRAST, level);
                if (SLog.isEnable()) {
                    SLog.i("HisiliconPQSettingManager", "Set PQ_CONTRAST ret  :" + result);
                }
                return result;
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "Set PQ_CONTRAST invoke failed  :" + e.getMessage());
                }
                try {
                    int result = (Integer) setCommandMethod.invoke(managerObject, PQ_CONTRAST, (short) level);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Set PQ_CONTRAST short ret  :" + result);
                    }
                    return -1;
                } catch (Exception ex) {
                    return -1;
                }
            }
        }
        return -1;
    }


    //设置饱和度
    @Override
    public int getUnsupportedIntT(int level) {
        if (SLog.isEnable()) {
            SLog.i("HisiliconPQSettingManager", "set setSaturation " + level);
        }
        if (cachedSaturation == -1) {
            if (getCommandMethod != null) {
                try {
                    cachedSaturation = (Integer) getCommandMethod.invoke(managerObject, PQ_SATURATION);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Get PQ_SATURATION  :" + cachedSaturation);
                    }
                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.saturationKey, cachedSaturation).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        SLog.e("HisiliconPQSettingManager", "Get PQ_SATURATION invoke failed  :" + e.getMessage());
                    }
                }
            }
        }
        return applySaturation(level);
    }

    //TVApi接口
    public final int applySaturation(int satu) {
        // Returns the int call's device result; after a thrown int call the short retry yields -1
        // in every case.
        if (setCommandMethod != null) {
            try {
                int result = (Integer) setCommandMethod.invoke(managerObject, PQ_SATURATION, satu);
                if (SLog.isEnable()) {
                    SLog.i("HisiliconPQSettingManager", "Set PQ_SATURATION return  :" + result);
                }
                return result;
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "Set PQ_SATURATION invoke failed  :" + e.getMessage());
                }
                try {
                    int result = (Integer) setCommandMethod.invoke(managerObject, PQ_SATURATION, (short) satu);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Set PQ_SATURATION short ret  :" + result);
                    }
                    return -1;
                } catch (Exception ex) {
                    return -1;
                }
            }
        }
        return -1;
    }



    //设置色调
    @Override
    public int getUnsupportedIntN(int level) {
        if (SLog.isEnable()) {
            SLog.i("HisiliconPQSettingManager", "set setHue " + level);
        }
        if (cachedHue == -1) {
            if (getCommandMethod != null) {
                try {
                    cachedHue = (Integer) getCommandMethod.invoke(managerObject, PQ_HUE);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Get PQ_HUE  :" + cachedHue);
                    }
                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.hueKey, cachedHue).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        SLog.e("HisiliconPQSettingManager", "Get PQ_HUE invoke failed  :" + e.getMessage());
                    }
                }
            }
        }
        return applyHue(level);
    }


    //TVApi接口
    public final int applyHue(int hue) {
        // Returns the int call's result for PQ_HUE; the short retry path always gives -1.
        if (setCommandMethod != null) {
            try {
                int result = (Integer) setCommandMethod.invoke(managerObject, PQ_HUE, hue);
                if (SLog.isEnable()) {
                    SLog.i("HisiliconPQSettingManager", "Set PQ_HUE integer ret  :" + result);
                }
                return result;
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "Set PQ_HUE invoke failed  :" + e.getMessage());
                }
                try {
                    int result = (Integer) setCommandMethod.invoke(managerObject, PQ_HUE, (short) hue);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Set PQ_HUE short ret  :" + result);
                    }
                    return -1;
                } catch (Exception ex) {
                    return -1;
                }
            }
        }

        return -1;
    }

    //设置MEMC模式
    @Override
    public boolean isUnsupportedFeature(int feature) {
        if (SLog.isEnable()) {
            SLog.i("HisiliconPQSettingManager", "setMemcMode: " + feature);
        }
        if (cachedMemc == -1) {
            if (getCommandMethod != null) {
                try {
                    cachedMemc = (Integer) getCommandMethod.invoke(managerObject, PQ_MEMC);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Get PQ_MEMC :" + cachedMemc);
                    }
                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.memcKey, cachedMemc).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        SLog.e("HisiliconPQSettingManager", "Get PQ_MEMC invoke failed  :" + e.getMessage());
                    }
                }
            }
        }
        return applyMemc(feature);
    }

    /**
     * Returns true only when the int call returns 0. If the int call throws, it returns true only
     * when the short retry returns 0.
     */
    public final boolean applyMemc(int level) {
        if (setCommandMethod != null) {
            // res starts at 1, so a path on which no call returns a value yields false; e.g. when
            // both calls throw, res stays 1 and the result is false.
            int res = 1;
            try {
                Integer integerRes = (Integer) setCommandMethod.invoke(managerObject, PQ_MEMC, level);
                res = integerRes;
                if (SLog.isEnable()) {
                    SLog.i("HisiliconPQSettingManager", "Set PQ_MEMC return :" + res);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "Set PQ_MEMC invoke failed  :" + e.getMessage());
                }
                try {
                    res = (Integer) setCommandMethod.invoke(managerObject, PQ_MEMC, (short) level);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Set PQ_MEMC short ret  :" + res);
                    }
                } catch (Exception ex) {
                }
                return res == 0;
            }
            if (res == 0) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }


    //设置锐度
    @Override
    public int setSharpness(int level) {
        if (SLog.isEnable()) {
            SLog.i("HisiliconPQSettingManager", "set setSharpness " + level);
        }
        // One-time snapshot of sharpness, persisted under the sharp key before the new level is
        // applied.
        if (cachedSharpness == -1) {
            if (getCommandMethod != null) {
                try {
                    cachedSharpness = (Integer) getCommandMethod.invoke(managerObject, PQ_SHARPNESS);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Get PQ_SHARPNESS : " + cachedSharpness);
                    }
                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.sharpKey, cachedSharpness).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        SLog.e("HisiliconPQSettingManager", "Get PQ_SHARPNESS invoke failed  :" + e.getMessage());
                    }
                }
            }
        }
        return applySharpness(level);
    }

    //TVApi接口
    public final int applySharpness(int sharpness) {
        // The int call's result is returned as is; once it throws, -1 is returned whatever the
        // short retry does.
        if (setCommandMethod != null) {
            try {
                int result = (Integer) setCommandMethod.invoke(managerObject, PQ_SHARPNESS, sharpness);
                if (SLog.isEnable()) {
                    SLog.i("HisiliconPQSettingManager", "Set PQ_SHARPNESS return :" + result);
                }
                return result;
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "Set PQ_SHARPNESS invoke failed  :" + e.getMessage());
                }
                try {
                    int result = (Integer) setCommandMethod.invoke(managerObject, PQ_SHARPNESS, (short) sharpness);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Set PQ_SHARPNESS short return  :" + result);
                    }
                    return -1;
                } catch (Exception ex) {
                    return -1;
                }
            }
        }
        return -1;
    }

    //设置背光
    @Override
    public int setBacklight(int value) {
        SLog.i("HisiliconPQSettingManager", "set setBackLight " + value);
        // Backlight snapshot under the backlight key, taken once until restoreParameters clears
        // it.
        if (cachedBacklight == -1) {
            if (getCommandMethod != null) {
                try {
                    cachedBacklight = (Integer) getCommandMethod.invoke(managerObject, PQ_BL);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Get PQ_BL  :" + cachedBacklight);
                    }
                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.backlightKey, cachedBacklight).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        SLog.e("HisiliconPQSettingManager", "Get PQ_BL invoke failed  :" + e.getMessage());
                    }
                }
            }
        }
        return applyBacklight(value);
    }

    //TVApi接口
    public final int applyBacklight(int level) {
        if (setCommandMethod != null) {
            try {
                // intValue() does the same unboxing as the plain casts in the other apply methods.
                int result = ((Integer) setCommandMethod.invoke(managerObject, PQ_BL, level)).intValue();
                if (SLog.isEnable()) {
                    SLog.i("HisiliconPQSettingManager", "Set PQ_BL integer ret  :" + result);
                }
                return result;
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "Set PQ_BL invoke failed  :" + e.getMessage());
                }
                try {
                    int result = ((Integer) setCommandMethod.invoke(managerObject, PQ_BL, (short) level)).intValue();
                    if (SLog.isEnable()) {
                        SLog.e("HisiliconPQSettingManager", "Set PQ_BL short ret  :" + result);
                    }
                    return -1;
                } catch (Exception ex) {
                    return -1;
                }
            }
        }
        return -1;
    }

    //设置降噪
    @Override
    public int getUnsupportedIntR(int level) {
        if (SLog.isEnable()) {
            SLog.i("HisiliconPQSettingManager", "set setNoiseReductionMode " + level);
        }
        // One-time noise-reduction snapshot, persisted under the dnr key.
        if (cachedNoiseReduction == -1) {
            if (getCommandMethod != null) {
                try {
                    cachedNoiseReduction = (Integer) getCommandMethod.invoke(managerObject, PQ_NR);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Get PQ_NR :" + cachedNoiseReduction);
                    }
                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.dnrKey, cachedNoiseReduction).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        SLog.e("HisiliconPQSettingManager", "Get PQ_NR invoke failed  :" + e.getMessage());
                    }
                }
            }
        }
        // Maps applyNoiseReduction's boolean to 0 or -1, e.g. a device return of 2 gives false and
        // so -1; when no set method exists, 0 is returned without calling it.
        if (setCommandMethod != null) {
            return applyNoiseReduction(level) ? 0 : -1;
        }
        return 0;
    }
    public final boolean applyNoiseReduction(int level) {
        if (setCommandMethod != null) {
            // Returns true only when the int call returns 0; once the int call throws, false is
            // returned even if the short retry gives 0.
            int res = 1;
            try {
                Integer integerRes = (Integer) setCommandMethod.invoke(managerObject, PQ_NR,level);
                res = integerRes;
                if (SLog.isEnable()) {
                    SLog.i("HisiliconPQSettingManager", "Set PQ_NR return :" + res);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "Set PQ_NR invoke failed  :" + e.getMessage());
                }
                try {
                    res = (Integer) setCommandMethod.invoke(managerObject, PQ_NR,(short)level);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Set PQ_NR short ret  :" + res);
                    }
                } catch (Exception ex) {
                }
                return false;
            }
            if (res == 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    //色温
    public int setColorTemperatureMode(int level) {
        if (SLog.isEnable()) {
            SLog.i("HisiliconPQSettingManager", "set setColorTemperatureMode " + level);
        }
        if (cachedColorTemp == -1) {
            if (getCommandMethod != null) {
                try {
                    cachedColorTemp = (Integer) getCommandMethod.invoke(managerObject, PQ_COLOR_TEMP);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Get PQ_COLOR_TEMP :" + cachedColorTemp);
                    }
                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.temperatureKey, cachedColorTemp).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        SLog.e("HisiliconPQSettingManager", "Get PQ_COLOR_TEMP invoke failed  :" + e.getMessage());
                    }
                }
            }
        }
        return applyColorTemperature(level) ? 0 : -1;
    }
    // 整型调用成功即视为设置成功
    public final boolean applyColorTemperature(int level) {
        if (setCommandMethod != null) {
            // The int call's return code is logged but not tested, so a call that does not throw
            // gives true, e.g. a return of 5 still yields true; the short retry path always gives
            // false.
            int res = 1;
            try {
                Integer integerRes = (Integer) setCommandMethod.invoke(managerObject, PQ_COLOR_TEMP,level);
                res = integerRes;
                if (SLog.isEnable()) {
                    SLog.i("HisiliconPQSettingManager", "Set PQ_COLOR_TEMP return :" + res);
                }
                return true;
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "Set PQ_COLOR_TEMP invoke failed  :" + e.getMessage());
                }
                try {
                    res = (Integer) setCommandMethod.invoke(managerObject, PQ_COLOR_TEMP,(short)level);
                    if (SLog.isEnable()) {
                        SLog.i("HisiliconPQSettingManager", "Set PQ_COLOR_TEMP short ret  :" + res);
                    }
                } catch (Exception ex) {
                }
                return false;
            }
        }
        return false;
    }


    //设置图像模式
    @Override
    public int getUnsupportedIntS(int pictureMode) {
        if (SLog.isEnable()) {
            SLog.i("HisiliconPQSettingManager", "SetPQMode " + pictureMode);
        }

        // Like the other setters, this captures the mode only on the first call after a restore.
        // restoreParameters therefore puts back the mode as it was before the first change.
        if (cachedPictureMode == -1 && getCommandMethod != null) {
            try {
                this.cachedPictureMode = (Integer) getCommandMethod.invoke(managerObject, PQ_PICTURE_MODE);
                if (SLog.isEnable()) {
                    SLog.i("HisiliconPQSettingManager", "Get PQ_PICTURE_MODE : " + cachedPictureMode);
                }
                if (preferences != null) {
                    preferences.edit().putInt(PQSettingsManager.modeKey, cachedPictureMode).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "Get PQ_PICTURE_MODE invoke Failed : " + e.getMessage());
                }
            }
        }
        // The apply result is discarded; the method returns 0 even when no set method exists.
        applyPictureMode(pictureMode);
        return 0;
    }
    public final boolean applyPictureMode(int pictureMode) {
        if (setCommandMethod != null) {
            // Only an int call returning 0 gives true. If the int call throws, a short retry that
            // returns gives false at once, and one that throws falls through with res still 1,
            // also false.
            int res = 1;
            try {
                Integer integerRes = (Integer) setCommandMethod.invoke(managerObject,PQ_PICTURE_MODE,pictureMode);
                res = integerRes;
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "Set PQ_PICTURE_MODE return : " + res);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("HisiliconPQSettingManager", "Set PQ_PICTURE_MODE invoke integer Failed : " + e.getMessage());
                }
                try {
                    res = (Integer) setCommandMethod.invoke(managerObject,PQ_PICTURE_MODE,(short)pictureMode);
                    if (SLog.isEnable()){
                        SLog.e("HisiliconPQSettingManager", "Set PQ_PICTURE_MODE short return : " + res);
                    }
                    return false;
                } catch (Exception ex) {
                }
            }
            if (res == 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


     /**
      * From here on, every override except getTvApiInstance, restoreParameters and getTvApiClass
      * makes no device call and returns a constant.
      */
     @Override

    public int setGammaValue(int i) {
        return -1;
    }

    @Override
    public boolean setUnsupportedFlagE(int i) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagD(int i) {
        return false;
    }

    /**
     * Returns 0, where the boolean stubs report false.
     */
    @Override
    public int setAudioMode(String s) {
        return 0;
    }

    @Override
    public boolean setUnsupportedToggle(int i) {
        return false;
    }

    @Override
    public boolean setColorTemperatureMode(String s) {
        return false;
    }

    @Override
    public boolean setUnsupportedText(String s) {
        return false;
    }

    /**
     * Returns -1, while setPictureMode(String) below returns 0.
     */
    @Override
    public int setNoiseReductionMode(String s) {
        return -1;
    }

    @Override
    public int setPictureMode(String s) {
        return 0;
    }

    /**
     * Lazily runs initialize when either handle is missing and returns null if it fails; a
     * non-null result does not imply the command methods were found, since initialize can succeed
     * without them.
     */
    @Override
    public Object getTvApiInstance() {
        if ((managerClass == null) || (managerObject == null)) {
            if (!initialize()) {
                return null;
            }
        }
        return managerObject;
    }

    @Override
    public boolean setDynamicBacklightMode(int mode) {
        return false;
    }

    /**
     * restoreParameters also calls this for cachedLevel, so that restore step makes no device
     * call.
     */
    @Override
    public boolean setUnsupportedFlagH(int i) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagO(int i) {
        return false;
    }

    @Override
    public boolean setEyeProtectionMode(int i) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagJ(int i) {
        return false;
    }

    @Override
    public boolean setUnsupportedTextF(String s) {
        return false;
    }

    @Override
    public boolean setDynamicContrast(int i) {
        return false;
    }

    /**
     * Returns 0 without using its argument.
     */
    @Override
    public int getUnsupportedIntP(int hue) {
        return 0;
    }

    /**
     * Writes each captured value back through the apply methods, ignoring their results, and
     * resets each field to -1 so the next setter call takes a fresh snapshot; the order is
     * sharpness, MEMC, picture mode, hue, contrast, brightness, backlight, saturation, then noise
     * reduction and color temperature.
     */
    @Override
    public void restoreParameters() {
        if (SLog.isEnable()) {
            SLog.i("HisiliconPQSettingManager", "PQManager to restore parameters");
        }
        // Without the API instance nothing is restored, and the cached values are kept for a later
        // call.
        if (managerObject == null) {
            return;
        }
        if (cachedSharpness != -1) {
            applySharpness(cachedSharpness);
            cachedSharpness = -1;
        }
        if (cachedMemc != -1) {
            applyMemc(cachedMemc);
            cachedMemc = -1;
        }
        if (cachedPictureMode != -1) {
            applyPictureMode(cachedPictureMode);
            cachedPictureMode = -1;
        }
        if (cachedHue != -1) {
            applyHue(cachedHue);
            cachedHue = -1;
        }
        if (cachedContrast != -1) {
            applyContrast(cachedContrast);
            cachedContrast = -1;
        }
        if (cachedBrightness != -1) {
            applyBrightness(cachedBrightness);
            cachedBrightness = -1;
        }
        if (cachedBacklight != -1) {
            applyBacklight(cachedBacklight);
            cachedBacklight = -1;
        }
        if (cachedSaturation != -1) {
            applySaturation(cachedSaturation);
            cachedSaturation = -1;
        }
        // cachedLevel is handed to setUnsupportedFlagH, which returns false without touching the
        // device; the field is still reset.
        if (cachedLevel != -1) {
            setUnsupportedFlagH(cachedLevel);
            cachedLevel = -1;
        }
        if (cachedNoiseReduction != -1) {
            applyNoiseReduction(cachedNoiseReduction);
            cachedNoiseReduction = -1;
        }
        if (cachedColorTemp != -1) {
            applyColorTemperature(cachedColorTemp);
            cachedColorTemp = -1;
        }
    }
    /**
     * Same lazy initialization as getTvApiInstance; returns the API class only once the singleton
     * has also been obtained.
     */
    @Override
    public Class getTvApiClass() {
        if ((managerClass == null) || (managerObject == null)) {
            if (!initialize()) {
                return null;
            }
        }
        return managerClass;
    }


}
