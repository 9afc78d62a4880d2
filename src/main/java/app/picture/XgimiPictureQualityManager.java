/*
 * Adjusts a projector's picture settings by finding a vendor picture-manager class at runtime
 * through reflection and calling its methods. initialize loads the class, gets its singleton
 * through the static getInstance, looks up each getter and setter, and opens the preferences
 * store; every later call goes through the wrapper methods near the end, which turn any reflection
 * failure into -1 or false. Each public setter first saves the device's current value into a
 * per-setting cache field and into preferences, then writes the new value. restoreParameters
 * writes those saved values back and clears the caches.
 */
package app.picture;

import android.content.Context;
import android.content.SharedPreferences;

import com.yunos.tv.player.log.SLog;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

import java.lang.reflect.Method;

public class XgimiPictureQualityManager extends PqSettingsImpl {
	/**
	 * Tag used for every log line this class writes.
	 */
	public static String logTag = "XgimiPQSettingsManager";
	/**
	 * The class, its getInstance method and the singleton instance are filled in by initialize,
	 * which only looks them up while they are still null.
	 */
	public Class pictureManagerClass = null;
	public Method getInstanceMethod = null;
	public Object pictureManager = null;
	/**
	 * Fully qualified name passed to Class.forName by both isPictureManagerAvailable and
	 * initialize.
	 */
	public static String pictureManagerClassName = "com.xgimi.video.MstPictureManager";
	/**
	 * Each Method handle stays null if initialize cannot find that method; invoking a null handle
	 * throws NullPointerException, which the wrappers catch and report as -1 or false.
	 */
	public Method setPictureModeMethod = null;
	public Method getPictureModeMethod = null;
	public Method setColorTempMethod = null;
	public Method getColorTempMethod = null;
	public Method setPictureItemMethod = null;
	public Method getPictureItemMethod = null;

	public Method setNoiseReductionMethod = null;
	public Method getNoiseReductionMethod = null;
	public Method resetPictureModeMethod = null;

	// -1 means no cached value
	public int sharpnessCache = -1;
	public int backLightCache = -1;
	public int contrastCache = -1;
	public int saturationCache = -1;
	public int brightnessCache = -1;
	public int hueCache = -1;
	public int colorTempCache = -1;
	public int noiseReductionCache = -1;
	public int pictureModeCache = -1;

	public Context context = null;
	/**
	 * Set by initialize; until then the setters skip writing the saved value.
	 */
	public SharedPreferences preferences = null;

	/**
	 * Lets callers check for the vendor class before building a manager; Class.forName also runs
	 * the class's static initialisers if it loads.
	 */
	public static boolean isPictureManagerAvailable() {
		boolean ret = true;
		try{
			Class.forName(pictureManagerClassName);
		} catch (ClassNotFoundException e) {
			ret = false;
		}
		return ret;
	}


	/**
	 * Does no reflection itself, so initialize, or getTvApiClass or getTvApiInstance, must run
	 * before any setter can reach the device.
	 */
	public XgimiPictureQualityManager (Context context) {
		this.context = context;
	}

