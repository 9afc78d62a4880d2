/*
 * Process-wide string configuration held in a ConcurrentHashMap and read as ints or flags.
 * getInstance lazily creates a shared instance using double-checked locking on the volatile field.
 * update merges new entries into the cache, and getInt parses an entry, falling back to the
 * default.
 */
package app.ups.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public  class UpsConfig {
    public ConcurrentHashMap<String,  String> cache   =   null;
    public static volatile UpsConfig instance ;

    public UpsConfig(){
        cache =   new ConcurrentHashMap<String, String>();
    }

    public static UpsConfig getInstance() {
        if(instance==null){
            synchronized(UpsConfig.class){
                if(instance==null) {
                    instance = new UpsConfig();
                }
            }
        }
        return instance;
    }

    public int getInt(String key, int defaultVal) {
        int value = defaultVal;
        // A missing key returns defaultVal. A value that fails to parse is caught and also returns
        // defaultVal, so "abc" with a default of 5 yields 5.
        if ( cache != null && cache.containsKey(key)) {
                try {
                    value = Integer.valueOf( cache.get(key));
                }catch (Throwable e) {
                    value = defaultVal;
                }
        }
        UpsLog.info( "UpsCfg getIntCfg key="+key+" value="+value+ " def="+defaultVal);
        return value;
    }


    public void update(Map<String, String> map) {
        // Adds or replaces entries and never removes keys. ConcurrentHashMap rejects null keys and
        // values, so a map that contains any throws.
        cache.putAll(map);
        UpsLog.info( "UpsCfg updateCfg map="+cache.toString());
    }
    public boolean isEnabled(String key,int def){
       // True only for a parsed value above zero. "0", negative numbers, and unparsable text with
       // a default of 0 or less all give false.
       return  getInt(key,def)  > 0 ;
    }
}
