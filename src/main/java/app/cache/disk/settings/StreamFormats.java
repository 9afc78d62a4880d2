package app.cache.disk.settings;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a play-info stream type to the download engine's format number, from the lowest
 * definition up; -1 (auto) for a type it does not know.
 */
public class StreamFormats {
    private static final Map<String, Integer> FORMATS = new HashMap<>();

    static {
        String[] types = {"3gphd", "mp4hd", "mp4hd2", "mp4hd2v2", "mp4hd3", "mp4hd3v2", "mp4hd4", "hdr"};
        for (int i = 0; i < types.length; i++) {
            FORMATS.put(types[i], i);
        }
    }

    public static int getFormatByStreamType(String streamType) {
        Integer format = streamType == null ? null : FORMATS.get(streamType);
        return format == null ? -1 : format;
    }
}
