package app.player.zalnotor.codec;

import app.player.ups.data.StreamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the streams whose codec the device may play: a stream type that names a disabled codec
 * (for example "mp4hd2v3_h265") is dropped.
 */
public class UrlFilter {
    public List<CodecInfo> codecList;

    public void setCodecList(List<CodecInfo> codecList) {
        this.codecList = codecList;
    }

    public List<StreamInfo> filter(List<StreamInfo> streams) {
        List<StreamInfo> kept = new ArrayList<>();
        for (StreamInfo stream : streams) {
            boolean playable = true;
            for (CodecInfo codec : codecList) {
                if (!codec.enabled && stream.streamType != null
                        && stream.streamType.toLowerCase().contains(codec.codec.name().toLowerCase())) {
                    playable = false;
                }
            }
            if (playable) {
                kept.add(stream);
            }
        }
        return kept;
    }
}