	@Override
	public boolean initialize() {
		if(pictureManagerClass == null) {
			try {
				pictureManagerClass = Class.forName(pictureManagerClassName);
				// getDeclaredMethod only sees methods declared on this class itself; if that
				// fails, getMethod below also searches public inherited methods.
				getInstanceMethod = pictureManagerClass.getDeclaredMethod("getInstance");
			} catch (ClassNotFoundException e) {
				if (SLog.isEnable()) {
					SLog.e(logTag, "Cannot Find XGimiPictureManager " + e.getMessage());
				}
				return false;
			}  catch (NoSuchMethodException e) {
				try {
					getInstanceMethod = pictureManagerClass.getMethod("getInstance");
				} catch (Exception e2) {
					if (SLog.isEnable()) {
						SLog.e(logTag, "Cannot Find XGimiPictureManager getInstance");
					}
					return false;
				}
			}
		}
		if(pictureManager == null) {
			try {
				// A null target is accepted because getInstance is static.
				pictureManager = getInstanceMethod.invoke(null);
			} catch (Exception e) {
				if (SLog.isEnable()) {
					SLog.e(logTag, "Cannot create XGimiPictureManager Instance");
				}
				return false;
			}
		}
		// Each lookup is separate, so one missing method leaves only that handle null and does not
		// stop initialisation.
		try {
			setPictureModeMethod = pictureManagerClass.getMethod("setPictureMode", int.class);
		} catch (Exception e) {
			if(SLog.isEnable()){
				LogProviderAsmProxy.e(logTag, "Method setPictureMode not found ");
			}
		}
		try {
			getPictureModeMethod = pictureManagerClass.getMethod("getPictureMode");
		} catch (Exception e) {
			if(SLog.isEnable()){
				LogProviderAsmProxy.e(logTag, "Method getPictureMode not found ");
			}
		}

		try {
			setPictureItemMethod = pictureManagerClass.getMethod("setPictureItem", int.class, int.class);
		} catch (Exception e) {
			if(SLog.isEnable()){
				LogProviderAsmProxy.e(logTag, "Method xgimiSetPictureItemMid not found ");
			}
		}

		try {
			getPictureItemMethod = pictureManagerClass.getMethod("getPictureItem", int.class);
		} catch (Exception e) {
			if(SLog.isEnable()){
				LogProviderAsmProxy.e(logTag, "Method xgimiGetPictureItemMid not found ");
			}
		}

		try {
			setColorTempMethod = pictureManagerClass.getMethod("setColorTemp", int.class);
		} catch (Exception e) {
			if(SLog.isEnable()){
				LogProviderAsmProxy.e(logTag, "Method setColorTemp not found ");
			}
		}
		try {
			getColorTempMethod = pictureManagerClass.getMethod("getColorTemp");
		} catch (Exception e) {
			if(SLog.isEnable()){
				LogProviderAsmProxy.e(logTag, "Method getColorTemp not found ");
			}
		}

		try {
			setNoiseReductionMethod = pictureManagerClass.getMethod("setNoiseReduction", int.class);
		} catch (Exception e) {
			if(SLog.isEnable()){
				LogProviderAsmProxy.e(logTag, "Method setNoiseReductionMode not found ");
			}
		}
		try {
			getNoiseReductionMethod = pictureManagerClass.getMethod("getNoiseReduction");
		} catch (Exception e) {
			if(SLog.isEnable()){
				LogProviderAsmProxy.e(logTag, "Method getNoiseReductionMode not found ");
			}
		}
		try {
			resetPictureModeMethod = pictureManagerClass.getMethod("resetPictureMode",int.class, boolean.class);
		} catch (Exception e) {
			if(SLog.isEnable()){
				LogProviderAsmProxy.e(logTag, "Method xgimiResetPictureModeMid not found ");
			}
		}

		// Rerun on every initialize call, so preferences is refreshed even when the class and
		// instance were already cached.
		preferences = MMKVPluginHelpUtils.change(context, PQSettingsManager.pqSettingsPrefName,
				Context.MODE_PRIVATE);

		// By this point the class is known to be set; the instance can still be null if
		// getInstance returned null, and that case returns false.
		if (pictureManagerClass == null || pictureManager == null) {
			return false;
		}
		return true;
	}

