/*
 * Adjusts a TV's picture and sound settings through vendor manager classes found by reflection,
 * and can put the earlier values back. initialize loads the manager classes and gets the picture,
 * audio and system manager instances from the TV manager singleton. It also caches a Method handle
 * for each vendor getter and setter. It must run first: until it does, the cached handles are null
 * and the setters fail with -1 or false. A setter captures the current value into a backup field,
 * writes it to preferences, then applies the new value, and restoreParameters replays the backups
 * and resets them.
 */
package app.picture;

import android.content.Context;
import android.content.SharedPreferences;

import com.yunos.tv.player.log.SLog;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

import java.lang.reflect.Method;

/**
 * Each instance is bound to one Context, which is passed to the vendor manager getters and to the
 * preferences helper. All state is held in public, mutable fields, and no shown method
 * synchronizes on them.
 */
public class PictureSettingsManager extends PqSettingsImpl {
   /**
    * Class handles are filled by initialize through Class.forName. When one is null, getMethod on
    * it throws, and the related Method handles stay null.
    */
   public Class tvManagerClass = null;
   public Class pictureManagerClass = null;
   public Class audioManagerClass = null;
   public Class systemManagerClass = null;
   /**
    * tvManager comes from the static getInstance. The other three come from tvManager getters that
    * take the Context. pictureManager receives the picture calls and the MEMC preview level,
    * audioManager receives sound mode, and systemManager receives MEMC save and load.
    */
   public Object tvManager = null;
   public Object pictureManager = null;
   public Object audioManager = null;
   public Object systemManager = null;
   /**
    * The handles are mostly in setter and getter pairs. Each one stays null if its lookup failed.
    * Calling invoke on a null handle throws NullPointerException, which every caller catches and
    * turns into -1, false or "".
    */
   public Method setPictureModeMethod = null;
   public Method getPictureModeMethod = null;
   public Method setSharpnessMethod = null;
   public Method getSharpnessMethod = null;
   public Method setSaturationMethod = null;
   public Method getSaturationMethod = null;
   public Method setContrastMethod = null;
   public Method getContrastMethod = null;
   public Method setColorTemperatureMethod = null;
   public Method getColorTemperatureMethod = null;
   public Method setBrightnessMethod = null;
   public Method getBrightnessMethod = null;
   public Method setHueMethod = null;
   public Method getHueMethod = null;
   public Method setDynamicContrastMethod = null;
   public Method getDynamicContrastMethod = null;
   public Method setSoundModeMethod = null;
   public Method getSoundModeMethod = null;
   public Method setPlcCurveIndexMethod = null;
   public Method getPlcCurveIndexMethod = null;
   public Method setColourCorrectionMethod = null;
   public Method getColourCorrectionMethod = null;
   public Method setColourCorrectionGainMethod = null;
   public Method getColourCorrectionGainMethod = null;
   public Method setCustomBacklightMethod = null;
   public Method getCustomBacklightMethod = null;
   public Method setWbGainMethod = null;
   public Method getWbGainMethod = null;
   public Method setWbOffsetMethod = null;
   public Method getWbOffsetMethod = null;
   public Method setGammaModeMethod = null;
   public Method getGammaModeMethod = null;
   public Method setNoiseReductionMethod = null;
   public Method getNoiseReductionMethod = null;
   public Method saveMemcModeMethod = null;
   public Method loadMemcModeMethod = null;
   public Method setPreviewMemcLevelMethod = null;
   public Method getPreviewMemcLevelMethod = null;
   /**
    * These hold the values seen before the first change, and -1 means no backup is held. A real
    * setting value of -1 therefore can't be told apart from having no backup.
    */
   public int pqModeBackup = -1;
   public int sharpnessBackup = -1;
   public int hueBackup = -1;
   public int contrastBackup = -1;
   public int brightnessBackup = -1;
   public int colorTemperatureBackup = -1;
   public int saturationBackup = -1;
   public int dynamicContrastBackup = -1;
   /**
    * The audio backup is a mode name such as "Music", and the empty string marks it as unset.
    */
   public String audioModeBackup = "";
   public int lightDynamicModeBackup = -1;
   public int colourCorrectionBackup = -1;
   public int colourCorrectionGainBackup = -1;
   public int customBacklightBackup = -1;
   /**
    * The white-balance backups are bracketed, comma-separated strings in the form parsed by
    * setWbGain and setWbOffsetFromString. "" marks them as unset.
    */
   public String wbGainBackup = "";
   public String wbOffsetBackup = "";
   public int gammaModeBackup = -1;
   public int noiseReductionBackup = -1;
   public int memcModeBackup = -1;
   public Context context = null;
   /**
    * This stays null until initialize succeeds. Every setter checks it and skips persisting its
    * backup while it is null.
    */
   public SharedPreferences preferences = null;

   /**
    * The constructor makes no vendor calls. Setters only work after initialize has run, either
    * directly or through getTvApiInstance or getTvApiClass.
    */
   public PictureSettingsManager(Context context) {
      this.context = context;
   }

