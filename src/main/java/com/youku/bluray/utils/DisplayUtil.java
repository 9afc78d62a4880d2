/*
 * Queries the device's supported and current display output standards through a DisplayManager
 * class found by reflection, and maps the integer codes it returns onto the DisplayStandard enum.
 * The class, its methods and the results are cached in static fields. initDisplayReflection runs
 * first in every query, loadAllStandards fills allStandards once, and getCurrentStandard caches
 * the current value, with DISPLAY_STANDARD_MAX as the not-yet-read marker. Failures are logged and
 * show up as null returns rather than exceptions.
 */
package com.youku.bluray.utils;

import android.content.Context;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class DisplayUtil {
    /**
     * Method handles stay null if the class or method lookup fails; the query methods check for
     * null before invoking.
     */
    public static Method getAllStandardsMethod;
    
    public static Method getCurrentStandardMethod;
    
    public static Method setStandardMethod;
    
    /**
     * A TreeSet of enum values, so iteration follows declaration order, not code order; it is
     * filled once and never cleared.
     */
    public static Set<DisplayStandard> allStandards = new TreeSet<DisplayStandard>();
    
    /**
     * DISPLAY_STANDARD_MAX means not yet read; after a read of an unknown code this is null, which
     * also causes a re-read on the next call.
     */
    public static DisplayStandard currentStandard = DisplayStandard.DISPLAY_STANDARD_MAX;
    
    public static Class displayManagerClass;
    
    public static String tag = "DisplayUtil";
    
    /**
     * Joins the names of the supported standards, each followed by ", "; codes {0, 256} give
     * "1080P_60, 3840_2160P_24, ", and an empty set gives an empty string.
     */
    public static String getAllStandardsText(Context context) {
        initDisplayReflection();
        loadAllStandards(context);
        String str = "";
        Iterator<DisplayStandard> iterator = allStandards.iterator();
        while (iterator.hasNext())
            str = str + iterator.next().mStdName + ", "; 
        return str;
    }
    
    /**
     * Returns the cached standard once one has been read; otherwise invokes getCurrentStandard on
     * the displayManagerService system service. An unrecognized code caches and returns null, and
     * a failed call returns null and leaves the cache as it was.
     */
    public static DisplayStandard getCurrentStandard(Context context) {
        if (currentStandard != null && !currentStandard.equals(DisplayStandard.DISPLAY_STANDARD_MAX))
            return currentStandard; 
        initDisplayReflection();
        loadAllStandards(context);
        if (getCurrentStandardMethod != null)
            try {
                int i = ((Integer)getCurrentStandardMethod.invoke(context.getSystemService("displayManagerService"), new Object[0])).intValue();
                LogProviderAsmProxy.i(tag, "get current DisplayStandard " + i);
                currentStandard = DisplayStandard.getStandard(i);
                return currentStandard;
            } catch (Exception exception) {
                LogProviderAsmProxy.e(tag, "try get system standard failed " + exception.getMessage());
            }  
        return null;
    }
    
    // Looks up the vendor display manager and its standard methods by reflection, once.
    public static void initDisplayReflection() {
        // The guard is on the class only: if the class loads but a later getMethod fails, the
        // methods after it stay null and later calls do not retry.
        if (displayManagerClass == null)
            try {
                displayManagerClass = Class.forName("android.os.display.DisplayManager");
                LogProviderAsmProxy.i(tag, "get displayClass " + displayManagerClass);
                getCurrentStandardMethod = displayManagerClass.getMethod("getCurrentStandard", new Class[0]);
                LogProviderAsmProxy.i(tag, "get displayGetCurStandard " + getCurrentStandardMethod);
                getAllStandardsMethod = displayManagerClass.getMethod("getAllSupportStandards", new Class[0]);
                LogProviderAsmProxy.i(tag, "get displayGetAllStandards " + getAllStandardsMethod);
                setStandardMethod = displayManagerClass.getMethod("setDisplayStandard", new Class[] { int.class });
                LogProviderAsmProxy.i(tag, "get displaySetStandard " + setStandardMethod);
            } catch (Exception exception) {
                LogProviderAsmProxy.e(tag, "get displayClass failed " + exception.getMessage());
            }  
    }
    
    /**
     * Queries supported codes only while the set is empty, and drops codes that have no enum
     * constant. It returns the set only on the call that fills it, and returns null when the set
     * was already filled, the method is missing or the call fails.
     */
    public static Set<DisplayStandard> loadAllStandards(Context context) {
        initDisplayReflection();
        if (getAllStandardsMethod != null && allStandards.size() <= 0)
            try {
                Object object = getAllStandardsMethod.invoke(context.getSystemService("displayManagerService"), new Object[0]);
                if (object != null) {
                    int[] standardCodes = (int[])object;
                    int length = standardCodes.length;
                    int i = 0;
                    for (; i < length; i++) {
                        int code = standardCodes[i];
                        DisplayStandard standard = DisplayStandard.getStandard(code);
                        if (standard != null)
                            allStandards.add(standard);
                    } 
                    LogProviderAsmProxy.i(tag, "get current DisplayStandard " + Arrays.toString(standardCodes));
                    return allStandards;
                } 
            } catch (Exception exception) {
                LogProviderAsmProxy.e(tag, "try get system standard failed " + exception.getMessage());
            }  
        return null;
    }
    
    /**
     * Maps device integer codes to names: 0 to 12 are HD and SD modes, 256 and up are 3840-wide
     * modes, and 512 and up are 4096-wide modes, while DISPLAY_STANDARD_MAX (10000) serves as the
     * unset marker for currentStandard.
     */
    public enum DisplayStandard {
        DISPLAY_STANDARD_1080I_50(6, "1080I_50"),
        DISPLAY_STANDARD_1080I_60(5, "1080I_60"),
        DISPLAY_STANDARD_1080P_24(4, "1080P_24"),
        DISPLAY_STANDARD_1080P_25(3, "1080P_25"),
        DISPLAY_STANDARD_1080P_30(2, "1080P_30"),
        DISPLAY_STANDARD_1080P_50(1, "1080P_50"),
        DISPLAY_STANDARD_1080P_60(0, "1080P_60"),
        DISPLAY_STANDARD_3840_2160P_24(256, "3840_2160P_24"),
        DISPLAY_STANDARD_3840_2160P_25(257, "3840_2160P_25"),
        DISPLAY_STANDARD_3840_2160P_30(258, "3840_2160P_30"),
        DISPLAY_STANDARD_3840_2160P_50(260, "3840_2160P_50"),
        DISPLAY_STANDARD_3840_2160P_60(259, "3840_2160P_60"),
        DISPLAY_STANDARD_4096_2160P_24(512, "4096_2160P_24"),
        DISPLAY_STANDARD_4096_2160P_25(513, "4096_2160P_25"),
        DISPLAY_STANDARD_4096_2160P_30(514, "4096_2160P_30"),
        DISPLAY_STANDARD_4096_2160P_50(516, "4096_2160P_50"),
        DISPLAY_STANDARD_4096_2160P_60(515, "4096_2160P_60"),
        DISPLAY_STANDARD_480P_60(10, "480P_60"),
        DISPLAY_STANDARD_576P_50(9, "576P_50"),
        DISPLAY_STANDARD_720P_50(8, "720P_50"),
        DISPLAY_STANDARD_720P_60(7, "720P_60"),
        DISPLAY_STANDARD_NTSC(12, "NTSC"),
        DISPLAY_STANDARD_PAL(11, "PAL"),
        DISPLAY_STANDARD_MAX(10000, "max");
        
        public int intStd;
        
        public String mStdName;
        
        DisplayStandard(int intStd, String mStdName) {
            this.intStd = intStd;
            this.mStdName = mStdName;
        }
        
        /**
         * Linear scan by name; returns null when nothing matches, including for a null name.
         */
        public static DisplayStandard getStandard(String name) {
            for (DisplayStandard displayStandard : values()) {
                if (displayStandard.mStdName.equals(name))
                    return displayStandard; 
            } 
            return null;
        }
        
        /**
         * The same scan by integer code; a code reported by the device but absent here yields
         * null.
         */
        public static DisplayStandard getStandard(int code) {
            for (DisplayStandard displayStandard : values()) {
                if (displayStandard.intStd == code)
                    return displayStandard; 
            } 
            return null;
        }
    }
}
