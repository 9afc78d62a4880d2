/*
 * Adjusts picture-quality settings on a vendor TV through a manager class that is looked up by
 * name and called only through reflection. initialize loads that class, gets its singleton through
 * a static getInstance, caches the Method handles for each setting, and opens the shared
 * preferences store. Each public setter follows the same path: on its first call it reads the
 * current device value into a saved field and writes that value to preferences. It then applies
 * the new value through an apply helper. restoreParameters later writes back every saved value and
 * clears it, so a setter call followed by a restore returns the device to its earlier state.
 */
package app.picture;

import android.content.Context;
import android.content.SharedPreferences;

import com.yunos.tv.player.log.SLog;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

import java.lang.reflect.Method;

public class XgimiPqManager extends PqSettingsImpl {

    public static String logTag = "XgimiTVPQSettingsManager";
    /**
     * Loaded by name with Class.forName; if the class is not on the device, initialize logs the
     * error and returns false.
     */
    public static String managerClassName = "com.xgimi.gmpf.api.GmTvManager";

    /**
     * These three fields are filled by initialize and then reused. A non-null class together with
     * a non-null instance is the readiness test used by initialize's result, getTvApiClass and
     * getTvApiInstance.
     */
    public Class managerClass = null;
    public Method getInstanceMethod = null;
    public Object managerInstance = null;

    // set picture mode
    public Method setPictureModeMethod = null;

    /**
     * Each handle stays null if its lookup fails. The matching get or apply wrapper then throws a
     * NullPointerException inside its own try block and returns -1 or false.
     */
    public Method getPictureModeMethod = null;

    public Method setColorTempMethod = null;
    public Method getColorTempMethod = null;

    /**
     * Sharpness, hue, saturation, contrast and brightness each look up their setter and getter in
     * one try block. If the setter lookup throws, the getter line is skipped in that call.
     */
    public Method setSharpnessMethod = null;
    public Method getSharpnessMethod = null;

    public Method setHueMethod = null;
    public Method getHueMethod = null;

    public Method setSaturationMethod = null;
    public Method getSaturationMethod = null;

    public Method setContrastMethod = null;
    public Method getContrastMethod = null;

    public Method setBrightnessMethod = null;
    public Method getBrightnessMethod = null;

    /**
     * These two handles back getNoiseReduction and applyNoiseReduction. resetPqMethod is looked up
     * in initialize but no method here invokes it.
     */
    public Method set3dnrMethod = null;
    public Method get3dnrMethod = null;
    public Method resetPqMethod = null;

    // 用于保存原值
    public Context context = null;
    public SharedPreferences prefs = null;
    /**
     * A value of -1 means no value has been captured yet. The first setter call fills the field
     * and restoreParameters resets it to -1.
     */
    public int savedSharpness = -1;
    public int savedContrast = -1;
    public int savedSaturation = -1;
    public int savedBrightness = -1;
    public int savedHue = -1;
    public int savedColorTemp = -1;
    public int savedNoiseReduction = -1;
    public int savedPictureMode = -1;

    /**
     * Only stores the context; nothing is loaded by reflection until initialize runs.
     */
    public XgimiPqManager(Context context){
        this.context = context;
    }

    @Override
    public boolean initialize(){
        // the vendor TV API is only reachable through reflection
        if(managerClass == null){
            try{
                managerClass = Class.forName(managerClassName);
                // getDeclaredMethod finds only methods declared on the class itself. The
                // NoSuchMethodException branch retries with getMethod, which also finds public
                // inherited methods.
                getInstanceMethod = managerClass.getDeclaredMethod("getInstance");
            }catch (ClassNotFoundException e){
                if(SLog.isEnable()) {
                    SLog.e(logTag, "Cannot Find XGimiPictureManager "+e.getMessage());
                }
                return false;
            }catch (NoSuchMethodException e) {
                try{
                    getInstanceMethod = managerClass.getMethod("getInstance");
                }catch(Exception ex) {
                    if(SLog.isEnable()) {
                        SLog.e(logTag, "Cannot Find XGimiPictureManager getInstance");
                    }
                    return false;
                }
            }
        }

        // invoke(null) calls getInstance as a static method. The result is cached, so later calls
        // to initialize reuse the same instance.
        if(managerInstance == null) {
            try {
                managerInstance = getInstanceMethod.invoke(null);
            } catch (Exception e) {
                if(SLog.isEnable()) {
                    SLog.e(logTag, "Cannot create XGimiPictureManager Instance");
                }
                return false;
            }
        }

        // set picture mode
        try{
            // These lookups run again on every call to initialize, even when the class and
            // instance are already cached.
            setPictureModeMethod = managerClass.getMethod("setPictureMode", int.class, int.class);
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "Method setPictureMode not found ");
        }