   /**
    * This calls setPlcCurveIndex directly, without the capture step of setLightDynamicMode. It
    * returns the vendor's Boolean result, or false if the handle is null, the call throws, or the
    * result is null or not a Boolean.
    */
   public final boolean invokeLightDynamicMode(int index) {
      boolean ret = false;

      try {
         ret = (Boolean)this.setPlcCurveIndexMethod.invoke(this.pictureManager, index);
         return ret;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke setHisenseLightDynamictMode failed " + e.getMessage());
         }

         return ret;
      }
   }

   /**
    * MEMC is set in two stages: saveMemcMode on the system manager, then setPreviewMemcLevel on
    * the picture manager and, only if that returns true, saveMemcMode again. The first save's
    * result is only logged. The value returned always comes from the second stage. For mode 2, a
    * preview true and second save true give true, while a preview false gives false even when the
    * first save worked.
    */
   public final boolean applyMemcMode(int mode) {
      boolean ret = false;

      try {
         ret = (Boolean)this.saveMemcModeMethod.invoke(this.systemManager, mode);
      } catch (Exception e) {
         if (SLog.isEnable()) {
            SLog.e("HiPQSettingsManager", "setMemcMode : " + mode + " , failed " + e.getMessage());
         }
      }

      LogProviderAsmProxy.i("HiPQSettingsManager", "setHisenseMEMCOn " + ret);

      // This try runs even if the first save threw, because each stage has its own catch.
      try {
         ret = (Boolean)this.setPreviewMemcLevelMethod.invoke(this.pictureManager, mode);
         LogProviderAsmProxy.i("HiPQSettingsManager", "hiSetPreviewMEMCLevel " + ret);
         if (ret) {
            // ret is replaced by the second save's result, so a successful preview followed by a
            // failed save reports false.
            ret = (Boolean)this.saveMemcModeMethod.invoke(this.systemManager, mode);
         }
      } catch (Exception e) {
         if (SLog.isEnable()) {
            SLog.e("HiPQSettingsManager", "setMemcMode : " + mode + " , failed " + e.getMessage());
         }
      }

      LogProviderAsmProxy.i("HiPQSettingsManager", "hiSetPreviewMEMCLevel & hiSaveMemcMode " + ret);
      return ret;
   }

   /**
    * This applies noise reduction without taking a backup. It is used both by
    * setNoiseReductionMode and by restoreParameters, and it returns false on any failure.
    */
   public final boolean invokeNoiseReduction(int mode) {
      boolean ret = false;

      try {
         ret = (Boolean)this.setNoiseReductionMethod.invoke(this.pictureManager, mode);
         return ret;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke hiSetNoiseReduction failed " + e.getMessage());
         }

         return ret;
      }
   }

   // Looks up the vendor TV managers and their setting methods by reflection.
   @Override
   public boolean initialize() {
      // The whole lookup block runs only while tvManagerClass is null. Once Class.forName succeeds
      // for it, later calls skip the block even if getInstance or getPictureManager failed. They
      // then reach the check below and return false.
      if (this.tvManagerClass == null) {
         try {
            // If any step in this try throws, the remaining steps are skipped. For example, a
            // missing picture manager class leaves pictureManagerClass, systemManagerClass and
            // pictureManager all null.
            this.tvManagerClass = Class.forName("com.jamdeo.tv.TvManager");
            this.pictureManagerClass = Class.forName("com.jamdeo.tv.PictureManager");
            this.systemManagerClass = Class.forName("com.jamdeo.tv.SystemManager");
            Method getInstanceMethod = this.tvManagerClass.getDeclaredMethod("getInstance");
            // getInstance is static, so invoke is given a null receiver.
            this.tvManager = getInstanceMethod.invoke((Object)null);
            if (this.tvManager != null) {
               Method getPictureManagerMethod = this.tvManagerClass.getMethod("getPictureManager", Context.class);
               this.pictureManager = getPictureManagerMethod.invoke(this.tvManager, this.context);
            }
         } catch (Exception e) {
            if (SLog.isEnable()) {
               SLog.e("HiPQSettingsManager", "Initialize getPictureManager failed : " + e.getMessage());
            }
         }

         // The audio lookup runs even if the picture block failed. If tvManagerClass is null,
         // getMethod throws and audioManager stays null.
         try {
            this.audioManagerClass = Class.forName("com.jamdeo.tv.AudioManager");
            Method getAudioManagerMethod = this.tvManagerClass.getMethod("getAudioManager", Context.class);
            this.audioManager = getAudioManagerMethod.invoke(this.tvManager, this.context);
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "Initialize getSoundManager failed : " + e.getMessage());
            }
         }

         // The system manager class is looked up again here. This sets systemManagerClass even
         // when the first block stopped before reaching it.
         try {
            this.systemManagerClass = Class.forName("com.jamdeo.tv.SystemManager");
            if (this.tvManager != null) {
               Method getSystemManagerMethod = this.tvManagerClass.getMethod("getSystemManager", Context.class);
               this.systemManager = getSystemManagerMethod.invoke(this.tvManager, this.context);
            }
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "Initialize getSystemManager failed : " + e.getMessage());
            }
         }
      }

      // Method lookup and opening preferences need all three of tvManagerClass, tvManager and
      // pictureManager. The audio and system managers are optional: if either is missing, only its
      // handles stay null.
      if (this.tvManagerClass != null && this.tvManager != null && this.pictureManager != null) {
         try {
            // Each get/set pair has its own try, so one missing vendor method leaves only that
            // pair unset. Within a pair, a setter found before a missing getter keeps its handle
            // while the getter stays null.
            this.setPictureModeMethod = this.pictureManagerClass.getMethod("setPictureMode", Integer.TYPE);
            this.getPictureModeMethod = this.pictureManagerClass.getMethod("getPictureMode");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "Initialize getPictureMode failed : " + e.getMessage());
            }
         }

         try {
            this.setSharpnessMethod = this.pictureManagerClass.getMethod("setSharpness", Integer.TYPE);
            this.getSharpnessMethod = this.pictureManagerClass.getMethod("getSharpness");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "Initialize getSharpness failed : " + e.getMessage());
            }
         }

         try {
            this.setSaturationMethod = this.pictureManagerClass.getMethod("setSaturation", Integer.TYPE);
            this.getSaturationMethod = this.pictureManagerClass.getMethod("getSaturation");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "Initialize setSaturation failed : " + e.getMessage());
            }
         }

         try {
            this.setContrastMethod = this.pictureManagerClass.getMethod("setContrast", Integer.TYPE);
            this.getContrastMethod = this.pictureManagerClass.getMethod("getContrast");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "Initialize setContrast failed : " + e.getMessage());
            }
         }

         try {
            this.setColorTemperatureMethod = this.pictureManagerClass.getMethod("setColorTemperature", Integer.TYPE);
            this.getColorTemperatureMethod = this.pictureManagerClass.getMethod("getColorTemperature");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "Initialize setColorTemperature failed : " + e.getMessage());
            }
         }

         try {
            this.setBrightnessMethod = this.pictureManagerClass.getMethod("setBrightness", Integer.TYPE);
            this.getBrightnessMethod = this.pictureManagerClass.getMethod("getBrightness");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "Initialize setBrightness failed : " + e.getMessage());
            }
         }

         try {
            this.setHueMethod = this.pictureManagerClass.getMethod("setHue", Integer.TYPE);
            this.getHueMethod = this.pictureManagerClass.getMethod("getHue");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "Initialize setHue failed : " + e.getMessage());
            }
         }

         try {
            this.setDynamicContrastMethod = this.pictureManagerClass.getMethod("setDynamicContrast", Integer.TYPE);
            this.getDynamicContrastMethod = this.pictureManagerClass.getMethod("getDynamicContrast");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "Initialize setDynamicContrast failed : " + e.getMessage());
            }
         }

         // This uses audioManagerClass. If that class wasn't found, getMethod throws
         // NullPointerException here and both sound mode handles stay null.
         try {
            this.setSoundModeMethod = this.audioManagerClass.getMethod("setSoundMode", Integer.TYPE);
            this.getSoundModeMethod = this.audioManagerClass.getMethod("getSoundMode");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "getMethod setSoundMode failed " + e.getMessage());
            }
         }

         try {
            this.setPlcCurveIndexMethod = this.pictureManagerClass.getMethod("setPlcCurveIndex", Integer.TYPE);
            this.getPlcCurveIndexMethod = this.pictureManagerClass.getMethod("getPlcCurveIndex");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "getMethod setPlcCurveIndex failed " + e.getMessage());
            }
         }

         try {
            this.setColourCorrectionMethod = this.pictureManagerClass.getMethod("setColourCorrection", Integer.TYPE);
            this.getColourCorrectionMethod = this.pictureManagerClass.getMethod("getColourCorrection");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "getMethod setColourCorrection failed " + e.getMessage());
            }
         }

         try {
            this.setColourCorrectionGainMethod = this.pictureManagerClass.getMethod("setColourCorrectionGain", Integer.TYPE);
            this.getColourCorrectionGainMethod = this.pictureManagerClass.getMethod("getColourCorrectionGain");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "getMethod setColourCorrectionGain failed " + e.getMessage());
            }
         }

         try {
            this.setCustomBacklightMethod = this.pictureManagerClass.getMethod("setCustomBacklight", Integer.TYPE);
            this.getCustomBacklightMethod = this.pictureManagerClass.getMethod("getCustomBacklight");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "getMethod setCustomBacklight failed " + e.getMessage());
            }
         }

         try {
            // The white-balance calls take an int first argument, and the setters also take an int
            // array. The setters in this class always pass 0 as the first argument.
            this.setWbGainMethod = this.pictureManagerClass.getMethod("setWBGain", Integer.TYPE, int[].class);
            this.getWbGainMethod = this.pictureManagerClass.getMethod("getWBGain", Integer.TYPE);
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "getMethod setWBGain failed " + e.getMessage());
            }
         }

         try {
            this.setWbOffsetMethod = this.pictureManagerClass.getMethod("setWBOffset", Integer.TYPE, int[].class);
            this.getWbOffsetMethod = this.pictureManagerClass.getMethod("getWBOffset", Integer.TYPE);
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "getMethod setWBOffset failed " + e.getMessage());
            }
         }

         try {
            this.setGammaModeMethod = this.pictureManagerClass.getMethod("setGammaMode", Integer.TYPE);
            this.getGammaModeMethod = this.pictureManagerClass.getMethod("getGammaMode");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "getMethod setGammaMode failed " + e.getMessage());
            }
         }

         try {
            this.setNoiseReductionMethod = this.pictureManagerClass.getMethod("setNoiseReduction", Integer.TYPE);
            this.getNoiseReductionMethod = this.pictureManagerClass.getMethod("getNoiseReduction");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "getMethod setNoiseReduction failed " + e.getMessage());
            }
         }

         try {
            this.setPreviewMemcLevelMethod = this.pictureManagerClass.getMethod("setPreviewMemcLevel", Integer.TYPE);
            this.getPreviewMemcLevelMethod = this.pictureManagerClass.getMethod("getPreviewMemcLevel");
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "getMethod hiSetPreviewMEMCLevel failed " + e.getMessage());
            }
         }

         try {
            // loadMemcMode takes a boolean, which getMemcMode passes as false. If
            // systemManagerClass is null, this lookup throws and both MEMC handles stay null.
            this.saveMemcModeMethod = this.systemManagerClass.getMethod("saveMemcMode", Integer.TYPE);
            this.loadMemcModeMethod = this.systemManagerClass.getMethod("loadMemcMode", Boolean.TYPE);
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "getMethod hiGetMemcMode failed " + e.getMessage());
            }
         }

         // Preferences are opened only on this path. Backups taken before a successful initialize
         // are therefore not persisted.
         this.preferences = MMKVPluginHelpUtils.change(this.context, PQSettingsManager.pqSettingsPrefName, 0);
         // This returns true even when some individual methods weren't found. Callers only see
         // those gaps when the matching setter returns -1 or false.
         return true;
      } else {
         return false;
      }
   }

   /**
    * Because && binds tighter than ||, initialize is skipped when both the class and the instance
    * are cached. Otherwise initialize runs, and a false result makes this return null.
    */
   @Override
   public Object getTvApiInstance() {
      return this.pictureManagerClass != null && this.pictureManager != null || this.initialize() ? this.pictureManager : null;
   }

   /**
    * This uses the same lazy check as getTvApiInstance but returns the class. Each call made while
    * nothing is cached runs initialize again.
    */
   @Override
   public Class getTvApiClass() {
      return this.pictureManagerClass != null && this.pictureManager != null || this.initialize() ? this.pictureManagerClass : null;
   }

   // Re-applies the values saved before the first change and clears the backups.
   @Override
   public void restoreParameters() {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "PQManager to restore parameters ");
      }

      // When pictureManager is null, nothing is restored and no backup is cleared. The backups
      // stay for a later call made while the manager is present.
      if (this.pictureManager != null) {
         // Each backup is cleared only after its setter runs. While the setter runs, the backup is
         // not -1, so the setter's capture step is skipped and the stored preference isn't
         // overwritten with the value being restored.
         if (this.sharpnessBackup != -1) {
            this.setSharpnessValue(this.sharpnessBackup);
            this.sharpnessBackup = -1;
         }

         if (this.hueBackup != -1) {
            this.setHue(this.hueBackup);
            this.hueBackup = -1;
         }

         if (this.contrastBackup != -1) {
            this.setContrast(this.contrastBackup);
            this.contrastBackup = -1;
         }

         if (this.brightnessBackup != -1) {
            this.setBrightness(this.brightnessBackup);
            this.brightnessBackup = -1;
         }

         if (this.colorTemperatureBackup != -1) {
            this.setColorTemperature(this.colorTemperatureBackup);
            this.colorTemperatureBackup = -1;
         }

         if (this.saturationBackup != -1) {
            this.setSaturation(this.saturationBackup);
            this.saturationBackup = -1;
         }

         if (this.pqModeBackup != -1) {
            this.setPqMode(this.pqModeBackup);
            this.pqModeBackup = -1;
         }

         if (this.dynamicContrastBackup != -1) {
            // This calls the native setter directly, so the log line and backup check in
            // setDynamicContrast are skipped.
            this.setDynamicContrastNative(this.dynamicContrastBackup);
            this.dynamicContrastBackup = -1;
         }

         // getAudioModeName returns the literal "" for unknown modes. String literals are
         // interned, so that result is the same object tested here and counts as no backup.
         if (this.audioModeBackup != "") {
            this.setAudioModeName(this.audioModeBackup);
            this.audioModeBackup = "";
         }

         // These settings are restored through invoke*, which takes no backup, rather than their
         // public setters.
         if (this.lightDynamicModeBackup != -1) {
            this.invokeLightDynamicMode(this.lightDynamicModeBackup);
            this.lightDynamicModeBackup = -1;
         }

         if (this.colourCorrectionBackup != -1) {
            this.invokeColourCorrection(this.colourCorrectionBackup);
            this.colourCorrectionBackup = -1;
         }

         if (this.colourCorrectionGainBackup != -1) {
            this.invokeColourCorrectionGain(this.colourCorrectionGainBackup);
            this.colourCorrectionGainBackup = -1;
         }

         if (this.customBacklightBackup != -1) {
            this.invokeCustomBacklight(this.customBacklightBackup);
            this.customBacklightBackup = -1;
         }

         // The white-balance backups are tested with equals, so any empty string counts as unset.
         if (!this.wbGainBackup.equals("")) {
            this.setWbGain(this.wbGainBackup);
            this.wbGainBackup = "";
         }

         if (!this.wbOffsetBackup.equals("")) {
            this.setWbOffsetFromString(this.wbOffsetBackup);
            this.wbOffsetBackup = "";
         }

         if (this.gammaModeBackup != -1) {
            this.setGammaMode(this.gammaModeBackup);
            this.gammaModeBackup = -1;
         }

         if (this.noiseReductionBackup != -1) {
            this.invokeNoiseReduction(this.noiseReductionBackup);
            this.noiseReductionBackup = -1;
         }

         // getMemcMode returns -1, so a backup taken by setMemcMode leaves this step skipped.
         if (this.memcModeBackup != -1) {
            this.applyMemcMode(this.memcModeBackup);
            this.memcModeBackup = -1;
         }

      }
   }

   /**
    * This ignores the name and reports 0 without any vendor call.
    */
   @Override
   public int setPictureMode(String pictureMode) {
      return 0;
   }

   /**
    * This captures the current picture mode once, persists it under modeKey, then applies the new
    * mode. It returns 0 when the vendor call doesn't throw, whatever that call returns. It returns
    * -1 when the setter handle is null or the call throws.
    */
   @Override
   public int setPqMode(int mode) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setPQMode: " + mode);
      }

      // The capture also needs the getter handle. If the getter is missing, no backup is taken and
      // restoreParameters leaves the mode as it is.
      if (this.pqModeBackup == -1 && this.getPictureModeMethod != null) {
         try {
            this.pqModeBackup = (Integer)this.getPictureModeMethod.invoke(this.pictureManager);
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "HiGetPQMode invoke failed : " + e.getMessage());
            }
         }

         // This write happens even when the read above threw, in which case -1 is persisted.
         if (this.preferences != null) {
            this.preferences.edit().putInt(PQSettingsManager.modeKey, this.pqModeBackup).apply();
         }
      }

      if (this.setPictureModeMethod != null) {
         try {
            this.setPictureModeMethod.invoke(this.pictureManager, mode);
            return 0;
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "HiSetPQMode invoke failed : " + e.getMessage());
            }

            return -1;
         }
      }

      return -1;
   }

   /**
    * This follows the same capture-then-apply pattern as setPqMode for sharpness, with the backup
    * persisted under sharpKey. It returns 0 or -1 on the same terms.
    */
   @Override
   public int setSharpnessValue(int sharpness) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setSharpness: " + sharpness);
      }

      if (this.sharpnessBackup == -1 && this.getSharpnessMethod != null) {
         try {
            this.sharpnessBackup = (Integer)this.getSharpnessMethod.invoke(this.pictureManager);
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "HiGetSharpness invoke failed : " + e.getMessage());
            }
         }

         if (this.preferences != null) {
            this.preferences.edit().putInt(PQSettingsManager.sharpKey, this.sharpnessBackup).apply();
         }
      }

      if (this.setSharpnessMethod != null) {
         try {
            this.setSharpnessMethod.invoke(this.pictureManager, sharpness);
            return 0;
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "HiSetSharpness invoke failed : " + e.getMessage());
            }

            return -1;
         }
      }

      return -1;
   }

   /**
    * This reports false without any vendor call.
    */
   @Override
   public boolean setUnsupportedFlagH(int type) {
      return false;
   }

   /**
    * This follows the same capture-then-apply pattern for hue, persisted under hueKey.
    * restoreParameters calls it with the saved value.
    */
   @Override
   public int setHue(int hue) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setHue: " + hue);
      }

      if (this.hueBackup == -1 && this.getHueMethod != null) {
         try {
            this.hueBackup = (Integer)this.getHueMethod.invoke(this.pictureManager);
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "HiGetHue invoke failed : " + e.getMessage());
            }
         }

         if (this.preferences != null) {
            this.preferences.edit().putInt(PQSettingsManager.hueKey, this.hueBackup).apply();
         }
      }

      if (this.setHueMethod != null) {
         try {
            this.setHueMethod.invoke(this.pictureManager, hue);
            return 0;
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "HiSetHue invoke failed : " + e.getMessage());
            }

            return -1;
         }
      }

      return -1;
   }

   /**
    * This reports false without any vendor call.
    */
   @Override
   public boolean setUnsupportedText(String audioType) {
      return false;
   }

   /**
    * This follows the same capture-then-apply pattern for contrast, persisted under contrastKey.
    * It returns -1 when the setter handle is missing.
    */
   @Override
   public int setContrast(int contrast) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setContrast: " + contrast);
      }

      if (this.contrastBackup == -1 && this.getContrastMethod != null) {
         try {
            this.contrastBackup = (Integer)this.getContrastMethod.invoke(this.pictureManager);
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "HiGetContrast invoke failed : " + e.getMessage());
            }
         }

         if (this.preferences != null) {
            this.preferences.edit().putInt(PQSettingsManager.contrastKey, this.contrastBackup).apply();
         }
      }

      if (this.setContrastMethod != null) {
         try {
            this.setContrastMethod.invoke(this.pictureManager, contrast);
            return 0;
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "HiSetContrast invoke failed : " + e.getMessage());
            }

            return -1;
         }
      }

      return -1;
   }

   /**
    * This reports false without any vendor call.
    */
   @Override
   public boolean setUnsupportedToggle(int on) {
      return false;
   }

   /**
    * This returns -1 on any failure: a null handle, a call that throws, or a null or non-Integer
    * result. setDynamicContrast stores that value as its backup.
    */
   public final int getDynamicContrastValue() {
      int dynamicContrast = -1;

      try {
         dynamicContrast = (Integer)this.getDynamicContrastMethod.invoke(this.pictureManager);
         return dynamicContrast;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "getHisenseDynamicContrast invoke failed : " + e.getMessage());
         }

         return dynamicContrast;
      }
   }

   // Parses a "[r,g,b]" string and passes the values to setWBOffset.
   public final boolean setWbOffsetFromString(String wbOffsetStr) {
      boolean ret = false;

      try {
         // substring drops the first and last characters without checking what they are, so
         // "[5,-3,0]" becomes "5,-3,0" and then {5, -3, 0}. A space after a comma makes parseInt
         // throw. An empty or one-character string makes substring throw. "[]" leaves one empty
         // part, which parseInt rejects. All of these cases are caught and return false.
         String wbOffsetStrNew = wbOffsetStr.substring(1, wbOffsetStr.length() - 1);
         String wbOffsetParts[] = wbOffsetStrNew.split(",");
         int[] wbOffset = new int[wbOffsetParts.length];
         // cnt and offset always advance together, so each parsed part lands at the same index in
         // the int array.
         int cnt = 0;
         String value[] = wbOffsetParts;
         int lengthOfArray = wbOffsetParts.length;
         int offset = 0;

         while(offset < lengthOfArray) {
            String debugValue = value[offset];
            wbOffset[cnt] = Integer.parseInt(debugValue);
            ++cnt;
            ++offset;
         }

         // The first argument is always 0 here, and the vendor's Boolean result is returned as it
         // is.
         ret = (Boolean)this.setWbOffsetMethod.invoke(this.pictureManager, 0, wbOffset);
         return ret;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke hiSetWBOffset failed " + e.getMessage());
         }

         return ret;
      }
   }

   /**
    * This reads the curve index, or returns -1 on any failure. setLightDynamicMode treats that -1
    * as having no backup yet.
    */
   public final int getLightDynamicMode() {
      int mode = -1;

      try {
         mode = (Integer)this.getPlcCurveIndexMethod.invoke(this.pictureManager);
         return mode;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke hiGetLightDynamictMode failed " + e.getMessage());
         }

         return mode;
      }
   }

   @Override
   public boolean setLightDynamicMode(int mode) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setLightDynamicMode: " + mode);
      }

      // Guarded like the other first-change setters, so only the original value is kept. A failed
      // read stores -1 and the next call tries again.
      if (this.lightDynamicModeBackup == -1) {
         this.lightDynamicModeBackup = this.getLightDynamicMode();
         if (this.preferences != null) {
            this.preferences.edit().putInt(PQSettingsManager.lightDynamicKey, this.lightDynamicModeBackup).apply();
         }
      }

      // This returns the vendor result from invokeLightDynamicMode, or false on any failure.
      return this.invokeLightDynamicMode(mode);
   }

   /**
    * This backs up through getDynamicContrastValue under dynamicContrastKey, then applies the mode
    * through setDynamicContrastNative. It returns true whenever that call doesn't throw.
    */
   @Override
   public boolean setDynamicContrast(int mode) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setDynamicContrast: " + mode);
      }

      if (this.dynamicContrastBackup == -1) {
         this.dynamicContrastBackup = this.getDynamicContrastValue();
         if (this.preferences != null) {
            this.preferences.edit().putInt(PQSettingsManager.dynamicContrastKey, this.dynamicContrastBackup).apply();
         }
      }

      return this.setDynamicContrastNative(mode);
   }

   /**
    * This follows the same capture-then-apply pattern for colour temperature, persisted under
    * temperatureKey. It returns 0 or -1 like setPqMode.
    */
   @Override
   public int setColorTemperature(int colortemperature) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setColorTemperature: " + colortemperature);
      }

      if (this.colorTemperatureBackup == -1 && this.getColorTemperatureMethod != null) {
         try {
            this.colorTemperatureBackup = (Integer)this.getColorTemperatureMethod.invoke(this.pictureManager);
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "HiGetColorTemperature invoke failed : " + e.getMessage());
            }
         }

         if (this.preferences != null) {
            this.preferences.edit().putInt(PQSettingsManager.temperatureKey, this.colorTemperatureBackup).apply();
         }
      }

      if (this.setColorTemperatureMethod != null) {
         try {
            this.setColorTemperatureMethod.invoke(this.pictureManager, colortemperature);
            return 0;
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "HiSetColorTemperature invoke failed : " + e.getMessage());
            }

            return -1;
         }
      }

      return -1;
   }

   /**
    * This ignores the value and reports false without any vendor call.
    */
   @Override
   public boolean setColorTemperatureMode(String value) {
      return false;
   }

   /**
    * This follows the same capture-then-apply pattern for saturation, persisted under
    * saturationKey.
    */
   @Override
   public int setSaturation(int saturation) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setSaturation: " + saturation);
      }

      if (this.saturationBackup == -1 && this.getSaturationMethod != null) {
         try {
            this.saturationBackup = (Integer)this.getSaturationMethod.invoke(this.pictureManager);
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "HiGetSaturation invoke failed : " + e.getMessage());
            }
         }

         if (this.preferences != null) {
            this.preferences.edit().putInt(PQSettingsManager.saturationKey, this.saturationBackup).apply();
         }
      }

      if (this.setSaturationMethod != null) {
         try {
            this.setSaturationMethod.invoke(this.pictureManager, saturation);
            return 0;
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "HiSetSaturation invoke failed : " + e.getMessage());
            }

            return -1;
         }
      }

      return -1;
   }

   /**
    * This reports false without any vendor call.
    */
   @Override
   public boolean setUnsupportedTextF(String value) {
      return false;
   }

   /**
    * This follows the same capture-then-apply pattern for brightness, persisted under
    * brightnessKey.
    */
   @Override
   public int setBrightness(int brightness) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setBrightness: " + brightness);
      }

      if (this.brightnessBackup == -1 && this.getBrightnessMethod != null) {
         try {
            this.brightnessBackup = (Integer)this.getBrightnessMethod.invoke(this.pictureManager);
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "HiGetBrightness invoke failed : " + e.getMessage());
            }
         }

         if (this.preferences != null) {
            this.preferences.edit().putInt(PQSettingsManager.brightnessKey, this.brightnessBackup).apply();
         }
      }

      if (this.setBrightnessMethod != null) {
         try {
            this.setBrightnessMethod.invoke(this.pictureManager, brightness);
            return 0;
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "HiSetBrightness invoke failed : " + e.getMessage());
            }

            return -1;
         }
      }

      return -1;
   }

   /**
    * This reports false without any vendor call.
    */
   @Override
   public boolean setUnsupportedFlagJ(int lvl) {
      return false;
   }

   /**
    * Takes the backup only while it is -1, so it keeps the value from before the first change.
    */
   @Override
   public boolean setColourCorrection(int colorCorrection) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setColorCorrection: " + colorCorrection);
      }

      if (this.colourCorrectionBackup == -1) {
         this.colourCorrectionBackup = this.getColourCorrection();
         if (this.preferences != null) {
            this.preferences.edit().putInt(PQSettingsManager.colorCorrectKey, this.colourCorrectionBackup).apply();
         }
      }

      // This returns the vendor Boolean from invokeColourCorrection, or false on any failure.
      return this.invokeColourCorrection(colorCorrection);
   }

   /**
    * This applies colour correction with no backup. It is shared by setColourCorrection and
    * restoreParameters.
    */
   public final boolean invokeColourCorrection(int mode) {
      boolean ret = false;

      try {
         ret = (Boolean)this.setColourCorrectionMethod.invoke(this.pictureManager, mode);
         return ret;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke hiSetColourCorrection failed " + e.getMessage());
         }

         return ret;
      }
   }

   @Override
   public boolean setColourCorrectionGain(int cct) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setColorCorrectionGain: " + cct);
      }

      // Takes the backup only while it is -1. A failed read stores -1 and disables the restore.
      if (this.colourCorrectionGainBackup == -1) {
         this.colourCorrectionGainBackup = this.getColourCorrectionGain();
         if (this.preferences != null) {
            this.preferences.edit().putInt(PQSettingsManager.colorCorrectGainKey, this.colourCorrectionGainBackup).apply();
         }
      }

      return this.invokeColourCorrectionGain(cct);
   }

   /**
    * This applies the correction gain with no backup. It is shared by setColourCorrectionGain and
    * restoreParameters, and returns false on any failure.
    */
   public final boolean invokeColourCorrectionGain(int mode) {
      boolean ret = false;

      try {
         ret = (Boolean)this.setColourCorrectionGainMethod.invoke(this.pictureManager, mode);
         return ret;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke hiSetColourCorrectionGain failed " + e.getMessage());
         }

         return ret;
      }
   }

   /**
    * This applies a custom backlight value through the picture manager with no backup. It returns
    * false on any failure, including a null handle.
    */
   public final boolean invokeCustomBacklight(int mode) {
      boolean ret = false;

      try {
         ret = (Boolean)this.setCustomBacklightMethod.invoke(this.pictureManager, mode);
         return ret;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke hiSetCustomBacklight failed " + e.getMessage());
         }

         return ret;
      }
   }

   /**
    * This returns -1 on any failure. setColourCorrection then stores -1, so its next call tries
    * the read again.
    */
   public final int getColourCorrection() {
      int mode = -1;

      try {
         mode = (Integer)this.getColourCorrectionMethod.invoke(this.pictureManager);
         return mode;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke hiGetColourCorrection failed " + e.getMessage());
         }

         return mode;
      }
   }

   /**
    * This ignores the mode and reports false.
    */
   @Override
   public boolean setEyeProtectionMode(int mode) {
      return false;
   }

   // Maps an audio mode name to the vendor sound mode value.
   public final boolean setAudioModeName(String mode) {
      // A null name returns false before any vendor call is made.
      if (mode == null) {
         return false;
      } else {
         // Names are matched case-sensitively. For example, "Sport" sends 2 and "AI" sends 64,
         // while an unmatched name such as "movie" keeps -1, which is still passed to
         // setSoundMode.
         int audioMode = -1;
         if (mode.equals("Movie")) {
            audioMode = 8;
         } else if (mode.equals("Music")) {
            audioMode = 1;
         } else if (mode.equals("Standard")) {
            audioMode = 0;
         } else if (mode.equals("AI")) {
            audioMode = 64;
         } else if (mode.equals("Sport")) {
            audioMode = 2;
         } else if (mode.equals("News")) {
            audioMode = 16;
         }

         try {
            // The result is cast to Boolean, so a null or non-Boolean result throws and false is
            // returned.
            return (Boolean)this.setSoundModeMethod.invoke(this.audioManager, audioMode);
         } catch (Exception e) {
            if (SLog.isEnable()) {
               LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke hiSetSoundModeMid failed " + e.getMessage());
            }

            return false;
         }
      }
   }

   /**
    * This returns -1 on any failure, which setColourCorrectionGain stores as its backup.
    */
   public final int getColourCorrectionGain() {
      int cct = -1;

      try {
         cct = (Integer)this.getColourCorrectionGainMethod.invoke(this.pictureManager);
         return cct;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke hiGetColourCorrectionGain failed " + e.getMessage());
         }

         return cct;
      }
   }

   /**
    * This captures the current mode name once, persists it as a string under audioModeKey, then
    * applies the new mode. It returns 0 if setAudioModeName reports true, and -1 otherwise.
    */
   @Override
   public int setAudioMode(String mode) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setAudioMode: " + mode);
      }

      // An unreadable or unlisted mode gives the literal "", which is the same interned object
      // tested here. The backup therefore stays unset, and the next call reads the mode again.
      if (this.audioModeBackup == "") {
         this.audioModeBackup = this.getAudioModeName();
         if (this.preferences != null) {
            this.preferences.edit().putString(PQSettingsManager.audioModeKey, this.audioModeBackup).apply();
         }
      }

      if (this.setAudioModeName(mode)) {
         return 0;
      } else {
         return -1;
      }
   }

   // Maps the vendor sound mode value back to its name, or "" if unknown.
   public final String getAudioModeName() {
      String audioMode = "";
      int mode = -1;

      // This is the inverse of the table in setAudioModeName. For example, 16 gives "News", while
      // an unlisted value such as 4, or a call that throws, leaves "".
      try {
         mode = (Integer)this.getSoundModeMethod.invoke(this.audioManager);
         if (mode == 8) {
            audioMode = "Movie";
         } else if (mode == 1) {
            audioMode = "Music";
         } else if (mode == 0) {
            audioMode = "Standard";
         } else if (mode == 64) {
            audioMode = "AI";
         } else if (mode == 2) {
            audioMode = "Sport";
         } else if (mode == 16) {
            audioMode = "News";
         }
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke hiGetSoundModeMid failed " + e.getMessage());
         }
      }

      return audioMode;
   }

   /**
    * This ignores the mode and reports false.
    */
   @Override
   public boolean setDynamicBacklightMode(int mode) {
      return false;
   }

   /**
    * This ignores the argument and reports 0.
    */
   @Override
   public int getUnsupportedIntP(int mode) {
      return 0;
   }

   // Parses a "[r,g,b]" string and passes the values to setWBGain.
   public final boolean setWbGain(String gainString) {
      boolean ret = false;

      try {
         // This uses the same parsing as setWbOffsetFromString: "[10,20,30]" gives {10, 20, 30},
         // and malformed input is caught and returns false.
         String gainStrNew = gainString.substring(1, gainString.length() - 1);
         String gainStr[] = gainStrNew.split(",");
         int[] gain = new int[gainStr.length];
         int cnt = 0;
         String value[] = gainStr;
         int lengthOfArray = gainStr.length;
         int offset = 0;

         while(offset < lengthOfArray) {
            String debugValue = value[offset];
            gain[cnt] = Integer.parseInt(debugValue);
            ++cnt;
            ++offset;
         }

         // This passes 0 as the first argument, as the offset setter does, and returns the
         // vendor's Boolean result.
         ret = (Boolean)this.setWbGainMethod.invoke(this.pictureManager, 0, gain);
         return ret;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke hiSetWBGain failed " + e.getMessage());
         }

         return ret;
      }
   }

   @Override
   public int setGammaValue(int value) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setGammaValue: " + value);
      }

      // Only the original value is kept. A failed read stores -1 and the next call tries again.
      if (this.gammaModeBackup == -1) {
         this.gammaModeBackup = this.getGammaMode();
         if (this.preferences != null) {
            this.preferences.edit().putInt(PQSettingsManager.gammaKey, this.gammaModeBackup).apply();
         }
      }

      // This returns 0 only when setGammaMode gets a true Boolean back, and -1 otherwise.
      return this.setGammaMode(value) ? 0 : -1;
   }

   /**
    * This ignores the value and reports 0 without any vendor call.
    */
   @Override
   public int setBacklight(int value) {
      return 0;
   }

   /**
    * This applies gamma with no backup. restoreParameters calls it directly to put the saved value
    * back.
    */
   public final boolean setGammaMode(int gammaMode) {
      boolean ret = false;

      try {
         ret = (Boolean)this.setGammaModeMethod.invoke(this.pictureManager, gammaMode);
         return ret;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke hiSetGammaMode failed " + e.getMessage());
         }

         return ret;
      }
   }

   /**
    * This returns -1 on any failure, which setGammaValue treats as having no backup yet.
    */
   public final int getGammaMode() {
      int gammaMode = -1;

      try {
         gammaMode = (Integer)this.getGammaModeMethod.invoke(this.pictureManager);
         return gammaMode;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke hiGetGammaMode failed " + e.getMessage());
         }

         return gammaMode;
      }
   }

   /**
    * Unlike the other setters that take backups, this one overwrites memcModeBackup on every call,
    * with no -1 guard. Because getMemcMode returns -1, the field and the value persisted under
    * memcKey both end up as -1.
    */
   @Override
   public boolean setMemcMode(int on) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setMemcMode: " + on);
      }

      this.memcModeBackup = this.getMemcMode();
      if (this.preferences != null) {
         this.preferences.edit().putInt(PQSettingsManager.memcKey, this.memcModeBackup).apply();
      }

      // The result comes from the second stage of applyMemcMode, the preview level followed by the
      // save.
      return this.applyMemcMode(on);
   }

   // Only logs the current MEMC mode; always returns -1.
   public final int getMemcMode() {
      try {
         // The value read goes only to the log and is not returned.
         int ret = (Integer)this.loadMemcModeMethod.invoke(this.systemManager, false);
         LogProviderAsmProxy.i("HiPQSettingsManager", "getHisenseMEMCOn " + ret);
      } catch (Exception e) {
         if (SLog.isEnable()) {
            SLog.e("HiPQSettingsManager", "getMemcMode, failed " + e.getMessage());
         }
      }

      return -1;
   }

   @Override
   public int setNoiseReductionMode(int noiseReductionMode) {
      if (SLog.isEnable()) {
         SLog.i("HiPQSettingsManager", "setNoiseReductionMode: " + noiseReductionMode);
      }

      // Only the original value is kept. A failed read stores -1 and the next call tries again.
      if (this.noiseReductionBackup == -1) {
         this.noiseReductionBackup = this.getNoiseReduction();
         if (this.preferences != null) {
            this.preferences.edit().putInt(PQSettingsManager.dnrKey, this.noiseReductionBackup).apply();
         }
      }

      // This returns 0 when invokeNoiseReduction returns true, and -1 otherwise.
      return this.invokeNoiseReduction(noiseReductionMode) ? 0 : -1;
   }

   /**
    * This returns -1 on any failure, including a null handle or a null result.
    */
   public final int getNoiseReduction() {
      int noiseReductionMode = -1;

      try {
         noiseReductionMode = (Integer)this.getNoiseReductionMethod.invoke(this.pictureManager);
         return noiseReductionMode;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "Invoke hiGetNoiseReduction failed " + e.getMessage());
         }

         return noiseReductionMode;
      }
   }

   /**
    * The string overload does nothing and reports -1.
    */
   @Override
   public int setNoiseReductionMode(String mode) {
      return -1;
   }

   /**
    * This counts any call that doesn't throw as success and ignores what the vendor method
    * returns. A null handle throws, which gives false.
    */
   public final boolean setDynamicContrastNative(int level) {
      boolean ret = false;

      try {
         this.setDynamicContrastMethod.invoke(this.pictureManager, level);
         ret = true;
         return ret;
      } catch (Exception e) {
         if (SLog.isEnable()) {
            LogProviderAsmProxy.e("HiPQSettingsManager", "setHisenseDynamicContrast invoke failed : " + e.getMessage());
         }

         return ret;
      }
   }
}
