/*
 * Keeps one lazily created instance holding a fixed map from token to an integer id, filled once
 * by the private constructor. Lookups return 0 for any token not in the map.
 */
package com.youku.uikit.widget.topBtn;

import java.util.HashMap;
import java.util.Map;

public class LocalResCache{
    public static final String TAG = "ColorTokenUtil";
    public Map<String,Integer> sResIntMap = new HashMap<>();
    /**
     * The nested holder class is initialised only on the first call here, so the instance and its
     * map are built once, on first use.
     */
    public static LocalResCache gInstance(){
        return HOLDER.gInstance;
    }
    private static class HOLDER{
        public static LocalResCache gInstance = new LocalResCache();
    }
    // Local drawable resource ids keyed by token
    private void init(){
        // The plain, _light and _focus variants of each token map to the same id, so every variant
        // gets the same result.
        sResIntMap.put("local_signal", 2131231863);
        sResIntMap.put("local_signal_light", 2131231863);
        sResIntMap.put("local_signal_focus", 2131231863);
        sResIntMap.put("local_multitheme", 2131231861);
        sResIntMap.put("local_multitheme_light", 2131231861);
        sResIntMap.put("local_multitheme_focus", 2131231861);
        sResIntMap.put("local_setting", 2131231862);
        sResIntMap.put("local_setting_light", 2131231862);
        sResIntMap.put("local_setting_focus", 2131231862);
    }

    /**
     * @param token key of a local resource
     * @return the resource id, or 0 if the token is unknown
     */
    public int findResId(String token){
        // A null token also gives 0, because HashMap accepts a null key and none is stored.
        Integer resId = sResIntMap.get(token);
        return resId == null ? 0:resId;
    }
    private LocalResCache() {
        init();
    }
}