        try{
            getPictureModeMethod = managerClass.getMethod("getPictureMode", int.class);
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "Method getPictureMode not found ");
        }

        try{
            setSharpnessMethod = managerClass.getMethod("setSharpness", int.class, int.class);
            getSharpnessMethod = managerClass.getMethod("getSharpness", int.class);
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "Method xgimiSetSharpnessMid not found ");
        }

        try{
            setHueMethod = managerClass.getMethod("setHue", int.class, int.class);
            getHueMethod = managerClass.getMethod("getHue", int.class);
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "Method xgimiSetHueMid not found ");
        }

        try{
            setSaturationMethod = managerClass.getMethod("setSaturation", int.class, int.class);
            getSaturationMethod = managerClass.getMethod("getSaturation", int.class);
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "Method xgimiSetSaturationMid not found ");
        }

        try{
            setContrastMethod = managerClass.getMethod("setContrast", int.class, int.class);
            getContrastMethod = managerClass.getMethod("getContrast", int.class);
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "Method xgimiSetContrastMid not found ");
        }

        try{
            setBrightnessMethod = managerClass.getMethod("setBrightness", int.class, int.class);
            getBrightnessMethod = managerClass.getMethod("getBrightness", int.class);
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "Method xgimiSetBrightnessMid not found ");
        }

        try{
            setColorTempMethod = managerClass.getMethod("setColorTemperature", int.class, int.class);
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "Method setColorTemp not found ");
        }

        try{
            getColorTempMethod = managerClass.getMethod("getColorTemperature", int.class);
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "Method getColorTemp not found ");
        }

        try{
            set3dnrMethod = managerClass.getMethod("set3DNR", int.class, int.class);
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "Method setNoiseReductionMode not found ");
        }

        try{
            get3dnrMethod = managerClass.getMethod("get3DNR", int.class);
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "Method getNoiseReductionMode not found ");
        }

        try{
            resetPqMethod = managerClass.getMethod("resetPqSettings", int.class);
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "Method xgimiResetPictureModeMid not found ");
        }

        // The setters persist only when prefs is non-null. Before initialize has run they still
        // try to change the device, but they write nothing to storage.
        prefs = MMKVPluginHelpUtils.change(context, PQSettingsManager.pqSettingsPrefName, Context.MODE_PRIVATE);

        // The result depends only on the class and the instance. A failed lookup for an individual
        // setting does not make initialize return false.
        if(managerClass != null && managerInstance != null)
            return true;
        else
            return false;
    }

    @Override
    public void restoreParameters(){
        if(SLog.isEnable()){
            SLog.i(logTag, "PQManager to restore parameters");
        }

        // Without an instance nothing is applied and the saved fields keep their values for a
        // later call.
        if(managerInstance == null)
            return;

        // Picture mode is applied first, so the individual settings restored after it are the last
        // values written to the device.
        if(savedPictureMode != -1){
            applyPictureMode(savedPictureMode);
            // The field is cleared whether or not the apply call returned true.
            savedPictureMode = -1;
        }

        if(savedSaturation != -1){
            applySaturation(savedSaturation);
            savedSaturation = -1;
        }

        if(savedSharpness != -1){
            applySharpness(savedSharpness);
            savedSharpness = -1;
        }

        if(savedHue != -1){
            applyHue(savedHue);
            savedHue = -1;
        }

        if(savedContrast != -1){
            applyContrast(savedContrast);
            savedContrast = -1;
        }

        if(savedBrightness != -1){
            applyBrightness(savedBrightness);
            savedBrightness = -1;
        }

        if(savedColorTemp != -1){
            applyColorTemperature(savedColorTemp);
            savedColorTemp = -1;
        }

        if(savedNoiseReduction != -1){
            applyNoiseReduction(savedNoiseReduction);
            savedNoiseReduction = -1;
        }
    }

    @Override
    public Class getTvApiClass(){
        if(managerClass != null && managerInstance != null)
            return managerClass;
        if(initialize()) {
            return managerClass;
        }else {
            return null;
        }
    }

    @Override
    public Object getTvApiInstance(){
        if(managerClass != null && managerInstance != null)
            return managerInstance;
        if(initialize()) {
            return managerInstance;
        }else {
            return null;
        }
    }

    @Override
    public int getUnsupportedIntF(int value) {
        if (SLog.isEnable())
            SLog.i(logTag, "setColorTemperature " + value);
        // Only the first call captures the device value. For example, if the device is at 2 and
        // calls pass 1 and then 0, the field holds 2 throughout.
        if (savedColorTemp == -1)
            savedColorTemp = getColorTemperature();
        if (applyColorTemperature(value)) {
            if (prefs != null)
                prefs.edit().putInt(PQSettingsManager.temperatureKey, savedColorTemp).apply();
            return 0;
        }else
            return -1;

    }
    @Override
    public boolean setUnsupportedToggle(int value) {
        return false;
    }
    @Override
    public int setBacklight(int value) {
        return -1;
    }

    @Override
    public int setContrast(int value) {
        if(SLog.isEnable())
            SLog.i(logTag, "setContrast "+value);

        // If getContrast fails it returns -1, so the field stays unset and the next call tries to
        // read the device again.
        if(savedContrast == -1){
            savedContrast = getContrast();
        }

        if(applyContrast(value)){
            if(prefs!=null)
                prefs.edit().putInt(PQSettingsManager.contrastKey, savedContrast).apply();
            return 0;
        }else
            return -1;
    }

    @Override
    public int getUnsupportedIntN(int value) {
        if(SLog.isEnable())
            SLog.i(logTag, "setHue "+value);

        if(savedHue == -1){
            savedHue = getHue();
        }

        if(applyHue(value)){
            if(prefs!=null)
                prefs.edit().putInt(PQSettingsManager.hueKey, savedHue).apply();
            return 0;
        }else
            return -1;
    }

    @Override
    public int getUnsupportedIntP(int value) {
        return 0;
    }

    @Override
    public boolean setColorTemperatureMode(String value) {
        return false;
    }
    @Override
    public boolean setUnsupportedText(String value) {
        return false;
    }

    @Override
    public int setNoiseReductionMode(String value) {
        return 0;
    }
    @Override
    public int setGammaValue(int value) {
        return 0;
    }

    @Override
    public int getUnsupportedIntR(int value) {
        if(SLog.isEnable())
            SLog.i(logTag, "setNoiseReductionMode "+value);

        if(savedNoiseReduction == -1){
            savedNoiseReduction = getNoiseReduction();
        }

        if(applyNoiseReduction(value)){
            if(prefs!=null)
                prefs.edit().putInt(PQSettingsManager.dnrKey, savedNoiseReduction).apply();
            return 0;
        }else
            return -1;
    }

    @Override
    public boolean setUnsupportedFlagD(int value) {
        return false;
    }
    @Override
    public boolean setUnsupportedFlagE(int value) {
        return false;
    }
    @Override
    public boolean setUnsupportedTextF(String value) {
        return false;
    }
    @Override
    public boolean setUnsupportedFlagH(int value) {
        return false;
    }

    @Override
    public int setPictureMode(String value) {
        return 0;
    }
    @Override
    public boolean setDynamicBacklightMode(int value) {
        return false;
    }

    @Override
    public int getUnsupportedIntS(int value) {
        if(SLog.isEnable())
            SLog.i(logTag, "SetPQMode "+value);

        if(savedPictureMode == -1){
            savedPictureMode = getPictureMode();
        }

        if(applyPictureMode(value)){
            if(prefs!=null)
                prefs.edit().putInt(PQSettingsManager.modeKey, savedPictureMode).apply();
            return 0;
        }else
            return -1;
    }

    @Override
    public boolean setUnsupportedFlagJ(int value) {
        return false;
    }

    @Override
    public boolean setDynamicContrast(int value) {
        return false;
    }

    @Override
    public boolean setEyeProtectionMode(int value) {
        return false;
    }

    @Override
    public int getUnsupportedIntT(int value) {
        if(SLog.isEnable())
            SLog.i(logTag, "setSaturation "+value);

        if(savedSaturation == -1){
            savedSaturation = getSaturation();
        }

        if(applySaturation(value)){
            if(prefs!=null)
                prefs.edit().putInt(PQSettingsManager.saturationKey, savedSaturation).apply();
            return 0;
        }else
            return -1;
    }

    @Override
    public int setSharpness(int value) {
        if(SLog.isEnable())
            SLog.i(logTag, "setSharpness "+value);

        if(savedSharpness == -1){
            savedSharpness = getSharpness();
        }

        if(applySharpness(value)){
            if(prefs!=null)
                prefs.edit().putInt(PQSettingsManager.sharpKey, savedSharpness).apply();
            return 0;
        }else
            return -1;
    }

    @Override
    public int setAudioMode(String value) {
        return 0;
    }

    @Override
    public boolean setUnsupportedFlagO(int value) {
        return false;
    }


    @Override
    public int setBrightness(int value) {
        if(SLog.isEnable())
            SLog.i(logTag, "setBrightness "+value);

        if(savedBrightness == -1){
            savedBrightness = getBrightness();
        }

        if(applyBrightness(value)){
            if(prefs!=null)
                prefs.edit().putInt(PQSettingsManager.brightnessKey, savedBrightness).apply();
            return 0;
        }else
            return -1;
    }

    /**
     * Every vendor getter and setter here receives 0 as its first argument. A result of -1 means
     * the call failed, but it cannot be told apart from a device that truly reports -1.
     */
    public int getSharpness(){
        int value = -1;
        try{
            Object obj = getSharpnessMethod.invoke(managerInstance, 0);
            // If the vendor returns null or a non-Integer, the cast or unboxing throws inside the
            // try block and the method yields -1.
            value = ((Integer)obj).intValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "getXgimiSharpness  failed "+e.getMessage());
            return -1;
        }
        return value;
    }

    /**
     * Returns the vendor setter's Boolean result. Any reflection failure, or an exception thrown
     * by the vendor method itself (wrapped in an InvocationTargetException), yields false.
     */
    public boolean applySharpness(int value){
        try{
            Object obj = setSharpnessMethod.invoke(
                    managerInstance, 0, value);
            // A null or non-Boolean return value throws here and is caught, giving false.
            return ((Boolean)obj).booleanValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "xgimiSetSharpnessMid "+value+" failed "+e.getMessage());
        }
        return false;
    }

    /**
     * Reads the current mode as an int. The setters store this value in savedPictureMode only
     * while that field is -1.
     */
    public final int getPictureMode(){
        int value = -1;
        try{
            Object obj = getPictureModeMethod.invoke(
                    managerInstance, 0);
            value = ((Integer)obj).intValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "getPictureMode failed "+e.getMessage());
            return -1;
        }
        return value;
    }

    /**
     * Applies the mode with the same 0 first argument. restoreParameters also calls this method
     * with the saved original.
     */
    public final boolean applyPictureMode(int mode){
        try{
            Object obj = setPictureModeMethod.invoke(
                    managerInstance, 0, mode);
            return ((Boolean)obj).booleanValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "setPictureMode failed "+e.getMessage());
        }
        return false;
    }

    /**
     * Reads hue through the cached getter and returns -1 on any failure, including a null handle.
     */
    public int getHue(){
        int value = -1;
        try{
            Object obj = getHueMethod.invoke(managerInstance, 0);
            value = ((Integer)obj).intValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "getXgimiHue  failed "+e.getMessage());
            return -1;
        }
        return value;
    }

    /**
     * Applies hue and returns false if the handle is missing or the call throws.
     */
    public boolean applyHue(int value){
        try{
            Object obj = setHueMethod.invoke(
                    managerInstance, 0, value);
            return ((Boolean)obj).booleanValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "xgimiSetHueMid "+value+" failed "+e.getMessage());
        }
        return false;
    }

    /**
     * Reads saturation. The -1 result on failure leaves savedSaturation unset in
     * getUnsupportedIntT.
     */
    public int getSaturation(){
        int value = -1;
        try{
            Object obj = getSaturationMethod.invoke(managerInstance, 0);
            value = ((Integer)obj).intValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "getXgimiSaturation  failed "+e.getMessage());
            return -1;
        }
        return value;
    }

    /**
     * Applies saturation and reports the vendor's Boolean, or false on any exception.
     */
    public boolean applySaturation(int value){
        try{
            Object obj = setSaturationMethod.invoke(
                    managerInstance, 0, value);
            return ((Boolean)obj).booleanValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "setXgimiSaturation "+value+" failed "+e.getMessage());
        }
        return false;
    }

    /**
     * Reads brightness through the cached getter, with -1 on failure.
     */
    public int getBrightness(){
        int value = -1;
        try{
            Object obj = getBrightnessMethod.invoke(managerInstance, 0);
            value = ((Integer)obj).intValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "getXgimiBrightness  failed "+e.getMessage());
            return -1;
        }
        return value;
    }

    /**
     * Applies brightness and returns false when the handle is null or the invocation throws.
     */
    public boolean applyBrightness(int value){
        try{
            Object obj = setBrightnessMethod.invoke(
                    managerInstance, 0, value);
            return ((Boolean)obj).booleanValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "setXgimiBrightness "+value+" failed "+e.getMessage());
        }
        return false;
    }

    /**
     * Reads contrast. A -1 result keeps savedContrast at -1, so the next setContrast call reads
     * the device again.
     */
    public int getContrast(){
        int value = -1;
        try{
            Object obj = getContrastMethod.invoke(managerInstance, 0);
            value = ((Integer)obj).intValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "getXgimiContrast  failed "+e.getMessage());
            return -1;
        }
        return value;
    }

    /**
     * Applies contrast and returns the vendor's Boolean result, or false on any exception.
     */
    public boolean applyContrast(int value){
        try{
            Object obj = setContrastMethod.invoke(
                    managerInstance, 0, value);
            return ((Boolean)obj).booleanValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "setXgimiContrast "+value+" failed "+e.getMessage());
        }
        return false;
    }

    /**
     * Reads colour temperature through the getColorTemperature handle, which is looked up in its
     * own try block, separately from the setter.
     */
    public int getColorTemperature(){
        int value = -1;
        try{
            Object obj = getColorTempMethod.invoke(managerInstance, 0);
            value = ((Integer)obj).intValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "getColorTemp failed "+e.getMessage());
            return -1;
        }
        return value;
    }

    /**
     * Applies colour temperature. Its handle can be present even when the getter lookup failed,
     * because the two lookups are independent.
     */
    public boolean applyColorTemperature(int value){
        try{
            Object obj = setColorTempMethod.invoke(
                    managerInstance, 0, value);
            return ((Boolean)obj).booleanValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "getColorTemp failed "+e.getMessage());
        }
        return false;
    }

    /**
     * Reads the 3DNR value. A -1 result leaves savedNoiseReduction unset, so the next call retries
     * the read.
     */
    public final int getNoiseReduction(){
        int value = -1;
        try{
            Object obj = get3dnrMethod.invoke(managerInstance, 0);
            value = ((Integer)obj).intValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "getNoiseReduction failed "+e.getMessage());
            return -1;
        }
        return value;
    }

    /**
     * Applies the 3DNR value. It is called by getUnsupportedIntR and by restoreParameters, and
     * returns false on any failure.
     */
    public final boolean applyNoiseReduction(int mode){
        try{
            Object obj = set3dnrMethod.invoke(
                    managerInstance, 0, mode);
            return ((Boolean)obj).booleanValue();
        }catch(Exception e){
            if(SLog.isEnable())
                LogProviderAsmProxy.e(logTag, "getNoiseReduction failed "+e.getMessage());
        }
        return false;
    }
}
