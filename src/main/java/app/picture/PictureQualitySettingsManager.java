/*
 * Changes picture and sound settings on the TV platform by calling PqManager and EqManager through
 * reflection. initialize() looks up these classes once and caches each instance and Method in a
 * field. Most setters read the current platform value on the first change of a setting and keep it
 * in a field, where -1 or an empty string means nothing is saved, and also write it to
 * preferences. They then hand the new value to an apply method that invokes the platform setter.
 * restoreParameters() replays each saved value and clears its field, so the next change saves a
 * fresh original. initialize() has to run before the setters, because until then the Method fields
 * are null and the setters apply nothing.
 */
package app.picture;

import android.content.Context;
import android.content.SharedPreferences;

import com.yunos.tv.player.log.SLog;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

import java.lang.reflect.Method;

/**
 * Drives the platform PqManager and EqManager through reflection. The first change of a setting
 * keeps its previous value so that restoreParameters() can put it back.
 */
public class PictureQualitySettingsManager extends PqSettingsImpl {
    /**
     * This is public and not final, and initialize() reads it at lookup time, so a changed value
     * only takes effect before the first successful lookup.
     */
    public static String eqManagerClassName = "com.stv.settingadapter.EqManager";
    public static String audioModeClassName = "com.stv.settingadapter.AudioMode";
    /**
     * While this is null, initialize() repeats the class lookup. Once set, later calls skip
     * straight to creating the instance.
     */
    public Class pqManagerClass = null;
    /**
     * This comes from the static getInstance(Context). getTvApiClass() and getTvApiInstance()
     * treat null here as not yet initialized.
     */
    public Object pqManager = null;
    public Method getInstanceMethod = null;
    public Class eqManagerClass = null;
    public Method eqGetInstanceMethod = null;
    /**
     * This stays null when the EqManager lookup fails. The audio methods then throw inside their
     * try blocks and report failure.
     */
    public Object eqManager = null;
    public Class audioModeClass = null;
    /**
     * The single parameter is a constant of the AudioMode enum, which applyAudioMode() finds by
     * name.
     */
    public Method setAudioModeMethod = null;
    public Method getAudioModeMethod = null;
    public Method setPictureModeMethod = null;
    public Method getPictureModeMethod = null;
    public Method setSharpnessMethod = null;
    public Method getSharpnessMethod = null;
    public Method setContrastMethod = null;
    public Method setSaturationMethod = null;
    public Method setColorTemperatureMethod = null;
    public Method setBacklightMethod = null;
    public Method setBrightnessMethod = null;
    public Method getBrightnessMethod = null;
    public Method getContrastMethod = null;
    public Method getSaturationMethod = null;
    public Method getColorTemperatureMethod = null;
    public Method getBacklightMethod = null;
    public Method enableDynamicContrastMethod = null;
    public Method getCurrentDynamicContrastMethod = null;
    public Method setNoiseReductionMethod = null;
    public Method getNoiseReductionMethod = null;
    public Method setDynamicBacklightMethod = null;
    public Method getDynamicBacklightMethod = null;
    public Method resetPqMethod = null;
    /**
     * Each saved original holds -1 until the first change of its setting and goes back to -1 in
     * restoreParameters(). A platform value of -1 therefore counts as nothing saved.
     */
    public int pictureModeValue = -1;
    public int sharpnessValue = -1;
    public int contrastValue = -1;
    public int backlightValue = -1;
    public int saturationValue = -1;
    public int noiseReductionValue = -1;
    public int colorTemperatureValue = -1;
    public int dynamicContrastValue = -1;
    /**
     * The dynamic backlight setters re-read this on every call, not only the first, so it holds
     * the state from just before the latest change.
     */
    public boolean dynamicBacklightEnabled = false;
    /**
     * A successful applyDynamicBacklight() sets this and restoreParameters() clears it. Only while
     * it is set does restore write dynamicBacklightEnabled back.
     */
    public boolean dynamicBacklightDirty = false;
    /**
     * An empty string means no mode is saved. A failed read from getAudioModeName() also yields an
     * empty string, so the next setAudioMode() call reads again.
     */
    public String savedAudioMode = "";
    public int brightnessValue = -1;

