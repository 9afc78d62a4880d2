/*
 * Sends picture-quality settings to the TV through PQItemManager and can replay saved settings
 * later. Each setter wraps a fixed config key and its value in a StringPQItem or IntPQItem and
 * passes it to PQItemManager.setItem. It then reduces the returned PQItem to 0/-1 or true/false.
 * Getters read a key with PQItemManager.getItem and map the returned string back to a small
 * integer level. RestoreFromSharedPreference loads saved values into the fields, RestorePQConfig
 * pushes them back through the setters, and then the preferences are cleared.
 */
package com.yunos.tv.player.manager.PQSettings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.player.manager.PQSettings.topBarForm.BoolPQResult;
import com.yunos.tv.player.manager.PQSettings.topBarForm.IntPQItem;
import com.yunos.tv.player.manager.PQSettings.topBarForm.ObjectPQResult;
import com.yunos.tv.player.manager.PQSettings.topBarForm.PQItem;
import com.yunos.tv.player.manager.PQSettings.topBarForm.PQItemManager;
import com.yunos.tv.player.manager.PQSettings.topBarForm.StringPQItem;

public class PQSettingsManager extends PQSettingsBase {
    /**
     * Pending values waiting to be replayed: -1 (or an empty string) means nothing is pending.
     * RestoreFromSharedPreference fills them, and RestorePQConfig sends each one through its
     * setter and then resets it.
     */
    private int pqMode = -1;
    private int sharpness = -1;
    private int hue = -1;
    private int contrast = -1;
    private int brightness = -1;
    private int colorTemperature = -1;
    private int saturation = -1;
    private int dynamicContrast = -1;
    private String audioMode = "";
    private int eyeProtectionMode = -1;
    private int colorCorrection = -1;
    private int colorCorrectionGain = -1;
    private int customBackLight = -1;
    private String whiteBalanceGain = "";
    private String whiteBalanceOffset = "";
    private int gammaValue = -1;
    private int noiseReductionMode = -1;
    
    /**
     * Kept only so that Initialize can open the preferences file; it must be non-null before
     * Initialize is called.
     */
    private Context context = null;
    private SharedPreferences preferences = null;

    /**
     * Protected, so instances come from a subclass or from code in this package.
     */
    protected PQSettingsManager(Context context) {
    	this.context = context;

    }
    
    /**
     * Returns true when Package.getPackage finds a Package for the named system package. A null
     * lookup or any exception gives false, so the method never throws.
     */
    public static boolean isTianciSystem() {
    	try {
    		Package pkg = Package.getPackage("com.tianci.system");
    		if (pkg == null) {
    			return false;
    		}
    		return true;
    	}
    	catch(Exception ex) {
    		return false;
    	}
    }

    @Override
    public boolean Initialize() {
    	// Opens the private preferences file named by PQSettingsKeys.PREFS_NAME and always reports
    	// success. The preferences field stays null until this runs.
    	preferences = context.getSharedPreferences(PQSettingsKeys.PREFS_NAME, Context.MODE_PRIVATE);
        return true;
    }
    
    @Override
    public int setPQMode(String pqmode) {
    	// Every int setter here shares one rule: -1 is the default. A BoolPQResult gives 0 only
    	// when isSuccess() is true. An ObjectPQResult gives 0 only when getResult() is non-null. A
    	// null result or any other PQItem type leaves -1, and an exception is printed and also
    	// leaves -1.
    	int ret = -1;

        StringPQItem item = new StringPQItem();

        item.setKey("SKY_CFG_TV_PICTURE_MODE");
        item.setValue(pqmode);

        try
        {
            PQItem result = PQItemManager.setItem(item);
            if (result != null && result instanceof BoolPQResult) {
                ret = ((BoolPQResult) result).isSuccess() ? 0 : -1;
            } else if (result != null && result instanceof ObjectPQResult) {
                ObjectPQResult ret2 = (ObjectPQResult) result;
                ret = ret2.getResult() != null ? 0 : -1;
            }
        }
        catch(Exception ex)
        {
            ThrowableExtension.printStackTrace(ex);
        }
        
        return ret;
    }
    
    @Override
    public int setPQMode(int pqmode) {
    	// The int overload sends nothing and always reports failure. RestorePQConfig calls this
    	// overload for the saved pqMode, so a replayed picture mode always yields -1.
    	int ret = -1;
    	
    	return ret;
    }
    
