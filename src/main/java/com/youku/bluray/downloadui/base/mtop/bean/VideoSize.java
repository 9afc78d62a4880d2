/*
 * Picks a size string for a video, taking it from the per-stream streamSize map when that map is
 * present and from the plain size field otherwise.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import java.util.Map;

@Keep
public class VideoSize {
    public static final String KEY_1080P = "v1080tv";
    public static final String KEY_4K = "vblueray4k";
    public String size;
    public String sourceId;
    public Map<String, String> streamSize;

    public VideoSize() {
    }
    
    /**
     * With streamSize set, size is ignored: prefer4k true returns the vblueray4k entry unless it
     * is empty, else the v1080tv entry, which may be null; false reverses the order. Without the
     * map it returns size, or null.
     */
    public String getSize(boolean prefer4k) {
        
        if (streamSize != null) {
            
            String size1080P = streamSize.get(KEY_1080P);
            String size4K = streamSize.get(KEY_4K);
            
            if (prefer4k) {
                return !TextUtils.isEmpty(size4K) ? size4K : size1080P; // 4K优先
            } else {
                return !TextUtils.isEmpty(size1080P) ? size1080P : size4K; // 1080P优先
            }
        }
        
        if (size != null) {
            return size;
        }

        return null;
    }
    
}