    public Context context = null;
    /**
     * This stays null until initialize() reaches its lookup section. Until then the setters keep
     * the saved value only in memory.
     */
    public SharedPreferences preferences = null;

    /**
     * Only the context is stored here, so nothing is looked up until initialize() or a getTvApi
     * call runs.
     */
    public PictureQualitySettingsManager(Context context) {
        this.context = context;
    }

    /**
     * Success means the invoke did not throw; whatever the platform setter returns is ignored,
     * unlike in applySaturation().
     */
    public final boolean applyPictureMode(int value){
        if (setPictureModeMethod == null){
            return false;
        }
        try {
            setPictureModeMethod.invoke(pqManager, value);
            return true;
        } catch (Exception e) {
            if (SLog.isEnable())
                LogProviderAsmProxy.e("LetvPQSettingsManager", "letvSetPictureMode invoke Failed : " + e.getMessage());
        }
        return false;
    }

    /**
     * The result follows the int convention of 0 for success and -1 otherwise. A null or false
     * Boolean from the platform gives -1, and so does a non-Boolean result, because its cast
     * throws and is caught.
     */
    public final int applySaturation(int value) {
        if (setSaturationMethod != null){
            try{
                Boolean flag = (Boolean)setSaturationMethod.invoke(pqManager, value);
                return (flag != null && flag) ? 0 : -1;
            }catch (Exception e){
                LogProviderAsmProxy.e("LetvPQSettingsManager", "setSaturation invoke failed  :" + e.getMessage());
            }
        }
        return -1;
    }