    @Override
    public int setSharpness(int sharpness) {

        int ret = -1;

        // Sharpness is sent as an IntPQItem, so the raw number reaches the platform without any
        // mapping.
        IntPQItem item = new IntPQItem();

        item.setKey("SKY_CFG_TV_SHARPNESS");
        item.setValue(sharpness);
        
        try {
            PQItem result = PQItemManager.setItem(item);
            if (result != null && result instanceof BoolPQResult) {
                ret = ((BoolPQResult) result).isSuccess() ? 0 : -1;
            } else if (result != null && result instanceof ObjectPQResult) {
                ObjectPQResult ret2 = (ObjectPQResult) result;
                ret = ret2.getResult() != null ? 0 : -1;
            }
        } catch (Exception ex) {
            // Here an exception is logged through SLog rather than printed, and the result is
            // forced to -1.
            SLog.i("TCPQSettingsManager", "setSharpness err " + ex.getLocalizedMessage());
            ret = -1;
        }
		
    	return ret;
    }
    
    @Override
    public int setContrast(int contrast){
        int ret = -1;

        // Same pattern as setSharpness, using the contrast key and the raw int value.
        IntPQItem item = new IntPQItem();

        item.setKey("SKY_CFG_TV_CONTRAST");
        item.setValue(contrast);

        try {
            PQItem result = PQItemManager.setItem(item);
            if (result != null && result instanceof BoolPQResult) {
                ret = ((BoolPQResult) result).isSuccess() ? 0 : -1;
            } else if (result != null && result instanceof ObjectPQResult) {
                ObjectPQResult ret2 = (ObjectPQResult) result;
                ret = ret2.getResult() != null ? 0 : -1;
            }
        } catch (Exception ex) {
            SLog.i("TCPQSettingsManager", "setSharpness err " + ex.getLocalizedMessage());
            ret = -1;
        }

        return ret;
    	
    }

    @Override
    public int setLocalContrastMode(int enableLocalContrast) {
        // Maps a level to an enum string: 1 gives LOW, 2 gives MID and 3 gives HIGH. Any other
        // value, including 0, negatives and 4, falls back to OFF. For example, 2 becomes
        // "SKY_CFG_ENUM_MID", which setLocalContrastEnum then sends.
        String value = "SKY_CFG_ENUM_OFF";

        if(enableLocalContrast == 1)
        {
            value = "SKY_CFG_ENUM_LOW";
        }
        else if (enableLocalContrast == 2)
        {
            value = "SKY_CFG_ENUM_MID";
        }
        else if (enableLocalContrast == 3)
        {
            value = "SKY_CFG_ENUM_HIGH";
        }

        boolean ok = setLocalContrastEnum(value);

        return ok ? 0 : -1;
    }

    /**
     * Sends the string unchanged, so a caller may pass an enum name directly. This returns a
     * boolean, while setLocalContrastMode turns it into 0/-1.
     */
    public boolean setLocalContrastEnum(String curValue) {
        boolean ok = false;

        try
        {
            StringPQItem item = new StringPQItem();

            item.setKey("SKY_CFG_TV_LOCAL_CONTRAST_ENUM");

            item.setValue(curValue);

            try
            {
                PQItem r = PQItemManager.setItem(item);
                if (r != null && r instanceof BoolPQResult) {
                    ok = ((BoolPQResult) r).isSuccess();
                } else if (r != null && r instanceof ObjectPQResult) {
                    ok = ((ObjectPQResult) r).getResult() != null;
                }
            }
            catch(Exception ex)
            {
                ThrowableExtension.printStackTrace(ex);
            }
        }
        catch(Exception ex)
        {
            ThrowableExtension.printStackTrace(ex);
        }

        return ok;
    }

    @Override
    public int setSaturation(int saturation){
    	// Sends nothing and always returns -1. The same holds for setHue, setColorTemperature and
    	// setGammaValue below, so replaying those fields has no effect on the device.
    	return -1;
    }
    
