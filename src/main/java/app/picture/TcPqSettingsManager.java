/*
 * Adapts the picture-quality settings interface to a settings bridge. Each supported setter wraps
 * its argument in a named enum or range request, sends it through
 * TcSettingsBridge.instance.setData, and turns the reply into a status. A TCRetData reply gives
 * its success flag, a TCInfoSetData reply counts as success when its current value is non-null,
 * and a null reply, another reply type or an exception counts as failure. Many overridden
 * operations return a fixed value without touching the bridge. restoreParameters replays values
 * saved in the public fields and then resets each field to its unset marker.
 */
package app.picture;

import android.content.Context;
import android.content.SharedPreferences;

import com.youku.bluray.PQSettings.tc.TCEnumSetData;
import com.youku.bluray.PQSettings.tc.TCInfoSetData;
import com.youku.bluray.PQSettings.tc.TCRangeSetData;
import com.youku.bluray.PQSettings.tc.TCRetData;
import com.youku.bluray.PQSettings.tc.TCSetData;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

public class TcPqSettingsManager extends PqSettingsImpl {
    /**
     * Each int field uses -1 to mean no saved value; restoreParameters replays only fields holding
     * another value and then puts -1 back.
     */
    public int sharpnessValue = -1;
    public int sharpness = -1;
    public int nValue = -1;
    public int contrast = -1;
    public int brightness = -1;
    public int fValue = -1;
    public int tValue = -1;
    public int dynamicContrast = -1;
    public String colorTemperatureEnum = "";
    public int jValue = -1;
    public int kValue = -1;
    public int lValue = -1;
    public int vValue = -1;
    /**
     * jStringValue and kStringValue use the empty string for no saved value; restoreParameters
     * tests them with equals before replaying.
     */
    public String jStringValue = "";
    public String kStringValue = "";
    public int mValue = -1;
    public int dnr = -1;

    /**
     * Supplied by the constructor and used only by initialize to open the preferences store.
     */
    public Context context = null;
    /**
     * Stays null until initialize runs.
     */
    public SharedPreferences preferences = null;

    public TcPqSettingsManager(Context ctx) {
        super();
        context = ctx;
    }
    