	@Override
	public void restoreParameters() {
		if (SLog.isEnable()) {
			SLog.i(logTag, "PQManager to restore parameters");
		}
		if (pictureManager == null) {
			return;
		}

		// apply each cached value, then clear its cache
		int value = 0;

		// Picture mode is applied before the individual items, so the item values are written
		// after the mode change; return values are ignored here, and a cache is cleared even if
		// the write fails.
		if (pictureModeCache != -1) {
			value = pictureModeCache;
			applyPictureMode(value);
			pictureModeCache = -1;
		}

		if (saturationCache != -1) {
			value = saturationCache;
			// Item ids follow the setters: 0 brightness, 1 contrast, 2 saturation, 3 sharpness, 4
			// hue, 5 backlight.
			setPictureItem(2, value);
			saturationCache = -1;
		}

		if (sharpnessCache != -1) {
			value = sharpnessCache;
			setPictureItem(3, value);
			sharpnessCache = -1;
		}

		if (hueCache != -1) {
			value = hueCache;
			setPictureItem(4, value);
			hueCache = -1;
		}

		if (contrastCache != -1) {
			value = contrastCache;
			setPictureItem(1, value);
			contrastCache = -1;
		}

		if (brightnessCache != -1) {
			value = brightnessCache;
			setPictureItem(0, value);
			brightnessCache = -1;
		}

		if (backLightCache != -1) {
			value = backLightCache;
			setPictureItem(5, value);
			backLightCache = -1;
		}

		if (colorTempCache != -1) {
			value = colorTempCache;
			setColorTemp(value);
			colorTempCache = -1;
		}

		if (noiseReductionCache != -1) {
			value = noiseReductionCache;
			applyNoiseReduction(value);
			noiseReductionCache = -1;
		}

	}

	/**
	 * Features this device manager does not handle; they return false or 0 without calling the
	 * vendor class.
	 */
	@Override
	public boolean setMode(int value) {
		return false;
	}

	@Override
	public boolean setDynamicMode(int value){
		return false;
	}

	@Override
	public boolean setWhiteBalance(int value){
		return false;
	}

	@Override
	public boolean setToneScheme(int value){
		return false;
	}

	@Override
	public boolean setPcMode(int value){
		return false;
	}

	@Override
	public boolean setDynamicContrast(int value) {
		return false;
	}
    @Override
    public boolean setDynamicBacklightMode(int level) {
        return false;
    }
    @Override
    public boolean setEyeProtectionMode(int level) {
        return false;
    }
	@Override
	public int setPictureMode(String value) {
		return 0;
	}

	public boolean setColorTemperatureMode(int value) {
		return false;
	}

	@Override
	public int setNoiseReductionMode(String value) {
		return 0;
	}

	@Override
	public boolean setEyeProtection(String value) {
		return false;
	}

	@Override
	public int setAudioMode(String value) {
		return 0;
	}

	@Override
	public boolean setExpansionMode(String value) {
		return false;
	}

	@Override
	public int setGammaValue(int value) {
		return 0;
	}

	@Override
	public Class getTvApiClass() {
		// Retries initialize whenever the class or the instance is missing, and returns null if
		// that still fails.
		if (pictureManagerClass == null || pictureManager == null) {
			if (!initialize()) {
				return null;
			}
		}
		return pictureManagerClass;
	}

	@Override
	public Object getTvApiInstance() {
		if (pictureManagerClass == null || pictureManager == null) {
			if (!initialize()) {
				return null;
			}
		}
		return pictureManager;
	}


	@Override
	public int setHue(int value) {
		if (SLog.isEnable()) {
			SLog.i(logTag, "setHue " + value);
		}

		boolean ret = false;
		// check cache first
		if (hueCache == -1) {
			// no cache, get current value, set to cache and system settings
			hueCache = getPictureItem(4);
		}

		ret = setPictureItem(4 , value);
		if(ret) {
			if(preferences != null) {
				// The saved value is the original one held in the cache, not the new value;
				// apply() writes it asynchronously.
				preferences.edit().putInt(PQSettingsManager.hueKey, hueCache).apply();
			}
			return 0;
		} else {
			return -1;
		}
	}

	@Override
	public int setSharpness(int value) {
		if (SLog.isEnable()) {
			SLog.i(logTag, "setSharpness " + value);
		}

		boolean ret = false;
		// check cache first
		if (sharpnessCache == -1) {
			// no cache, get current value, set to cache and system settings
			sharpnessCache = getPictureItem(3);
		}

		ret = setPictureItem(3 , value);
		if(ret) {
			if(preferences != null) {
				preferences.edit().putInt(PQSettingsManager.sharpKey, sharpnessCache).apply();
			}
			return 0;
		} else {
			return -1;
		}
	}