    @Override
    public int setBrightness(int brightness){
        int ret = -1;

        IntPQItem item = new IntPQItem();

        item.setKey("SKY_CFG_TV_BRIGHTNESS");
        item.setValue(brightness);

        try {
            PQItem result = PQItemManager.setItem(item);
            if (result != null && result instanceof BoolPQResult) {
                ret = ((BoolPQResult) result).isSuccess() ? 0 : -1;
            } else if (result != null && result instanceof ObjectPQResult) {
                ObjectPQResult ret2 = (ObjectPQResult) result;
                ret = ret2.getResult() != null ? 0 : -1;
            }
        } catch (Exception ex) {
            SLog.i("TCPQSettingsManager", "setSharpness err " + ex.getLocalizedMessage());
            ret = -1;
        }

        return ret;
    }
    
    @Override
    public int setHue(int hue){
    	return -1;
    }
    
    @Override
    public int setBackLight(int backlight) {
    	// Reports success (0) without sending anything to the platform.
    	return 0;
    }
    
    @Override
    public int setColorTemperature(int colorTemperature){
    	return -1;
    }

    @Override
    public boolean setColorTemperatureMode(String colorTemperatureMode){
        // A boolean form of the shared result rule. Success becomes true, and a null result, an
        // unknown result type or an exception becomes false.
        boolean ret = false;

        StringPQItem  item = new StringPQItem ();

        item.setKey("SKY_CFG_TV_COLOR_TEMPERATURE");
        item.setValue(colorTemperatureMode);

        try {
            PQItem result = PQItemManager.setItem(item);
            if (result != null && result instanceof BoolPQResult) {
                ret = ((BoolPQResult) result).isSuccess();
            } else if (result != null && result instanceof ObjectPQResult) {
                ObjectPQResult ret2 = (ObjectPQResult) result;
                ret = ret2.getResult() != null;
            }
        }
        catch(Exception ex)
        {
            SLog.i("TCPQSettingsManager", "setSharpness err " + ex.getLocalizedMessage());
            ret = false;
        }

        return ret;
    }
    
    @Override
    public int setGammaValue(int value){
    	return -1;
    }
    
    @Override
    public int setNoiseReductionMode(String mode){

        // The inner try covers the setItem call, and the outer try covers building the item.
        // Either failure is printed and leaves -1.
        int ret = -1;

        try
        {
            StringPQItem item = new StringPQItem();

            // 设置值
            item.setKey("SKY_CFG_TV_DNR");
            item.setValue(mode);

            // 调用接口
            try
            {
                PQItem result = PQItemManager.setItem(item);
                if (result != null && result instanceof BoolPQResult) {
                    ret = ((BoolPQResult) result).isSuccess() ? 0 : -1;
                } else if (result != null && result instanceof ObjectPQResult) {
                    ObjectPQResult ret2 = (ObjectPQResult) result;
                    ret = ret2.getResult() != null ? 0 : -1;
                }
            }
            catch(Exception ex)
            {
                ThrowableExtension.printStackTrace(ex);
            }
        }
        catch(Exception ex)
        {
            ThrowableExtension.printStackTrace(ex);
        }

        return ret;
    }
    
    @Override
    public int setNoiseReductionMode(int mode){

        // Level to DNR string: 1 LOW, 2 MID, 3 HIGH and 4 AUTO. Anything else means OFF. For
        // example, 4 becomes "SKY_CFG_TV_DNR_AUTO", which is passed to the String overload, so the
        // 0/-1 result comes from there.
        String modeString = "SKY_CFG_TV_DNR_OFF";

        if(mode == 1)
        {
            modeString = "SKY_CFG_TV_DNR_LOW";
        }
        else if (mode == 2)
        {
            modeString = "SKY_CFG_TV_DNR_MID";
        }
        else if (mode == 3)
        {
            modeString = "SKY_CFG_TV_DNR_HIGH";
        }
        else if(mode == 4)
        {
            modeString = "SKY_CFG_TV_DNR_AUTO";
        }

        return setNoiseReductionMode(modeString);
    }
    
    @Override
    public boolean setDetailEnhance(int mode){
    	return false;
    }
    
    @Override
    public boolean setSkinToneCorrect(String mode){
    	return false;
    }
    
    @Override
    public boolean setColorWheel(String mode){
    	return false;
    }
    