    public final int applySharpness(int value){
        if(setSharpnessMethod != null){
            try{
                Boolean flag = (Boolean) setSharpnessMethod.invoke(pqManager, value);
                SLog.i("LetvPQSettingsManager", "To Reflection set sharpness: "+ value + ", return "+flag);
                return (flag != null && flag) ? 0 : -1;
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "setSharpness invoke failed  :" + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * setNoiseReductionMode() calls this both for new values and, through restoreParameters(), for
     * the saved original.
     */
    public final boolean applyNoiseReduction(int value) {
        if (setNoiseReductionMethod == null){
            return false;
        }
        try {
            // The result is true only when the call does not throw.
            setNoiseReductionMethod.invoke(pqManager, value);
            return true;
        } catch (Exception e) {
            if (SLog.isEnable())
                LogProviderAsmProxy.e("LetvPQSettingsManager", "letvSetNoiseReductionModeMid invoke failed  :" + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean initialize() {
        // getDeclaredMethod() sees only methods declared on PqManager itself. The
        // NoSuchMethodException branch then retries with getMethod(), which also finds public
        // inherited methods.
        if (pqManagerClass == null) {
            try {
                pqManagerClass = Class.forName("com.stv.settingadapter.PqManager");
                getInstanceMethod = pqManagerClass.getDeclaredMethod("getInstance", Context.class);
            } catch (ClassNotFoundException e) {
                if (SLog.isEnable())
                    SLog.e("LetvPQSettingsManager", "Cannot Find LETVPictureManager " + e.getMessage());
                return false;
            } catch (NoSuchMethodException e) {
                try {
                    getInstanceMethod = pqManagerClass.getMethod("getInstance", Context.class);
                } catch (Exception ex) {
                    if (SLog.isEnable())
                        SLog.e("LetvPQSettingsManager", "Cannot Find LETVPictureManager getInstance " + ex.getMessage());
                    return false;
                }
            }
            // A failure in this EqManager and AudioMode block is logged but does not stop
            // initialization, so picture settings keep working without audio.
            try{
                eqManagerClass  = Class.forName(eqManagerClassName);
                eqGetInstanceMethod = eqManagerClass.getMethod("getInstance", Context.class);
                eqManager = eqGetInstanceMethod.invoke(null, this.context);
                audioModeClass = Class.forName(audioModeClassName);
            }catch (Exception e){
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "cannot not found " + eqManagerClassName + ", " + e.getMessage());
            }
        }
        // getInstance is invoked with a null receiver as a static method. If it throws,
        // pqManagerClass stays set, so the next call to initialize() retries only this step.
        if (pqManager == null) {
            try {
                pqManager = getInstanceMethod.invoke(null, context);
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "Cannot create LETVPictureManager Instance " + e.getMessage());
                return false;
            }
        }
        if (pqManagerClass != null && pqManager != null) {
            // Each setter and getter pair is looked up in its own try block, so a missing pair
            // does not stop the lookups after it. If the setter is found but the getter is not,
            // the setter stays set and the setting changes without a saved original.
            try {
                setPictureModeMethod = pqManagerClass.getMethod("setPictureMode", int.class);
                getPictureModeMethod = pqManagerClass.getMethod("getPictureMode");
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "Initialize setSceneMode Failed");
            }
            try {
                setSharpnessMethod = pqManagerClass.getMethod("setSharpness", int.class);
                getSharpnessMethod = pqManagerClass.getMethod("getSharpness");
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "Initialize setSharpness Failed");
            }
            try {
                setBrightnessMethod = pqManagerClass.getMethod("setBrightness", int.class);
                getBrightnessMethod = pqManagerClass.getMethod("getBrightness");
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "Initialize setBrightness Failed");
            }
            try {
                setSaturationMethod = pqManagerClass.getMethod("setSaturation", int.class);
                getSaturationMethod = pqManagerClass.getMethod("getSaturation");
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "Initialize letvSetSaturation Failed");
            }
            try {
                setContrastMethod = pqManagerClass.getMethod("setContrast", int.class);
                getContrastMethod = pqManagerClass.getMethod("getContrast");
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "Initialize setContrast Failed");
            }
            try {
                setBacklightMethod = pqManagerClass.getMethod("setBacklight", int.class);
                getBacklightMethod = pqManagerClass.getMethod("getBacklight");
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "Initialize setBacklight Failed");
            }
            try {
                setColorTemperatureMethod = pqManagerClass.getMethod("setColorTemperature", int.class);
                getColorTemperatureMethod = pqManagerClass.getMethod("getColorTemperature");
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "Initialize setColorTemperature Failed");
            }
            try {
                enableDynamicContrastMethod = pqManagerClass.getMethod("enableDynamicContrast", boolean.class);
                getCurrentDynamicContrastMethod = pqManagerClass.getMethod("getCurrentDynamicContrast");
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "Initialize setDynamicContrastEnable not found ");
            }
            try {
                setNoiseReductionMethod = pqManagerClass.getMethod("setNoiseReduction", int.class);
                getNoiseReductionMethod = pqManagerClass.getMethod("getNoiseReduction");
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "Initialize setNoiseReductionMode not found ");
            }
            try {
                setDynamicBacklightMethod = pqManagerClass.getMethod("setDynamicBacklight", boolean.class);
                getDynamicBacklightMethod = pqManagerClass.getMethod("getDynamicBacklight");
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "Initialize setDynamicBacklight not found ");
            }
            try{
                // resetPqMethod is only looked up here; no method in this class invokes it.
                resetPqMethod = pqManagerClass.getMethod("resetPQ", int.class);
            }catch (Exception e){
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "Initialize resetPicture not found ");
            }
            try{
                // When the EqManager block above failed, eqManagerClass is null and this throws,
                // which leaves both audio methods null.
                setAudioModeMethod = eqManagerClass.getMethod("setAudioMode", audioModeClass);
                getAudioModeMethod = eqManagerClass.getMethod("getAudioMode");
            }catch (Exception e){
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "Letv get Method setAudioMode failed");
            }

            // This runs on every initialize() call that reaches here, replacing the previous
            // preferences object.
            preferences = MMKVPluginHelpUtils.change(context, PQSettingsManager.pqSettingsPrefName, Context.MODE_PRIVATE);
            if (pqManagerClass == null || pqManager == null) {
                return false;
            }
            return true;
        } else return false;
    }

    @Override
    public Class getTvApiClass() {
        if (pqManagerClass == null || pqManager == null){
            if (initialize() == false) {
               return null;
            }
        }
        return pqManagerClass;
    }

    @Override
    public Object getTvApiInstance() {
        if (pqManagerClass == null || pqManager == null){
            if (initialize() == false){
                return null;
            }
        }
        return pqManager;
    }

    @Override
    public int setPictureMode(int mode) {
        if (SLog.isEnable())
            SLog.i("LetvPQSettingsManager", "SetPQMode " + mode);
        if (pictureModeValue == -1 && getPictureModeMethod != null) {
            try {
                // The current mode is read only until one is saved, so a later restore returns to
                // the mode from before the first change.
                pictureModeValue = (int) getPictureModeMethod.invoke(pqManager);
                // The original is written under PQSettingsManager.modeKey as well as kept in
                // pictureModeValue, so it is also available outside this object.
                if (preferences != null){
                    preferences.edit().putInt(PQSettingsManager.modeKey, pictureModeValue).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "letvGetPictureMode invoke Failed : " + e.getMessage());
            }
        }
        // The boolean from applyPictureMode() is mapped to the int convention: true gives 0 and
        // false gives -1.
        if (applyPictureMode(mode)) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * The current temperature is read only until one is saved, so the saved value is the one from
     * before the first change.
     */
    public int setColorTemperatureMode(int value) {
        if (SLog.isEnable())
            SLog.i("LetvPQSettingsManager", "set setColorTemperatureMode " + value);
        if (colorTemperatureValue == -1 && getColorTemperatureMethod != null) {
            try {
                colorTemperatureValue = (int) getColorTemperatureMethod.invoke(pqManager);
                if (preferences != null){
                    preferences.edit().putInt(PQSettingsManager.temperatureKey, colorTemperatureValue).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "letvGetColorTemparetureMode invoke failed  :" + e.getMessage());
            }
        }
        // As with the picture mode, the boolean from the apply call is turned into 0 or -1.
        if (applyColorTemperature(value)) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public int setSaturation(int mode) {
        if (SLog.isEnable())
            SLog.i("LetvPQSettingsManager", "set setSaturation " + mode);
        // For example, with the platform at 50, setSaturation(60) saves 50 and applies 60. A later
        // setSaturation(70) keeps 50 saved, so restoreParameters() returns the platform to 50.
        if (saturationValue == -1 && getSaturationMethod != null) {
            try {
                // The (int) cast unboxes the Object result. A null or non-Integer result throws
                // and is caught, which leaves the field at -1 so the next call tries to save
                // again.
                saturationValue = (int) getSaturationMethod.invoke(pqManager);
                if (preferences != null){
                    preferences.edit().putInt(PQSettingsManager.saturationKey, saturationValue).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "letvGetColorSaturationGain invoke failed  :" + e.getMessage());
            }
        }
        return applySaturation(mode);
    }

    @Override
    public int setContrast(int value) {
        if (SLog.isEnable())
            SLog.i("LetvPQSettingsManager", "set setContrast " + value);
        // This follows the same first-change rule as saturation, using the contrast getter and
        // PQSettingsManager.contrastKey.
        if (contrastValue == -1 && getContrastMethod != null) {
            try {
                contrastValue = (int) getContrastMethod.invoke(pqManager);
                if (preferences != null){
                    preferences.edit().putInt(PQSettingsManager.contrastKey, contrastValue).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "letvGetContrast invoke failed  :" + e.getMessage());
            }
        }
        return applyContrast(value);
    }

    @Override
    public int setSharpness(int value) {
        if (SLog.isEnable())
            SLog.i("LetvPQSettingsManager", "set setSharpness " + value);
        // This follows the same first-change rule as the other settings; the sharpness original
        // goes under PQSettingsManager.sharpKey.
        if (sharpnessValue == -1 && getSharpnessMethod != null){
            try {
                sharpnessValue = (int) getSharpnessMethod.invoke(pqManager);
                if (preferences != null){
                    preferences.edit().putInt(PQSettingsManager.sharpKey, sharpnessValue).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "letvGetSharpness invoke failed  :" + e.getMessage());
            }
        }
        return applySharpness(value);
    }

    @Override
    public int setBacklight(int value) {
        if (SLog.isEnable())
            SLog.i("LetvPQSettingsManager", "set setBackLight " + value);
        // The backlight original is saved once and kept until restoreParameters() clears it.
        if (backlightValue == -1 && getBacklightMethod != null){
            try {
                backlightValue = (int) getBacklightMethod.invoke(pqManager);
                if (preferences != null){
                    preferences.edit().putInt(PQSettingsManager.backlightKey, backlightValue).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "letvGetBacklight invoke failed  :" + e.getMessage());
            }
        }
        return applyBacklight(value);
    }

    @Override
    public int setBrightness(int value) {
        if(SLog.isEnable())
            SLog.i("LetvPQSettingsManager", "set setBrightness " + value);
        // The getter method is not checked here, because getBrightness() returns -1 on any
        // failure. In that case -1 is written to preferences, and the field stays at -1 so the
        // next call reads again.
        if (brightnessValue == -1){
            brightnessValue = getBrightness();
            if (preferences != null){
                preferences.edit().putInt(PQSettingsManager.brightnessKey, brightnessValue).apply();
            }
        }
        return applyBrightness(value);
    }

    @Override
    public int setNoiseReductionMode(int value) {
        if (SLog.isEnable())
            SLog.i("LetvPQSettingsManager", "set setNoiseReductionMode " + value);
        // Read only until a value is saved, so the saved value is the one from before the first
        // change.
        if (noiseReductionValue == -1 && getNoiseReductionMethod != null) {
            try {
                noiseReductionValue = (int) getNoiseReductionMethod.invoke(pqManager);
                if (preferences != null){
                    preferences.edit().putInt(PQSettingsManager.dnrKey, noiseReductionValue).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "letvGetNoiseReductionModeMid invoke failed  :" + e.getMessage());
            }
        }
        // When no setter was found, this returns 0 even though nothing is applied. Only a setter
        // that throws makes the result -1.
        if (setNoiseReductionMethod != null && !applyNoiseReduction(value)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean setDynamicContrast(int value) {
        // Read only until a value is saved; the value is restored through applyDynamicContrast().
        if (dynamicContrastValue == -1 && getCurrentDynamicContrastMethod != null) {
            try {
                dynamicContrastValue = (int) getCurrentDynamicContrastMethod.invoke(pqManager);
                if (preferences != null){
                    preferences.edit().putInt(PQSettingsManager.dynamicContrastKey, dynamicContrastValue).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "letvGetDynamicContrastEnableMid invoke failed " + e.getMessage());
            }
        }
        return applyDynamicContrast(value);
    }

    @Override
    public boolean setDynamicBacklightMode(int enabled) {
        if (SLog.isEnable())
            SLog.i("LetvPQSettingsManager", "setDynamicBacklightControlByPicture " + enabled);
        // Unlike the int settings, this read happens on every call and is stored as 1 or 0. A
        // failed read keeps the previous dynamicBacklightEnabled.
        if (getDynamicBacklightMethod != null){
            try {
                dynamicBacklightEnabled = (boolean) getDynamicBacklightMethod.invoke(pqManager);
                if (preferences != null){
                    preferences.edit().putInt(PQSettingsManager.dynamicBacklightKey, dynamicBacklightEnabled ? 1 : 0).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "letvGetDynamicBacklightControlByPictureEnabledMid invoke failed " + e.getMessage());
            }
        }
        // Only 1 enables dynamic backlight; 0, 2 or any other value disables it.
        return applyDynamicBacklight((enabled == 1));
    }

    @Override
    public boolean setAutoBacklightAdjustByEnvironment(int enabled){
        if (SLog.isEnable())
            SLog.i("LetvPQSettingsManager", "setAutoBacklightAdjustByEnvironment " + enabled);
        // The current dynamic backlight state is read and saved the same way as in
        // setDynamicBacklightMode().
        if (getDynamicBacklightMethod != null){
            try {
                dynamicBacklightEnabled = (boolean) getDynamicBacklightMethod.invoke(pqManager);
                if (preferences != null){
                    preferences.edit().putInt(PQSettingsManager.dynamicBacklightKey, dynamicBacklightEnabled ? 1 : 0).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "letvGetDynamicBacklightControlByPictureEnabledMid invoke failed " + e.getMessage());
            }
        }
        // applyEnvironmentBacklight() returns false without any platform call. This method
        // therefore changes nothing and never sets dynamicBacklightDirty.
        return applyEnvironmentBacklight((enabled == 1));
    }

    @Override
    public int setAudioMode(String mode) {
        if (SLog.isEnable())
            SLog.i("LetvPQSettingsManager", "setAudioMode " + mode);
        // Only the first change saves the current mode, as a display name such as "Movie" rather
        // than as an AudioMode constant.
        if (savedAudioMode == ""){
            savedAudioMode = getAudioModeName();
            if (preferences != null){
                // Stores the mode read from the platform, which savedAudioMode also keeps for
                // restoreParameters().
                preferences.edit().putString(PQSettingsManager.audioModeKey, savedAudioMode).apply();
            }
        }
        // The boolean from applyAudioMode() becomes 0 for success and -1 for failure.
        return applyAudioMode(mode) ? 0 : -1;

    }

    @Override
    public void restoreParameters() {
        if (SLog.isEnable())
            SLog.i("LetvPQSettingsManager", "PQManager to restore parameters");
        // Each setting is restored only if an original was saved. Its field is reset to -1
        // whatever the apply call returns, so a failed restore is not tried again.
        if (sharpnessValue != -1){
            applySharpness(sharpnessValue);
            sharpnessValue = -1;
        }
        if (pictureModeValue != -1) {
            applyPictureMode(pictureModeValue);
            pictureModeValue = -1;
        }
        if (contrastValue != -1) {
            applyContrast(contrastValue);
            contrastValue = -1;
        }
        if (backlightValue != -1){
            applyBacklight(backlightValue);
            backlightValue = -1;
        }
        if (saturationValue != -1) {
            applySaturation(saturationValue);
            saturationValue = -1;
        }
        if (brightnessValue != -1) {
            applyBrightness(brightnessValue);
            brightnessValue = -1;
        }
        // setNoiseReductionMode() keeps the saved value while it applies it; the field is cleared
        // after that call returns.
        if (noiseReductionValue != -1) {
            setNoiseReductionMode(noiseReductionValue);
            noiseReductionValue = -1;
        }
        if (colorTemperatureValue != -1) {
            applyColorTemperature(colorTemperatureValue);
            colorTemperatureValue = -1;
        }
        if (dynamicContrastValue != -1) {
            applyDynamicContrast(dynamicContrastValue);
            dynamicContrastValue = -1;
        }
        // The dirty flag is cleared after the apply call because a successful
        // applyDynamicBacklight() sets it to true again.
        if (dynamicBacklightDirty) {
            applyDynamicBacklight(dynamicBacklightEnabled);
            dynamicBacklightDirty = false;
        }
        // The saved display name is turned back into an AudioMode constant by applyAudioMode();
        // the field is then emptied so the next setAudioMode() saves afresh.
        if (savedAudioMode != ""){
            applyAudioMode(savedAudioMode);
            savedAudioMode = "";
        }

    }

    ////////////////////////////////////////////////////////
    // implement non-support method here
    ////////////////////////////////////////////////////////

    @Override
    public int setExtraLevel(int value) {
        // The methods below have no platform call and return fixed results. Most return -1 or
        // false, but setStringLevel() and setExtraValue() return 0.
        return -1;
    }

    @Override
    public int setStringLevel(String s) {
        // The int setters use 0 for success, so callers see success here even though nothing is
        // applied.
        return 0;
    }

    @Override
    public boolean setStringFeature(String s) {
        return false;
    }

    @Override
    public int setExtraMode(int value) {
        return -1;
    }

    @Override
    public int setStringMode(String s) {
        return -1;
    }

    @Override
    public boolean setOptionEnabled(int value) {
        return false;
    }

    @Override
    public boolean setEnhancementEnabled(int value) {
        return false;
    }

    @Override
    public boolean setSwitchEnabled(int value) {
        return false;
    }

    @Override
    public boolean setFilterEnabled(int value) {
        return false;
    }

    @Override
    public boolean setEffectEnabled(int value) {
        return false;
    }

    @Override
    public int setExtraValue(int value) {
        return 0;
    }

    @Override
    public boolean setStringSwitch(String s) {
        return false;
    }

    @Override
    public boolean setFeatureEnabled(int value) {
        return false;
    }

    @Override
    public boolean setStringOption(String s) {
        return false;
    }


    /**
     * Apart from the setters, restoreParameters() also calls this. dynamicBacklightDirty is set
     * only when the invoke returns without throwing.
     */
    public final boolean applyDynamicBacklight(boolean enable){
        if (setDynamicBacklightMethod == null)
            return false;
        try{
            setDynamicBacklightMethod.invoke(pqManager, enable);
            dynamicBacklightDirty = true;
            return true;
        }catch (Exception e){
            if (SLog.isEnable())
                LogProviderAsmProxy.e("LetvPQSettingsManager", "letvSetDynamicBacklightControlByPictureEnabledMid invoke failed " + e.getMessage());
        }
        return false;
    }

    public final boolean applyEnvironmentBacklight(boolean enable){
        // No platform method is called, so the result is false on every call.
        return false;
    }

    /**
     * As with the picture mode, success means the invoke did not throw.
     */
    public final boolean applyColorTemperature(int value){
        if (setColorTemperatureMethod == null){
            return false;
        }
        try{
            setColorTemperatureMethod.invoke(pqManager, value);
            return true;
        }catch (Exception e){
            if (SLog.isEnable())
                LogProviderAsmProxy.e("LetvPQSettingsManager", "letvSetColorTemparetureMode invoke failed  :" + e.getMessage());
        }
        return false;
    }

    /**
     * Contrast uses the Boolean-to-int mapping: 0 only for a true result, and -1 for false, null,
     * a missing method or an exception.
     */
    public final int applyContrast(int value) {
        if (setContrastMethod != null){
            try{
                Boolean flag = (Boolean)setContrastMethod.invoke(pqManager, value);
                return (flag != null && flag) ? 0 : -1;
            }catch (Exception e){
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "setContrast invoke failed  :" + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * The backlight level is applied with the same Boolean-to-int mapping as contrast and
     * saturation.
     */
    public final int applyBacklight(int value) {
        if (setBacklightMethod != null){
            try {
                Boolean flag = (Boolean)setBacklightMethod.invoke(pqManager, value);
                return (flag != null && flag) ? 0 : -1;
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "setBackLight invoke failed  :" + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Brightness follows the same mapping, with 0 only when the platform setter returns true.
     */
    public final int applyBrightness(int value) {
        if (setBrightnessMethod != null){
            try {
                Boolean flag = (Boolean)setBrightnessMethod.invoke(pqManager, value);
                return (flag != null && flag) ? 0 : -1;
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "brightness invoke failed  :" + e.getMessage());
            }
        }
        return -1;
    }
    /**
     * The result is -1 when the getter is missing, throws, or returns something that cannot unbox
     * to int. setBrightness() relies on -1 to mean no value was read.
     */
    public final int getBrightness() {
        int value = -1;
        if (getBrightnessMethod != null){
            try {
                value = (int)getBrightnessMethod.invoke(pqManager);
            } catch (Exception e) {
                if (SLog.isEnable())
                    LogProviderAsmProxy.e("LetvPQSettingsManager", "brightness invoke failed  :" + e.getMessage());
            }
        }
        return value;
    }

    public final boolean applyDynamicContrast(int value){
        if (enableDynamicContrastMethod == null) {
            return false;
        }
        try {
            // The platform takes a boolean, so any non-zero int enables dynamic contrast and only
            // 0 disables it.
            enableDynamicContrastMethod.invoke(pqManager, value != 0);
            return true;
        } catch (Exception e) {
            if (SLog.isEnable())
                LogProviderAsmProxy.e("LetvPQSettingsManager", "letvSetDynamicContrastEnableMid invoke failed " + e.getMessage());
        }
        return false;
    }

    /**
     * The enum constant's toString() is mapped to a display name; for example, AUDIO_MODE_CINEMA
     * gives "Movie" and AUDIO_MODE_VOICE gives "News". An unlisted constant, a null result or a
     * missing method leaves the empty string.
     */
    public final String getAudioModeName(){
        String name = "";
        try {
            Object obj = getAudioModeMethod.invoke(eqManager);
            String state = obj.toString();
            if ("AUDIO_MODE_OFF".equals(state)) {
                name = "Off";
            } else if ("AUDIO_MODE_CINEMA".equals(state)) {
                name = "Movie";
            } else if ("AUDIO_MODE_MUSIC".equals(state)) {
                name = "Music";
            } else if ("AUDIO_MODE_STANDARD".equals(state)) {
                name = "Standard";
            } else if ("AUDIO_MODE_GAME".equals(state)) {
                name = "Game";
            } else if ("AUDIO_MODE_VOICE".equals(state)) {
                name = "News";
            }
        } catch (Exception e) {
            if (SLog.isEnable()) LogProviderAsmProxy.e("LetvPQSettingsManager", "Letv GetAudioMode failed " + e.getMessage());
        }
        return name;
    }

    /**
     * This is the inverse of getAudioModeName(). Any name other than the five listed, including
     * "Off", null or an unknown string, maps to AUDIO_MODE_OFF.
     */
    public final boolean applyAudioMode(String mode){
        boolean success = false;
        String knownMode = "AUDIO_MODE_OFF";
        if ("Movie".equals(mode)){
            knownMode = "AUDIO_MODE_CINEMA";
        }else if ("Music".equals(mode)){
            knownMode = "AUDIO_MODE_MUSIC";
        }else if ("Standard".equals(mode)){
            knownMode = "AUDIO_MODE_STANDARD";
        }else if ("Game".equals(mode)){
            knownMode = "AUDIO_MODE_GAME";
        }else if ("News".equals(mode)){
            knownMode = "AUDIO_MODE_VOICE";
        }

        // A failing lookup of the constant, or a null audioModeClass, is caught and gives false.
        try {
            Object enumObj = Enum.valueOf(audioModeClass, knownMode);
            Object obj = setAudioModeMethod.invoke(eqManager, enumObj);
            // The platform result is unboxed as a boolean; a null or non-Boolean result throws and
            // is caught, which gives false.
            success = (boolean)obj;
        }catch (Exception e){
            if (SLog.isEnable())
                LogProviderAsmProxy.e("LetvPQSettingsManager", "Letv SetAudioMode failed " + e.getMessage());
        }
        return success;
    }

}