	@Override
	public int setSaturation(int value) {
		if (SLog.isEnable()) {
			SLog.i(logTag, "setSaturation " + value);
		}

		boolean ret = false;
		// check cache first
		if (saturationCache == -1) {
			// no cache, get current value, set to cache and system settings
			saturationCache = getPictureItem(2);
		}

		ret = setPictureItem(2 , value);
		if(ret) {
			if(preferences != null) {
				preferences.edit().putInt(PQSettingsManager.saturationKey, saturationCache).apply();
			}
			return 0;
		} else {
			return -1;
		}
	}

	@Override
	public int setContrast(int value) {
		if (SLog.isEnable()) {
			SLog.i(logTag, "setContrast " + value);
		}

		boolean ret = false;
		// check cache first
		if (contrastCache == -1) {
			// no cache, get current value, set to cache and system settings
			contrastCache = getPictureItem(1);
		}

		ret = setPictureItem(1 , value);
		if(ret) {
			if(preferences != null) {
				preferences.edit().putInt(PQSettingsManager.contrastKey, contrastCache).apply();
			}
			return 0;
		} else {
			return -1;
		}
	}

	@Override
	public int setBrightness(int value) {
		if (SLog.isEnable()) {
			SLog.i(logTag, "setBrightness " + value);
		}

		boolean ret = false;
		// check cache first
		if (brightnessCache == -1) {
			// no cache, get current value, set to cache and system settings
			brightnessCache = getPictureItem(0);
		}

		ret = setPictureItem(0 , value);
		if(ret) {
			if(preferences != null) {
				preferences.edit().putInt(PQSettingsManager.brightnessKey, brightnessCache).apply();
			}
			return 0;
		} else {
			return -1;
		}
	}

	@Override
	public int setBacklight(int value) {
		if (SLog.isEnable()) {
			SLog.i(logTag, "setBackLight " + value);
		}

		boolean ret = false;
		// check cache first
		if (backLightCache == -1) {
			// no cache, get current value, set to cache and system settings
			backLightCache = getPictureItem(5);
		}

		ret = setPictureItem(5 , value);
		if(ret) {
			if(preferences != null) {
				preferences.edit().putInt(PQSettingsManager.backlightKey, backLightCache).apply();
			}
			return 0;
		} else {
			return -1;
		}
	}

	@Override
	public int setNoiseReductionLevel (int value) {
		if (SLog.isEnable()) {
			SLog.i(logTag, "setNoiseReductionMode " + value);
		}

		boolean ret = false;
		// check cache first
		if (noiseReductionCache == -1) {
			// no cache, get current value, set to cache and system settings
			noiseReductionCache = getNoiseReduction();
		}

		ret = applyNoiseReduction(value);
		if(ret) {
			if(preferences != null) {
				preferences.edit().putInt(PQSettingsManager.dnrKey, noiseReductionCache).apply();
			}
			return 0;
		} else {
			return -1;
		}
	}

	@Override
	public int setReservedValue(int value) {
		return 0;
	}

	@Override
	public int setColorTemperature(int value) {
		if (SLog.isEnable()) {
			SLog.i(logTag, "setColorTemperature " + value);
		}

		boolean ret = false;
		// check cache first
		if (colorTempCache == -1) {
			// no cache, get current value, set to cache and system settings
			colorTempCache = getColorTemperature();
		}

		ret = setColorTemp(value);
		if(ret) {
			if(preferences != null) {
				preferences.edit().putInt(PQSettingsManager.temperatureKey, colorTempCache).apply();
			}
			return 0;
		} else {
			return -1;
		}
	}

	@Override
	public boolean setVideoMode(String videoMode) {
		return false;
	}