    @Override
    public boolean setDynamicContrast(int mode){

        // 1, 2 and 3 select LOW, MID and HIGH, and any other value selects OFF. Unlike the other
        // int-level setters, this one returns a boolean.
        String dynamicContrastValue = "SKY_CFG_TV_DYNAMIC_CONTRAST_OFF";
        if (mode == 1)
        {
            dynamicContrastValue = "SKY_CFG_TV_DYNAMIC_CONTRAST_LOW";
        }
        else if(mode == 2)
        {
            dynamicContrastValue = "SKY_CFG_TV_DYNAMIC_CONTRAST_MID";
        }
        else if(mode == 3)
        {
            dynamicContrastValue = "SKY_CFG_TV_DYNAMIC_CONTRAST_HIGH";
        }

        boolean ok = setDynamicContrastEnum(dynamicContrastValue);

        return ok;
    }

    /**
     * The value is sent under the "SKY_CFG_CC_DYNAMIC_CONTRAST" key, not a "SKY_CFG_TV_" key,
     * although the values passed in use the "SKY_CFG_TV_DYNAMIC_CONTRAST_" prefix.
     */
    public boolean setDynamicContrastEnum(String value)
    {
        boolean ok = false;

        try
        {
            StringPQItem item = new StringPQItem();

            item.setKey("SKY_CFG_CC_DYNAMIC_CONTRAST");

            item.setValue(value);

            try
            {
                PQItem r = PQItemManager.setItem(item);
                if (r != null && r instanceof BoolPQResult) {
                    ok = ((BoolPQResult) r).isSuccess();
                } else if (r != null && r instanceof ObjectPQResult) {
                    ok = ((ObjectPQResult) r).getResult() != null;
                }
            }
            catch(Exception ex)
            {
                ThrowableExtension.printStackTrace(ex);
            }
        }
        catch(Exception ex)
        {
            ThrowableExtension.printStackTrace(ex);
        }

        return ok;
    }
    
    @Override
    public boolean setMemcMode(int mode){

        // Level to MEMC string: 1 LOW, 2 MID, 3 HIGH and 4 OPEN. Anything else means OFF.
        // getMemcMode applies the reverse mapping, so a level set here reads back as the same
        // number.
        String modeString = "SKY_CFG_TV_MEMC_OFF";

        if(mode == 1)
        {
            modeString = "SKY_CFG_TV_MEMC_LOW";
        }
        else if (mode == 2)
        {
            modeString = "SKY_CFG_TV_MEMC_MID";
        }
        else if (mode == 3)
        {
            modeString = "SKY_CFG_TV_MEMC_HIGH";
        }
        else if(mode == 4)
        {
            modeString = "SKY_CFG_TV_MEMC_OPEN";
        }

        boolean ok = setMemcEnum(modeString);

        return ok;
    }
        
    @Override
    public int getMemcMode(){
        // Inverse of setMemcMode. For example, "SKY_CFG_TV_MEMC_HIGH" gives 3. A null read, or a
        // string outside the five known values, gives -1.
        int ret = -1;
        String modeString = readMemcValue();

        if(modeString != null)
        {
            if(modeString.equals("SKY_CFG_TV_MEMC_OFF"))
            {
                ret = 0;
            }
            else if(modeString.equals("SKY_CFG_TV_MEMC_LOW"))
            {
                ret = 1;
            }
            else if(modeString.equals("SKY_CFG_TV_MEMC_MID"))
            {
                ret = 2;
            }
            else if(modeString.equals("SKY_CFG_TV_MEMC_HIGH"))
            {
                ret = 3;
            }
            else if(modeString.equals("SKY_CFG_TV_MEMC_OPEN"))
            {
                ret = 4;
            }
        }

        return ret;
    }

    /**
     * Reads the "SKY_CFG_CC_MEMC" key, which is the same key setMemcEnum writes. Non-string items
     * fall back to getStringValue(). If getItem returns null, that call throws, the exception is
     * printed, and null is returned.
     */
    private String readMemcValue()
    {
        String value = null;
        try
        {
            // 类型和参数
            String item1 = "SKY_CFG_CC_MEMC";

            PQItem item = PQItemManager.getItem(item1);
            if(item instanceof StringPQItem)
            {
                value = ((StringPQItem)item).getValue();
            }
            else
            {
                value = item.getStringValue();
            }
        }
        catch(Exception ex)
        {
            ThrowableExtension.printStackTrace(ex);
        }

        return value;
    }