    /**
     * Package.getPackage finds only packages known to the caller's class loader, so this is true
     * once a class from that package is visible there; a null lookup or any exception gives false.
     */
    public static boolean isTianciSystemPresent(){
        boolean result = false;
        try {
            Package mPackage = Package.getPackage("com.tianci.system");
            if (mPackage == null){                
                result = false;
            } else {
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }

        return result;
    }
   
    @Override
    public boolean initialize() {
        // Opens the store under the shared name from PQSettingsManager in private mode; the method
        // reports true whatever that call returns, unless it throws.
        preferences = MMKVPluginHelpUtils.change(context, PQSettingsManager.pqSettingsPrefName, Context.MODE_PRIVATE);
        return true;
    }

    @Override
	public boolean setColorTemperatureMode(String mode) {
    	TCEnumSetData tData = new TCEnumSetData();
        tData.setName("SKY_CFG_TV_COLOR_TEMPERATURE");
        tData.setCurrent(mode);

        try {
            TCSetData obj = TcSettingsBridge.instance.setData(tData);
            if (obj != null && obj instanceof TCRetData) {
                TCRetData targetobj = (TCRetData) obj;
                return targetobj.isSuccess();
            } else  if(obj != null && obj instanceof TCInfoSetData) {
                TCInfoSetData targetobj = (TCInfoSetData) obj;
                return targetobj.getCurrent() == null ? false:true;
            }
        } catch (Exception e) {
            SLog.i("TCPQSettingsManager", "setSharpness err " + e.getLocalizedMessage());
        }
        
        return false;
   	}
    
    @Override
	public int setBrightness(int value) {
    	TCRangeSetData tData = new TCRangeSetData();
        tData.setName("SKY_CFG_TV_BRIGHTNESS");
        tData.setCurrent(value);

        try {
            TCSetData obj = TcSettingsBridge.instance.setData(tData);
            if (obj != null && obj instanceof TCRetData) {
                TCRetData targetobj = (TCRetData) obj;
                return targetobj.isSuccess() ? 0 : -1;
            } else if (obj != null && obj instanceof TCInfoSetData) {
                TCInfoSetData targetobj = (TCInfoSetData) obj;
                return targetobj.getCurrent() == null ? -1:0 ;
            }
        } catch (Exception e) {
            SLog.i("TCPQSettingsManager", "setSharpness err " + e.getLocalizedMessage());
        }
        
        return -1;
   	}
    
    @Override
	public int setNoiseReductionMode(String type) {
    	try {
			TCEnumSetData tData = new TCEnumSetData();
			tData.setName("SKY_CFG_TV_DNR");
			tData.setCurrent(type);

			try {
				TCSetData obj = TcSettingsBridge.instance.setData(tData);
				if (obj != null && obj instanceof TCRetData) {
					TCRetData targetobj = (TCRetData) obj;
					return targetobj.isSuccess() ? 0 : -1;
				} else if (obj != null && obj instanceof TCInfoSetData) {
					TCInfoSetData targetobj = (TCInfoSetData) obj;
					return targetobj.getCurrent() == null ? -1 : 0;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return -1;
		} catch (Exception e2) {
			e2.printStackTrace();
			return -1;
		}
	}
    
    @Override
	public int setContrast(int value) {
    	TCRangeSetData tData = new TCRangeSetData();
        tData.setName("SKY_CFG_TV_CONTRAST");
        tData.setCurrent(value);

        try {
            TCSetData obj = TcSettingsBridge.instance.setData(tData);
            if (obj != null && obj instanceof TCRetData) {
                TCRetData targetobj = (TCRetData) obj;
                return targetobj.isSuccess() ? 0 : -1;
            } else if (obj != null && obj instanceof TCInfoSetData) {
                TCInfoSetData targetobj = (TCInfoSetData) obj;
                return targetobj.getCurrent() == null ? -1:0 ;
            }
        } catch (Exception e) {
            SLog.i("TCPQSettingsManager", "setSharpness err " + e.getLocalizedMessage());
        }
        
        return -1;
   	}
    
    @Override
    public int getUnsupportedIntF(int mode) {
    	return -1;
   	}

    /**
     * Shares the enum request and reply handling of the other enum setters, but reports a boolean.
     */
    public boolean setLocalContrastEnum(String str) {
    	try {
			TCEnumSetData tData = new TCEnumSetData();
			tData.setName("SKY_CFG_TV_LOCAL_CONTRAST_ENUM");
			tData.setCurrent(str);

			try {
				TCSetData obj = TcSettingsBridge.instance.setData(tData);
				if (obj != null && obj instanceof TCRetData) {
					TCRetData targetobj = (TCRetData) obj;
					return targetobj.isSuccess();
				} else if (obj != null && obj instanceof TCInfoSetData) {
					TCInfoSetData targetobj = (TCInfoSetData) obj;
					return targetobj.getCurrent() == null ? false : true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
    
    /**
     * The reply is cast straight to TCRetData, so a TCInfoSetData or other reply type throws
     * ClassCastException, which the inner catch turns into false; a null reply also gives false.
     */
    public final boolean setMemcEnum(String str) {
    	try {
			TCEnumSetData tData = new TCEnumSetData();
			tData.setName("SKY_CFG_CC_MEMC");
			tData.setCurrent(str);

			try {
				TCRetData retObj = (TCRetData) TcSettingsBridge.instance.setData(tData);
				if (retObj != null) {
					return retObj.isSuccess();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		} catch (Exception e2) {
			e2.printStackTrace();
			return false;
		}
	}
    
    @Override
	public boolean setDynamicContrast(int value) {
    	// Maps 1 to LOW, 2 to MID and 3 to HIGH; any other number, such as 0, 5 or -1, sends OFF.
    	// The request itself is built by setDynamicContrastEnum under its own key.
    	return setDynamicContrastEnum((value == 1 ? "SKY_CFG_TV_DYNAMIC_CONTRAST_LOW" : (value == 2 ? "SKY_CFG_TV_DYNAMIC_CONTRAST_MID" : (value == 3 ? "SKY_CFG_TV_DYNAMIC_CONTRAST_HIGH" : "SKY_CFG_TV_DYNAMIC_CONTRAST_OFF"))));
   	}
    
    @Override
	public int getUnsupportedIntP(int mode) {
    	// Despite the name this sends the local contrast enum, using the same 1/2/3/other mapping,
    	// and converts true to 0 and false to -1.
    	return setLocalContrastEnum((mode == 1 ? "SKY_CFG_ENUM_LOW" : (mode == 2 ? "SKY_CFG_ENUM_MID" : (mode == 3 ? "SKY_CFG_ENUM_HIGH" : "SKY_CFG_ENUM_OFF")))) ? 0 : -1;
   	}
    
    @Override
	public boolean isUnsupportedFeature(int mode) {
    	// Sends the MEMC enum: 1 to 3 map to LOW, MID and HIGH, 4 maps to OPEN, and any other
    	// number maps to OFF.
    	return setMemcEnum((mode == 1 ? "SKY_CFG_TV_MEMC_LOW" : (mode == 2 ? "SKY_CFG_TV_MEMC_MID" : (mode == 3 ? "SKY_CFG_TV_MEMC_HIGH" : mode == 4 ? "SKY_CFG_TV_MEMC_OPEN" : "SKY_CFG_TV_MEMC_OFF"))));
   	}
    
    @Override
	public int getUnsupportedIntN(int mode) {
    	return -1;
   	}
    
    @Override
	public int getUnsupportedIntR(int mode) {
    	// Maps the mode to a noise reduction enum (4 gives AUTO, anything outside 1 to 4 gives
    	// OFF) and passes setNoiseReductionMode's 0 or -1 straight through.
    	return setNoiseReductionMode((mode == 1 ? "SKY_CFG_TV_DNR_LOW" : (mode == 2 ? "SKY_CFG_TV_DNR_MID" : (mode == 3 ? "SKY_CFG_TV_DNR_HIGH" : (mode == 4 ? "SKY_CFG_TV_DNR_AUTO" : "SKY_CFG_TV_DNR_OFF")))));
   	}

    @Override
	public int setSharpness(int value) {
        TCRangeSetData tData = new TCRangeSetData();
        tData.setName("SKY_CFG_TV_SHARPNESS");
        tData.setCurrent(value);

        try {
            TCSetData obj = TcSettingsBridge.instance.setData(tData);
            if (obj != null && obj instanceof TCRetData) {
                TCRetData targetobj = (TCRetData) obj;
                return targetobj.isSuccess() ? 0 : -1;
            } else  if(obj != null && obj instanceof TCInfoSetData) {
                TCInfoSetData targetobj = (TCInfoSetData) obj;
                return targetobj.getCurrent() == null ? -1:0 ;
            }
        } catch (Exception e) {
            SLog.i("TCPQSettingsManager", "setSharpness err " + e.getLocalizedMessage());
        }

        return -1;
	}

    @Override
    public int setAudioMode(String value) {
        return -1;
    }
    
    @Override
    public int invokeStringFunc(String name, String value) {
        if (SLog.isEnable()) {
        	SLog.i("TCPQSettingsManager", "setDynamicFunc " + name + "(" + value + ")");
        }
        try {
			TCEnumSetData tData = new TCEnumSetData();
			tData.setName(name);
			tData.setCurrent(value);

			try {
				TCSetData obj = TcSettingsBridge.instance.setData(tData);

				if (obj != null && obj instanceof TCRetData) {
					TCRetData targetobj = (TCRetData) obj;
					return targetobj.isSuccess() ? 0 : -1;
				} else if(obj != null && obj instanceof TCInfoSetData) {
					TCInfoSetData targetobj = (TCInfoSetData) obj;
					return targetobj.getCurrent() == null ? -1:0 ;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return -1;
		} catch (Exception e2) {
			e2.printStackTrace();
			return -1;
		}
    }

	@Override
	public boolean setUnsupportedToggle(int value) {
		return false;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Object getTvApiInstance() {
		return null;
	}

	@Override
	public Class getTvApiClass() {
		return null;
	}

	@Override
	public int setBacklight(int value) {
		return 0;
	}

	@Override
	public boolean setUnsupportedFlagD(int displayMode) {
		return false;
	}

	@Override
	public boolean setUnsupportedFlagE(int displayMode) {
		return false;
	}

	@Override
	public int setPictureMode(String modeTV) {
		TCEnumSetData tcEnumSetData = new TCEnumSetData();
		tcEnumSetData.setName("SKY_CFG_TV_PICTURE_MODE");
		tcEnumSetData.setCurrent(modeTV);
		try {
			TCSetData object = TcSettingsBridge.instance.setData(tcEnumSetData);
			if (object != null && object instanceof TCRetData) {
				TCRetData retData = (TCRetData) object;
				return retData.isSuccess() ? 0 : -1;
			} else if (object != null && object instanceof TCInfoSetData) {
				TCInfoSetData info = (TCInfoSetData) object;
				return info.getCurrent() == null ? -1 : 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return -1;
	}
	
	@Override
	public boolean setUnsupportedText(String dynamicbacklightmode) {
		return false;
	}
	
	@Override
	public boolean setUnsupportedTextF(String dynamicbacklightmode) {
		return false;
	}

	@Override
	public void restoreParameters() {
		// With logging enabled the saved values are kept and nothing is restored
		if(SLog.isEnable()) {
			SLog.i("TCPQSettingsManager", "PQManager to restore parameters , test return");
			return;
		}
		
        if (sharpness != -1) {
            setSharpness(sharpness);
            sharpness = -1;
        }
        
        if (nValue != -1) {
            // getUnsupportedIntN always returns -1 without sending, so a saved nValue is only
            // cleared.
            getUnsupportedIntN(nValue);
            nValue = -1;
        }
        
        if (contrast != -1) {
            setContrast(contrast);
            contrast = -1;
        }
        
        if (brightness != -1) {
            setBrightness(brightness);
            brightness = -1;
        }
        
        if (fValue != -1) {
            // The F, T and S handlers are fixed -1 stubs, so these saved values are discarded
            // rather than applied.
            getUnsupportedIntF(fValue);
            fValue = -1;
        }
        
        if (tValue != -1) {
            getUnsupportedIntT(tValue);
            tValue = -1;
        }
        
        if (sharpnessValue != -1) {
            getUnsupportedIntS(sharpnessValue);
            sharpnessValue = -1;
        }
        
        if (dynamicContrast != -1) {
            // Goes through the number mapping, so a saved 2 is sent as the MID dynamic contrast
            // enum.
            setDynamicContrast(dynamicContrast);
            dynamicContrast = -1;
        }
        
        if (colorTemperatureEnum != "") {
            setColorTemperatureMode(colorTemperatureEnum);
            colorTemperatureEnum = "";
        }
        
        if (vValue != -1) {
            // setVValue, setJStringValue, setKStringValue and setGammaValue send nothing here, so
            // these saved values are also only cleared.
            setVValue(vValue);
            vValue = -1;
        }
        
        if (!jStringValue.equals("")) {
            setJStringValue(jStringValue);
            jStringValue = "";
        }
        
        if (!kStringValue.equals("")) {
            setKStringValue(kStringValue);
            kStringValue = "";
        }
        
        if (mValue != -1) {
            setGammaValue(mValue);
            mValue = -1;
        }
        
        if (dnr != -1) {
            // Goes through getUnsupportedIntR, so a saved 4 is sent as the AUTO noise reduction
            // enum.
            getUnsupportedIntR(dnr);
            dnr = -1;
        }
    }

	/**
	 * Builds the dynamic contrast enum request from an already mapped option string;
	 * setDynamicContrast is the number-based entry point.
	 */
	public boolean setDynamicContrastEnum(String option) {
		try {
			TCEnumSetData tData = new TCEnumSetData();
			tData.setName("SKY_CFG_CC_DYNAMIC_CONTRAST");
			tData.setCurrent(option);

			try {
				TCSetData obj = TcSettingsBridge.instance.setData(tData);
				if (obj != null && obj instanceof TCRetData) {
					TCRetData targetobj = (TCRetData) obj;
					return targetobj.isSuccess();
				} else if (obj != null && obj instanceof TCInfoSetData) {
					TCInfoSetData targetobj = (TCInfoSetData) obj;
					return targetobj.getCurrent() == null ? false : true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public boolean setJStringValue(String option) {
		// Fixed false; nothing is sent.
		return false;
	}

	public boolean setKStringValue(String option) {
		// Fixed false; nothing is sent.
		return false;
	}

	@Override
	public boolean setUnsupportedFlagH(int option) {
		return false;
	}

	@Override
	public boolean setUnsupportedFlagJ(int option) {
		return false;
	}

	@Override
	public boolean setUnsupportedFlagO(int value) {
		return false;
	}

	@Override
	public int getUnsupportedIntS(int value) {
		return -1;
	}

	@Override
	public int getUnsupportedIntT(int value) {
		return -1;
	}

	@Override
	public int setGammaValue(int value) {
		return -1;
	}

	public boolean setVValue(int value) {
		// Fixed false; nothing is sent.
		return false;
	}

	@Override
	public boolean setDynamicBacklightMode(int mode) {
		return false;
	}

	@Override
	public boolean setEyeProtectionMode(int on) {
		return false;
	}
}