	@Override
	public int setPQMode(int value) {
		if (SLog.isEnable()) {
			SLog.i(logTag, "SetPQMode " + value);
		}

		boolean ret = false;
		// check cache first
		if (pictureModeCache == -1) {
			// no cache, get current value, set to cache and system settings
			pictureModeCache = getPictureMode();
		}

		ret = applyPictureMode(value);
		if(ret) {
			if(preferences != null) {
				preferences.edit().putInt(PQSettingsManager.modeKey, pictureModeCache).apply();
			}
			return 0;
		} else {
			return -1;
		}
	}

	/**
	 * Returns -1 on any failure, including a missing method handle or a null result that cannot be
	 * unboxed, so a real device value of -1 cannot be told apart from an error.
	 */
	public final int getPictureMode() {
		try {
			return (Integer) getPictureModeMethod.invoke(pictureManager);
		}catch (Exception e) {
			if(SLog.isEnable()) {
				LogProviderAsmProxy.e(logTag, "getPictureMode failed " + e.getMessage());
			}
			return -1;
		}
	}

	/**
	 * Returns false if the call throws or the method handle is missing; otherwise returns the
	 * device's own boolean result.
	 */
	public final boolean applyPictureMode(int pictureMode) {
		try {
			return (boolean)setPictureModeMethod.invoke(pictureManager,pictureMode);
		}catch (Exception e) {
			if(SLog.isEnable()) {
				LogProviderAsmProxy.e(logTag, "setPictureMode failed " + e.getMessage());
			}
			return  false;
		}
	}

	/**
	 * Reads one item by the ids listed in restoreParameters; -1 on failure, which callers also
	 * treat as the empty-cache marker.
	 */
	public int getPictureItem(int itemId) {
		try {
			return (int) getPictureItemMethod.invoke(pictureManager, itemId);
		}catch (Exception e) {
			if(SLog.isEnable()) {
				LogProviderAsmProxy.e(logTag, "getPictureItem " + itemId + " failed " + e.getMessage());
			}
			return -1;
		}
	}

	/**
	 * Writes one item; a failure is logged and returned as false, never thrown.
	 */
	public boolean setPictureItem(int itemId, int value) {
		try {
			return (boolean) setPictureItemMethod.invoke(pictureManager,itemId, value);
		}catch (Exception e) {
			if(SLog.isEnable()) {
				LogProviderAsmProxy.e(logTag, "setPictureItem " + itemId + " failed " + e.getMessage());
			}
			return  false;
		}
	}

	/**
	 * Same -1-on-failure rule as getPictureMode, for colour temperature.
	 */
	public int getColorTemperature() {
		try {
			return (int)getColorTempMethod.invoke(pictureManager);
		}catch (Exception e) {
			if(SLog.isEnable()) {
				LogProviderAsmProxy.e(logTag, "getColorTemp failed " + e.getMessage());
			}
			return -1;
		}
	}

	/**
	 * Returns the device's boolean result, or false if the call fails.
	 */
	public boolean setColorTemp(int colorTempValue) {
		try {
			return (boolean) setColorTempMethod.invoke(pictureManager,colorTempValue);
		}catch (Exception e) {
			if(SLog.isEnable()) {
				LogProviderAsmProxy.e(logTag, "getColorTemp failed " + e.getMessage());
			}
			return  false;
		}
	}

	/**
	 * Reads the noise-reduction level, returning -1 on failure.
	 */
	public final int getNoiseReduction() {
		try {
			return (int)getNoiseReductionMethod.invoke(pictureManager);
		}catch (Exception e) {
			if(SLog.isEnable()) {
				LogProviderAsmProxy.e(logTag, "getNoiseReduction failed " + e.getMessage());
			}
			return -1;
		}
	}

	/**
	 * Passes the value straight to the device's noise-reduction setter, returning false on
	 * failure.
	 */
	public final boolean applyNoiseReduction(int colorTempValue) {
		try {
			return (boolean) setNoiseReductionMethod.invoke(pictureManager,colorTempValue);
		}catch (Exception e) {
			if(SLog.isEnable()) {
				LogProviderAsmProxy.e(logTag, "getNoiseReduction failed " + e.getMessage());
			}
			return  false;
		}
	}

}