    private boolean setMemcEnum(String memcEnum)
    {
        boolean iok = false;

        try
        {
            StringPQItem item = new StringPQItem();

            // 设置值
            item.setKey("SKY_CFG_CC_MEMC");
            item.setValue(memcEnum);

            // 调用接口
            try
            {
                // The result is cast straight to BoolPQResult. Any other result type makes the
                // cast throw, which the catch turns into false. A null result also stays false.
                BoolPQResult result = (BoolPQResult) PQItemManager.setItem(item);
                if(result != null)
                {
                    iok = result.isSuccess();
                }
            }
            catch(Exception ex)
            {
                ThrowableExtension.printStackTrace(ex);
                iok = false;
            }
        }
        catch(Exception ex)
        {
            ThrowableExtension.printStackTrace(ex);
            iok = false;
        }

        return iok;
    }

    @Override
    public boolean setSuperResolution(int mode){

        // 1, 2 and 3 choose LOW, MID and HIGH, and any other level chooses OFF. The resulting
        // string is written under "SKY_CFG_CC_SUPER_RESOLUTION" by setSuperResolutionEnum.
        String modeString = "SKY_CFG_TV_SUPER_RESOLUTION_OFF";

        if(mode == 1)
        {
            modeString = "SKY_CFG_TV_SUPER_RESOLUTION_LOW";
        }
        else if (mode == 2)
        {
            modeString = "SKY_CFG_TV_SUPER_RESOLUTION_MID";
        }
        else if (mode == 3)
        {
            modeString = "SKY_CFG_TV_SUPER_RESOLUTION_HIGH";
        }

        boolean ok = setSuperResolutionEnum(modeString);

        return ok;
    }

    @Override
    public int getSuperResolution() {
        // Reverse of setSuperResolution. For example, "SKY_CFG_TV_SUPER_RESOLUTION_MID" gives 2,
        // and a null or unknown string gives -1.
        int ret = -1;
        String modeString = getSuperResolutionValue();

        if(modeString != null)
        {
            if(modeString.equals("SKY_CFG_TV_SUPER_RESOLUTION_OFF"))
            {
                ret = 0;
            }
            else if(modeString.equals("SKY_CFG_TV_SUPER_RESOLUTION_LOW"))
            {
                ret = 1;
            }
            else if(modeString.equals("SKY_CFG_TV_SUPER_RESOLUTION_MID"))
            {
                ret = 2;
            }
            else if(modeString.equals("SKY_CFG_TV_SUPER_RESOLUTION_HIGH"))
            {
                ret = 3;
            }
        }

        return ret;
    }

    /**
     * Public, so callers can read the raw string. A null item or a failed read is printed and
     * yields null, which getSuperResolution maps to -1.
     */
    public String getSuperResolutionValue()
    {
        String value = null;
        try
        {
            // 类型和参数
            String item1 = "SKY_CFG_CC_SUPER_RESOLUTION";

            PQItem item = PQItemManager.getItem(item1);
            if(item instanceof StringPQItem)
            {
                value = ((StringPQItem)item).getValue();
            }
            else
            {
                value = item.getStringValue();
            }
        }
        catch(Exception ex)
        {
            ThrowableExtension.printStackTrace(ex);
        }

        return value;
    }

    public boolean setSuperResolutionEnum(String superResolution)
    {
        boolean iok = false;

        try
        {
            StringPQItem item = new StringPQItem();

            // 设置值
            item.setKey("SKY_CFG_CC_SUPER_RESOLUTION");
            item.setValue(superResolution);

            // 调用接口
            try
            {
                // The same cast-based check as setMemcEnum: only a BoolPQResult with isSuccess()
                // true gives true.
                BoolPQResult result = (BoolPQResult) PQItemManager.setItem(item);
                if(result != null)
                {
                    iok = result.isSuccess();
                }
            }
            catch(Exception ex)
            {
                ThrowableExtension.printStackTrace(ex);
                iok = false;
            }
        }
        catch(Exception ex)
        {
            ThrowableExtension.printStackTrace(ex);
            iok = false;
        }

        return iok;
    }
    
    @Override
    public boolean setAISR(int mode){

        // Unlike the other modes, AISR uses bare level names. For example, 3 gives "HIGH", and any
        // value outside 1 to 3 gives "OFF".
        String modeString = "OFF";

        if(mode == 1)
        {
            modeString = "LOW";
        }
        else if (mode == 2)
        {
            modeString = "MID";
        }
        else if (mode == 3)
        {
            modeString = "HIGH";
        }

        boolean ok = setAISREnum(modeString);

        return ok;
    }

