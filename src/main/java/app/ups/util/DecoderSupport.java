/*
 * Detects whether the device has a hardware decoder for a given MIME type by scanning the platform
 * codec list. isHevcSupported applies this to HEVC on API 16 and above. The static enabled switch
 * turns every check off.
 */
package app.ups.util;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

public class DecoderSupport {
    /**
     * Public and mutable. Setting it to false makes hasHardwareDecoder, and therefore
     * isHevcSupported, return false without looking at any codec.
     */
    public static boolean enabled = true;

    public static boolean isHevcSupported() {
        // MediaCodecList's static enumeration methods exist from API 16 on, so older devices
        // report false.
        if (Build.VERSION.SDK_INT >= 16) {
            return hasHardwareDecoder("video/hevc");
        }
        return false;
    }

    @TargetApi(16)
    public static boolean hasHardwareDecoder(String mimeType) {
        if (!enabled) {
            return false;
        }
        boolean foundHwDecoder = false;
        try {
            int count = MediaCodecList.getCodecCount();
            UpsLog.info("mime: "  + mimeType + ", Codec num: " + count);
            // A device with no codecs at all returns false here.
            if (count < 1) {
                return false;
            }
            for (int i = 0; i < count; i++) {
                MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt(i);
                // Encoders are skipped, and only decoders are considered.
                if (!mediaCodecInfo.isEncoder()) {
                    UpsLog.info("check decoder name: " + mediaCodecInfo.getName());
                    String[] supportTypes = mediaCodecInfo.getSupportedTypes();
                    for (int j = 0; j < supportTypes.length; j++) {
                        UpsLog.info("decoder support type:" + supportTypes[j]);
                        // Only vendor OMX codecs count as hardware decoders, Google's software ones are skipped.
                        if ((supportTypes[j].equalsIgnoreCase(mimeType) || supportTypes[j].startsWith(mimeType))
                                && mediaCodecInfo.getName().toUpperCase().startsWith("OMX.") &&
                                !mediaCodecInfo.getName().toUpperCase().startsWith("OMX.GOOGLE.")) {
                            // This one codec name is rejected for HEVC even though it advertises
                            // the type. The break below then leaves the type loop with false, and
                            // scanning continues with the next codec.
                            if (mimeType.equals("video/hevc") && mediaCodecInfo.getName().equals("OMX.amlogic.avc.decoder.awesome")) {
                                UpsLog.info( "OMX.amlogic.avc.decoder.awesome does not support hevc decoder");
                                foundHwDecoder = false;
                            } else {
                                foundHwDecoder = true;
                                UpsLog.debug("found available hwDecoder: " + mediaCodecInfo.getName());
                                foundHwDecoder = true;
                            }
                            break;
                        }
                    }
                    // Stops at the first accepted decoder, so later codecs are not logged or
                    // checked.
                    if (foundHwDecoder) {
                        break;
                    }
                }
            }
            UpsLog.debug("DecoderUtil foundHwDecoder mime: " + mimeType + ", support: " + foundHwDecoder);
            return foundHwDecoder;
        } catch (Throwable e) {
            UpsLog.error("foundHwDecoder exception e:" + e.getMessage());
        }
        return foundHwDecoder;
    }
}