    @Override
    public int getAISR() {
        int ret = -1;
        // Maps "OFF", "LOW", "MID" and "HIGH" to 0 through 3. Case matters because equals is used,
        // so "high" gives -1.
        String modeString = getAISRValue();

        if(modeString != null)
        {
            if(modeString.equals("OFF"))
            {
                ret = 0;
            }
            else if(modeString.equals("LOW"))
            {
                ret = 1;
            }
            else if(modeString.equals("MID"))
            {
                ret = 2;
            }
            else if(modeString.equals("HIGH"))
            {
                ret = 3;
            }
        }

        return ret;
    }

    /**
     * Reads the "SKY_CFG_CC_AISR" key that setAISREnum writes. On a null item or an exception the
     * method prints the error and returns null.
     */
    public String getAISRValue()
    {
        String value = null;
        try
        {
            // 类型和参数
            String item1 = "SKY_CFG_CC_AISR";

            PQItem item = PQItemManager.getItem(item1);
            if(item instanceof StringPQItem)
            {
                value = ((StringPQItem)item).getValue();
            }
            else
            {
                value = item.getStringValue();
            }
        }
        catch(Exception ex)
        {
            ThrowableExtension.printStackTrace(ex);
        }

        return value;
    }

    public boolean setAISREnum(String AISR)
    {
        boolean iok = false;

        try
        {
            StringPQItem item = new StringPQItem();

            // 设置值
            item.setKey("SKY_CFG_CC_AISR");
            item.setValue(AISR);

            // 调用接口
            try
            {
                // A result that is not a BoolPQResult makes this cast throw, so the method reports
                // false.
                BoolPQResult result = (BoolPQResult) PQItemManager.setItem(item);
                if(result != null)
                {
                    iok = result.isSuccess();
                }
            }
            catch(Exception ex)
            {
                ThrowableExtension.printStackTrace(ex);
                iok = false;
            }
        }
        catch(Exception ex)
        {
            ThrowableExtension.printStackTrace(ex);
            iok = false;
        }

        return iok;
    }
    
    @Override
    public boolean setDynamicColor(int level){
    	return false;
    }
    
    @Override
    public boolean setDynamicBacklightControlByPicture(int ison){
    	return false;
    }
    
    @Override
    public boolean setAutoBacklightAdjustByEnvironment(int ison){
    	return false;
    }
    
    @Override
    public boolean setEyeProtectionMode(int eye_protection_mode){
    	return false;
    }
    
    @Override
    public int setAudioMode(String audio_mode){
        // Sends nothing, so any audio mode replayed by RestorePQConfig has no effect and returns
        // -1.
        int ret = -1;

        return ret;
    }

    @Override
    public boolean setLightDynamicMode(int lightDynamicMode){
    	return false;
    }
    
    @Override
    public boolean setCustomBackLight(int custom_backlight){
    	return false;
    }
   
    @Override
    public boolean setColorCorrection(int color_mode){
    	return false;
    }
    
    @Override
    public boolean setColorCorrectionGain(int level){
    	return false;
    }
    
    @Override
    public boolean setWhiteBalanceGain(String rgb){
    	return false;
    }
    
    @Override
    public boolean setWhiteBalanceOffset(String rgb){
    	return false;
    }
    
    @Override
    public void RestorePQConfig() {
    	
    	// With SLog enabled, the method only logs. Nothing is sent and the pending fields keep
    	// their values. RestoreFromSharedPreference still clears the stored preferences
    	// afterwards.
    	if (SLog.isEnable()) {
    		SLog.i("TCPQSettingsManager", "PQManager to restore parameters , test return");
    	}
    	else {
		    // Each field is reset to -1 after its setter runs, whatever the setter returned, so a
		    // second call does not replay the same value again.
		    if (sharpness != -1) {
		    	setSharpness(sharpness);
		    	sharpness = -1;
		    }
		    
		    if (hue != -1) {
		    	setHue(hue);
		    	hue = -1;
		    }
		    
		    if (contrast != -1) {
		    	setContrast(contrast);
		    	contrast = -1;
		    }
		    
		    if (brightness != -1) {
		    	setBrightness(brightness);
		    	brightness = -1;
		    }
		    
		    if (colorTemperature != -1) {
		    	setColorTemperature(colorTemperature);
		    	colorTemperature = -1;
		    }
		    
		    if (saturation != -1) {
		    	setSaturation(saturation);
		    	saturation = -1;
		    }
		    
		    // pqMode is an int, so this goes to setPQMode(int), which always returns -1.
		    if (pqMode != -1) {
		    	setPQMode(pqMode);
		    	pqMode = -1;
		    }
		    
		    // The stored int level goes through setDynamicContrast's level mapping. For example, a
		    // saved 2 sends the MID value.
		    if (dynamicContrast != -1) {
		    	setDynamicContrast(dynamicContrast);
		    	dynamicContrast = -1;
		    }
		    
		    if (audioMode != "") {
		    	setAudioMode(audioMode);
		    	audioMode = "";
		    }
		    
		    if (customBackLight != -1) {
		    	setCustomBackLight(customBackLight);
		    	customBackLight = -1;
		    }
		    
		    if (!whiteBalanceGain.equals("")) {
		    	setWhiteBalanceGain(whiteBalanceGain);
		    	whiteBalanceGain = "";
		    }
		    
		    if (!whiteBalanceOffset.equals("")) {
		    	setWhiteBalanceOffset(whiteBalanceOffset);
		    	whiteBalanceOffset = "";
		    }
		    
		    if (gammaValue != -1) {
		    	setGammaValue(gammaValue);
		    	gammaValue = -1;
		    }
		    
		    // The saved int level is mapped by setNoiseReductionMode(int). For example, 4 becomes
		    // AUTO before it is sent.
		    if (noiseReductionMode != -1) {
		    	setNoiseReductionMode(noiseReductionMode);
		    	noiseReductionMode = -1;
		    }
    	}
    }
    
    @Override
    public void RestoreFromSharedPreference(SharedPreferences preferences){
    	// Every key falls back to -1 or "" when it is missing, which matches the "nothing pending"
    	// sentinels. eyeProtectionMode, colorCorrection and colorCorrectionGain are loaded and
    	// logged, but RestorePQConfig does not replay them.
    	pqMode = preferences.getInt(PQSettingsKeys.KEY_PQ_MODE, -1);
    	sharpness = preferences.getInt(PQSettingsKeys.KEY_SHARPNESS, -1);
    	hue = preferences.getInt(PQSettingsKeys.KEY_HUE, -1);
    	contrast = preferences.getInt(PQSettingsKeys.KEY_CONTRAST, -1);
    	brightness = preferences.getInt(PQSettingsKeys.KEY_BRIGHTNESS, -1);
    	colorTemperature = preferences.getInt(PQSettingsKeys.KEY_COLOR_TEMPERATURE, -1);
    	saturation = preferences.getInt(PQSettingsKeys.KEY_SATURATION, -1);
    	audioMode = preferences.getString(PQSettingsKeys.KEY_AUDIO_MODE, "");
    	dynamicContrast = preferences.getInt(PQSettingsKeys.KEY_DYNAMIC_CONTRAST, -1);
    	eyeProtectionMode = preferences.getInt(PQSettingsKeys.KEY_EYE_PROTECTION_MODE, -1);
		colorCorrection = preferences.getInt(PQSettingsKeys.KEY_COLOR_CORRECTION, -1);
		colorCorrectionGain = preferences.getInt(PQSettingsKeys.KEY_COLOR_CORRECTION_GAIN, -1);
    	gammaValue = preferences.getInt(PQSettingsKeys.KEY_GAMMA_VALUE, -1);
    	noiseReductionMode = preferences.getInt(PQSettingsKeys.KEY_NOISE_REDUCTION_MODE, -1);
    	String strWhiteBalanceGain = preferences.getString(PQSettingsKeys.KEY_WHITE_BALANCE_GAIN, "");
    	// The gain string is kept only if, once its first and last characters are dropped, every
    	// comma-separated part parses as an integer. For example, "[10,20,30]" becomes "10,20,30"
    	// and is kept. "[10, 20]" fails because " 20" does not parse, so whiteBalanceGain keeps
    	// its earlier value.
    	try {
    		if (!strWhiteBalanceGain.equals("")) {
    			String str = strWhiteBalanceGain.substring(1, strWhiteBalanceGain.length() - 1);
    			String[] tmps = str.split(",");
    			int[] array = new int[tmps.length];
    			
    			int i = 0;
    			for (String tmp : tmps) {
    				array[i++] = Integer.parseInt(tmp);
    			}
    			
    			whiteBalanceGain = strWhiteBalanceGain;
    		}
    	}
    	catch (Exception ex) {
    		
    	}
    	
    	String strWhiteBalanceOffset = preferences.getString(PQSettingsKeys.KEY_WHITE_BALANCE_OFFSET, "");
    	// Same check as for the gain: the bracketed, comma-separated integers must all parse, or
    	// the offset field is left as it was.
    	try {
    		if (!strWhiteBalanceOffset.equals("")) {
    			String str = strWhiteBalanceOffset.substring(1, strWhiteBalanceOffset.length() - 1);
    			String[] tmps = str.split(",");
    			int[] array = new int[tmps.length];
    			
    			int i = 0;
    			for (String tmp : tmps) {
    				array[i++] = Integer.parseInt(tmp);
    			}
    			whiteBalanceOffset = strWhiteBalanceOffset;
    		}
    	}
    	catch (Exception ex) {
    		
    	}
    	
    	// The log prints the raw strings read from preferences, not the fields, so a rejected
    	// white-balance string still appears here.
    	SLog.i("TCPQSettingsManager", "RestoreFromSharedPreference " + pqMode + " , " + sharpness + " , " + hue
    			+ " , " + contrast + " , " + brightness + " , " + colorTemperature + " , " + saturation + " , " + audioMode
    			+ ", " + eyeProtectionMode + ", " + colorCorrection + ", " + colorCorrectionGain + ", " + gammaValue
    			+ ", " + noiseReductionMode + ", " + strWhiteBalanceGain + ", " + strWhiteBalanceOffset);
    	
    	// The replay must follow the loading above, because RestorePQConfig sends only fields that
    	// are no longer -1 or empty.
    	RestorePQConfig();
    	
    	// commit() writes synchronously, so the saved values are gone once this returns. A second
    	// call then loads only defaults and replays nothing.
    	preferences.edit().clear().commit();
    }
    
    @Override
    public void processFinalGain(String finalgrb){
    }
    
    /**
     * 动态设置资源池接口函数
     * @param key 键（变量名称）
     * @param value 值（变量值）
     * @return 成功返回0，失败返回-1
     */
    @Override
    public int setDynamicFunc(String key, String value){
        // Any key may be sent here. The value always goes as a StringPQItem and is judged by the
        // same 0/-1 result rule as the other setters.
        int ret = -1;

        if (SLog.isEnable()) {
            SLog.i("TCPQSettingsManager", "setDynamicFunc " + key + "(" + value + ")");
        }

        try
        {
            StringPQItem item = new StringPQItem();

            // 设置值
            item.setKey(key);
            item.setValue(value);

            // 调用接口
            try
            {
                PQItem result = PQItemManager.setItem(item);
                if (result != null && result instanceof BoolPQResult) {
                    ret = ((BoolPQResult) result).isSuccess() ? 0 : -1;
                } else if (result != null && result instanceof ObjectPQResult) {
                    ObjectPQResult ret2 = (ObjectPQResult) result;
                    ret = ret2.getResult() != null ? 0 : -1;
                }
            }
            catch(Exception ex)
            {
                ThrowableExtension.printStackTrace(ex);
            }
        }
        catch(Exception ex)
        {
            ThrowableExtension.printStackTrace(ex);
        }

        return ret;
    }
    
    @Override
    public String getDynamicFunc(String key){
        // Returns the raw value for any key. Non-string items go through getValueText(), unlike
        // the fixed getters, which use getStringValue(). A null item or a failed read returns
        // null.
        String value = null;
        if (SLog.isEnable()) {
            SLog.i("TCPQSettingsManager", "getDynamicFunc");
        }
        try
        {
            PQItem item = PQItemManager.getItem(key);

            if (item instanceof StringPQItem) {
                value = ((StringPQItem) item).getValue();
            } else {
                value = item.getValueText();
            }
        }
        catch(Exception ex)
        {
            ThrowableExtension.printStackTrace(ex);
        }

        return value;
    }
    
	@Override
	public Class getTargetClass() {
		// Both target accessors return null in this implementation.
		return null;
	}
	
	@Override
	public Object getTargetObject() {
		return null;
	}
}
