/*
 * Holds one playback quality level's stream data: primary and backup URLs per codec, DRM settings,
 * first-slice info, dimensions and an HLS master playlist text. When cmafVersion is positive,
 * setting that playlist parses its EXT-X-PRIVINF/EXT-X-MEDIA line pairs into a list of
 * MediaTrackInfo entries. The track lookups read that list, and the single-language builders
 * rescan the stored playlist text to keep only one audio track. Static helpers work on lists of
 * Definition by their integer definition level: they check presence, find a lower level, drop
 * levels 2 and 3, and order entries. cmafVersion must be set before setAutoHlsList, because
 * parsing runs only inside that setter.
 */
package com.yunos.tv.player.entity;

import android.text.TextUtils;

import com.yunos.tv.common.common.YLog;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.player.utils.CharSplitUtils;
import com.yunos.tv.player.utils.IntParseUtils;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefinitionDetail extends Definition {
    private static final String TAG = "Definition";
    /**
     * 清晰度
     */
    public String mediatype;
    /**
     * url
     */
    public String url;
    /**
     * 备用url
     */
    public String backup_url;
    public String h265Url;
    public String h265Backup_url;
    public String h266Url;
    public String h266Backup_url;
    /**
     * 清晰度名字
     */
    public String name;
    /**
     * 清晰度副标题
     */
    public String subName;
    /**
     * 音轨语言
     */
    public String lan;

    /**
     * 能否移动
     */
    public boolean spd;

    /**
     * H265 流是否支持快进快退
     */
    public boolean spdH265;
    /**
     * 片头信息,json结构如下:
     * {"begin":{"before":-1,"during":0,"inc":0,"ban":1},"end":{"before":-1,"during":0,"inc":0,"ban":1}}
     */
    public FirstSlice fs;
    /**
     * h265流对应片头信息
     */
    public FirstSlice fsH265;
    /**
     * 533的清晰度编码
     */
    public String h264StreamType;
    /**
     * 533的h265清晰度编码
     */
    public String h265StreamType;
    /**
     * DRM 类型
     */
    public int drmType = 1;
    /**
     * drm
     */
    public String drmKey;
    /**
     * Read and written separately from drmKey through its own getter and setter; toString does not
     * print it.
     */
    public String widevineDrmKey;
    /**
     * drm licence 地址
     */
    public String drmLicenceUrl;
    /**
     * VR MODE 720度/180度 0为默认 1为180度
     */
    public int vrMode;
    /**
     * 带宽
     */
    public int bandWidth;
    /**
     * auto hls list
     */
    public String autoHlsList;
    /**
     * auto hls list H264
     */
    public String h264AutoHlsList;
    /**
     * 如果 ups 返回了 h265 流则为 true
     */
    public boolean isH265;

    /**
     * 如果 ups 返回了 h266 流则为 true
     */
    public boolean isH266;
    /**
     * cmaf 版本，有该字段的表示多音轨流
     */
    public int cmafVersion;

    /**
     * 是否是 ups 返回的数据结构
     */
    public boolean upsMaster;
    public int width;
    public int height;
    public int mMilliseconds_video ;

    /**
     * Orders entries by the inherited definition level, ascending, so levels 4, 1, 3 sort to 1, 3,
     * 4. A null on either side compares equal to anything, so sorting a list with nulls does not
     * throw, but the nulls land in no defined place.
     */
    static public Comparator<Definition> comparator = new Comparator<Definition>() {

        @Override
        public int compare(Definition lhs, Definition rhs) {
            if (lhs == null || rhs == null) {
                return 0;
            }

            if (lhs.definition < rhs.definition) {
                return -1;
            } else if (lhs.definition > rhs.definition) {
                return 1;
            } else {
                return 0;
            }
        }
    };

    @Override
    public String toString() {
        // Prints one field per line. The two first-slice objects are appended only when set, so a
        // missing one adds no line at all.
        StringBuffer buffer = new StringBuffer();
        buffer.append("url : " + url)
                .append("\nbackup_url : " + backup_url)
                .append("\nh265Url : " + h265Url)
                .append("\nh265Backup_url : " + h265Backup_url)
                .append("\nh264StreamType : " + h264StreamType)
                .append("\nh265StreamType : " + h265StreamType)
                .append("\nmediatype : " + mediatype)
                .append("\ndrmType : " + drmType)
                .append("\ndrmKey : " + drmKey)
                .append("\ndrmLicenceUrl : " + drmLicenceUrl)
                .append("\nvrMode : " + vrMode)
                .append("\nbandWidth : " + bandWidth)
                .append("\nh264AutoHlsList : " + h264AutoHlsList)
                .append("\nisH265 : " + isH265)
                .append("\nupsMaster : " + upsMaster)
                .append("\nwidth : " + width)
                .append("\nheight : " + height)
                .append("\nmMilliseconds_video : " + mMilliseconds_video)
                .append("\nspd : " + spd)
                .append("\nspdH265 : " + spdH265);
        if (fs != null) {
            buffer.append("\nfs:" + fs);
        }
        if (fsH265 != null) {
            buffer.append("\nfsH265:" + fsH265);
        }
        return buffer.toString();
    }

    public DefinitionDetail() {
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMediatype() {
        return mediatype;
    }

    public void setmediatype(String mediatype) {
        this.mediatype = mediatype;
    }

    public String getBackup_url() {
        return backup_url;
    }

    public void setBackup_url(String backup_url) {
        this.backup_url = backup_url;
    }

    public String getH265Url() {
        return h265Url;
    }

    public void setH265Url(String h265Url) {
        this.h265Url = h265Url;
    }

    public String getH266Url() {
        return h266Url;
    }

    public void setH266Url(String h266Url) {
        this.h266Url = h266Url;
    }

    public String getH265Backup_url() {
        return h265Backup_url;
    }

    public void setH265Backup_url(String h265Backup_url) {
        this.h265Backup_url = h265Backup_url;
    }

    public String getH266Backup_url() {
        return h266Backup_url;
    }

    public void setH266Backup_url(String h266Backup_url) {
        this.h266Backup_url = h266Backup_url;
    }

    @Override
    public int getDrmType() {
        return drmType;
    }

    public void setDrmType(int drmType) {
        this.drmType = drmType;
    }

    @Override
    public String getDrmKey() {
        return drmKey;
    }

    public String getWidevineDrmKey() {
        return widevineDrmKey;
    }

    public void setDrmKey(String drmKey) {
        this.drmKey = drmKey;
    }

    public void setWidevineDrmKey(String widevineDrmKey) {
        this.widevineDrmKey = widevineDrmKey;
    }

    public String getDrmLicenceUrl() {
        return drmLicenceUrl;
    }

    public void setDrmLicenceUrl(String drmLicenceUrl) {
        this.drmLicenceUrl = drmLicenceUrl;
    }

    public int getVrMode() {
        return vrMode;
    }

    public void setVrMode(int vrMode) {
        this.vrMode = vrMode;
    }

    public int getBandWidth() {
        return bandWidth;
    }

    public void setBandWidth(int bandWidth) {
        this.bandWidth = bandWidth;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSubName() {
        return subName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public String getLan() {
        return lan;
    }

    public String getAutoHlsList() {
        return autoHlsList;
    }

    public void setAutoHlsList(String autoHlsList) {
        this.autoHlsList = autoHlsList;
        // Parsing happens only here and only when cmafVersion is already positive. Setting
        // cmafVersion afterwards does not re-parse, so the track list keeps its previous contents.
        // With cmafVersion positive, a null playlist makes the split in parse throw a
        // NullPointerException.
        if(cmafVersion > 0) {
            this.parse(autoHlsList);
        }
    }

    public void setH264AutoHlsList(String h264AutoHlsList) {
        this.h264AutoHlsList = h264AutoHlsList;
    }

    /**
     * 判断清晰度是否存在
     */
    public static boolean includeDefinition(List<Definition> definitions, int def) {
        // Does a linear scan for the first entry whose definition equals def. A null or empty list
        // yields false and skips the size log.
        boolean isFind = false;
        if (definitions != null && !definitions.isEmpty()) {
            if (YLog.isEnable()) {
                YLog.i(TAG, " change_video fill definition url "
                        + definitions.size());
            }
            int size;
            if (definitions != null && !definitions.isEmpty()) {
                size = definitions.size();
                for (int i = 0; i < size; i++) {
                    if (definitions.get(i).definition == def) {
                        isFind = true;
                        break;
                    }
                }
            }

        }

        if (SLog.isEnable()) {
            SLog.i(TAG, " include definition: " + isFind + " definition: " + def);
        }

        return isFind;
    }

    private static boolean definitionListIsValid(List<Definition> definitions) {
        boolean result = false;
        if (definitions != null && !definitions.isEmpty()) {
            result = true;
        }
        return result;
    }

    /**
     * 获取更低一档清晰度
     */
    public static int getLittleDefinition(List<Definition> definitions, int def) {
        // The value -1 means no lower level was found. The search runs only when def itself is
        // absent from the list; if def is present, the result stays -1. It then tries def-1,
        // def-2, def-3 and def-4 in that order. With levels {1,4} and def 5 the answer is 4. With
        // {0} and def 5, no step reaches 0, so it returns -1.
        int littleDef = -1;

        int size = 0;
        if (definitionListIsValid(definitions)) {
            if (!includeDefinition(definitions, def)) {
                int findDef3 = def - 1;
                size = definitions.size();
                for (int i = 0; i < size; i++) {
                    if (definitions.get(i).definition == findDef3) {
                        littleDef = definitions.get(i).definition;
                        break;
                    }
                }

                // Each later step runs only when every earlier one failed, so the closest lower
                // level wins.
                if (littleDef == -1) {
                    findDef3 = def - 2;
                    for (int i = 0; i < size; i++) {
                        if (definitions.get(i).definition == findDef3) {
                            littleDef = definitions.get(i).definition;
                            break;
                        }
                    }
                }

                if (littleDef == -1) {
                    findDef3 = def - 3;
                    for (int i = 0; i < size; i++) {
                        if (definitions.get(i).definition == findDef3) {
                            littleDef = definitions.get(i).definition;
                            break;
                        }
                    }
                }

                if (littleDef == -1) {
                    findDef3 = def - 4;
                    for (int i = 0; i < size; i++) {
                        if (definitions.get(i).definition == findDef3) {
                            littleDef = definitions.get(i).definition;
                            break;
                        }
                    }
                }
            }

        }

        if (SLog.isEnable()) {
            SLog.i(TAG, " little definition: " + littleDef);
        }

        return littleDef;
    }

    /**
     * Removes in place every entry whose level is 2 or 3 and returns the same list object. The
     * list must be non-null and must support remove. When logging is on, the whole list is logged
     * on each pass.
     */
    public static List<Definition> testDefinition(List<Definition> definitions) {
        for (int i = 0; i < definitions.size(); i++) {
            if(SLog.isEnable()) {
                SLog.i(TAG, " remove definition: dee: " + definitions.toString());
            }
            if ((definitions.get(i).definition == 2)
                    || (definitions.get(i).definition == 3)) {
                if(SLog.isEnable()) {
                    SLog.i(TAG, " remove definition: " + definitions.get(i).definition);
                }
                definitions.remove(i);
                // the next element shifted into index i
                i--;
            }
        }
        return definitions;
    }

    public boolean isUpsMaster() {
        return upsMaster;
    }

    public void setUpsMaster(boolean upsMaster) {
        this.upsMaster = upsMaster;
    }

    /**
     * 视频的总时长
     */
    public int getMilliseconds_video() {
        return mMilliseconds_video;
    }

    public void setMilliseconds_video(int milliseconds_video) {
        mMilliseconds_video = milliseconds_video;
    }

    /**
     * 根据 streamDrmType
     */
    public static int convertDrmTypeFromStream(String streamDrmType) {
        // Maps a stream DRM label, compared case-insensitively, to 2, 4 or 8. Any other label,
        // including null, keeps the default 1, the same value the drmType field starts with. For
        // example, "CENC" and "cbcs" both give 8.
        int drmType = 0x00000001;
        if ("copyrightDRM".equalsIgnoreCase(streamDrmType)) {
            drmType = 0x00000002;
        } else if ("chinaDRM".equalsIgnoreCase(streamDrmType)) {
            drmType = 0x00000004;
        } else if ("widevine".equalsIgnoreCase(streamDrmType)
                || "cenc".equalsIgnoreCase(streamDrmType)
                || "cbcs".equalsIgnoreCase(streamDrmType)) {
            drmType = 0x00000008;
        }
        return drmType;
    }

    /**
     * Filled only by parse(String) and read by the track lookups. Because it is a
     * CopyOnWriteArrayList, those loops iterate a snapshot, so a re-parse running at the same time
     * does not throw ConcurrentModificationException.
     */
    private final List<MediaTrackInfo> mMediaTrackInfoList = new CopyOnWriteArrayList<>();

    /**
     * EXT-X-PRIVINF:TYPE="AUDIO",STREAMTYPE="3030",AUTOSELECT="YES",DRM="None",LANGUAGE="default",
     * AUDIOTYPE="Seed4",AUDIOQUALITY="4"
     * EXT-X-MEDIA:TYPE="SUBTITLE",GROUP-ID="subs",NAME="English",DEFAULT=YES,AUTOSELECT=YES,FORCED=NO,LANGUAGE="en",URI="subtitles/eng/prog_index.m3u8"
     * @param hlsList
     */
    private void parse(String hlsList) {
        // Clearing first makes each call replace the tracks of the previous playlist instead of
        // adding to them.
        this.mMediaTrackInfoList.clear();
        // Splitting on runs of CR and LF handles both line-ending styles and drops blank lines.
        String[] lines = hlsList.split("[\r\n]+");
        MediaTrackInfo mediaTrackInfo = null;

        for (String line : lines) {
            // A PRIVINF line starts a new pending track. If an earlier PRIVINF had no MEDIA line
            // after it, that pending track is discarded without being added.
            if (line.startsWith("#EXT-X-PRIVINF:")) {
                mediaTrackInfo = new MediaTrackInfo();
                String sub = line.substring(line.indexOf(':') + 1);
                parse(mediaTrackInfo, sub);
            } else if (line.startsWith("#EXT-X-MEDIA:")) {
                // A MEDIA line completes the pending track, or a fresh one if none is pending, so
                // a MEDIA line alone still yields an entry. Its attributes are applied after the
                // PRIVINF ones, so a key present in both, such as TYPE or LANGUAGE, ends with the
                // MEDIA value.
                if (mediaTrackInfo == null) {
                    mediaTrackInfo = new MediaTrackInfo();
                }
                String sub = line.substring(line.indexOf(':') + 1);
                parse(mediaTrackInfo, sub);
                this.mMediaTrackInfoList.add(mediaTrackInfo);
                // Resetting makes the next PRIVINF or MEDIA line begin a separate track.
                mediaTrackInfo = null;
            }
        }
    }

    private void parse(MediaTrackInfo mediaTrackInfo, String info) {
        // Splits the attribute text on commas, then each attribute on '='. Only attributes that
        // split into exactly two parts are used, and quotes are removed from the value, so
        // LANGUAGE="en" gives en. Keys match case-sensitively, and unrecognised ones such as DRM
        // or GROUP-ID are ignored.
        List<String> properties = CharSplitUtils.split(info, ',');
        for (String propertyString : properties) {
            List<String> propertyPair = CharSplitUtils.split(propertyString, '=');
            if (propertyPair.size() == 2) {
                String name = propertyPair.get(0);
                String value = propertyPair.get(1);
                value = value.replace("\"", "");
                if ("STREAMTYPE".equals(name)) {
                    mediaTrackInfo.streamType = value;
                } else if ("URI".equals(name)) {
                    mediaTrackInfo.url = value;
                } else if ("LANGUAGE".equals(name)) {
                    mediaTrackInfo.langCode = value;
                } else if ("NAME".equals(name)) {
                    mediaTrackInfo.name = value;
                } else if ("AUDIOTYPE".equals(name)) {
                    mediaTrackInfo.audioType = value;
                } else if ("AUDIOQUALITY".equals(name)) {
                    // -1 is passed as the fallback value, matching the field's initial -1.
                    mediaTrackInfo.audioQuality = IntParseUtils.parseInt(value, -1);
                } else if ("AUTOSELECT".equals(name)) {
                    // Only the exact upper-case YES sets autoSelect; a value of yes or true leaves
                    // it false.
                    mediaTrackInfo.autoSelect = ("YES".equals(value));
                } else if ("TYPE".equals(name)) {
                    mediaTrackInfo.type = value;
                }
            }
        }
    }

    /**
     * One audio or subtitle rendition from the playlist. Its fields are private, but the enclosing
     * class reads and writes them directly. Outside code sees only the getters, and type has no
     * getter.
     */
    public static class MediaTrackInfo {
        private String type;//类型：AUDIO或者SUBTITLE
        private String streamType;//音轨码率
        private String url; //真实url
        private String langCode;//语言编码
        private String name;//名称
        private boolean autoSelect; //自动选择
        private String audioType;
        /**
         * -1 stands for no AUDIOQUALITY attribute, or one given -1 as the parse fallback.
         */
        private int audioQuality = -1;

        public String getStreamType() {
            return streamType;
        }

        public String getUrl() {
            return url;
        }

        public String getLangCode() {
            return langCode;
        }

        public String getName() {
            return name;
        }

        public boolean isAutoSelect() {
            return autoSelect;
        }

        public String getAudioType() {
            return audioType;
        }

        public int getAudioQuality() {
            return audioQuality;
        }

        @Override
        public String toString() {
            return "{ type=" + type +
                    "', streamType='" + streamType + '\'' +
                    ", langCode='" + langCode + '\'' +
                    ", name='" + name + '\'' +
                    ", autoSelect=" + autoSelect +
                    "', audioType=" + audioType +
                    " }";
        }
    }

    /**
     * 获取默认的音轨信息
     */
    public MediaTrackInfo getDefaultAudioTrack() {
        // Returns the first AUDIO track with AUTOSELECT=YES, or failing that the first AUDIO track
        // in playlist order. Returns null when the list holds no AUDIO track, as happens when
        // cmafVersion was not positive at the time setAutoHlsList ran.
        MediaTrackInfo selected = null;
        for (MediaTrackInfo trackInfo : this.mMediaTrackInfoList) {
            if ("AUDIO".equalsIgnoreCase(trackInfo.type)) {
                if (trackInfo.autoSelect) {
                    return trackInfo;
                } else if (selected == null) {
                    selected = trackInfo;
                }
            }
        }
        return selected;
    }

    /**
     * 获取单音轨的 hls 索引
     * 若无法找到对应的音轨，则返回默认的
     * @param langCode 语言
     * @param streamType 音轨码率
     */
    public String getSingleLanguageAutoHlsList(String langCode, String streamType) {
        // Without a CMAF version, the stored playlist is returned unchanged. Otherwise a missing
        // requested track falls back to the default audio track, and if neither exists the full
        // playlist is returned.
        if(this.cmafVersion <= 0) {
            return this.autoHlsList;
        } else {
            MediaTrackInfo mediaTrackInfo = getMediaTrackInfoByLangCode(langCode, streamType);
            if (mediaTrackInfo == null) {
                mediaTrackInfo = getDefaultAudioTrack();
            }

            if(mediaTrackInfo == null) {
                return this.autoHlsList;
            } else {
                // Rebuilds the playlist line by line with CRLF endings. Lines outside
                // PRIVINF/MEDIA pairs are copied as they are. Each pair is buffered in sub and
                // written only when it is not audio or its NAME equals the chosen track's NAME.
                // With audio tracks English and Chinese and English chosen, the Chinese pair is
                // left out while subtitle pairs stay.
                StringBuilder builder = new StringBuilder();
                String[] lines = this.autoHlsList.split("[\r\n]+");
                MediaTrackInfo info = null;
                StringBuilder sub = null;
                for (String line : lines) {
                    // If two PRIVINF lines come in a row, the first one's buffered text is lost,
                    // because sub and info are replaced.
                    if (line.startsWith("#EXT-X-PRIVINF:")) {
                        info = new MediaTrackInfo();
                        sub = new StringBuilder();
                        parse(info, line.substring(line.indexOf(':') + 1));
                        sub.append(line).append("\r\n");
                    } else if(line.startsWith("#EXT-X-MEDIA:")) {
                        if (info == null) {
                            info = new MediaTrackInfo();
                        }
                        if(sub == null) {
                            sub = new StringBuilder();
                        }
                        this.parse(info, line.substring(line.indexOf(':') + 1));
                        sub.append(line).append("\r\n");
                        // The kept audio pair is chosen by name, not by language, so two audio
                        // pairs sharing the chosen name both stay.
                        if ("AUDIO".equalsIgnoreCase(info.type)) {
                            if(TextUtils.equals(mediaTrackInfo.name, info.name)) {
                                builder.append(sub);
                            }
                        } else {
                            builder.append(sub);
                        }
                        info = null;
                        sub = null;
                    } else {
                        builder.append(line).append("\r\n");
                    }
                }
                return builder.toString();
            }
        }
    }

    /**
     * 获取单音轨的 hls 索引
     * 若无法找到对应的音轨，则返回默认的
     * @param trackName 音轨名称
     */
    public String getSingleLanguageAutoHlsList(String trackName) {
        // Performs the same rebuild as the language-based overload, but picks the target by exact
        // track name. An unknown or empty name falls back to the default audio track.
        if(this.cmafVersion <= 0) {
            return this.autoHlsList;
        } else {
            MediaTrackInfo mediaTrackInfo = getMediaTrackInfoByName(trackName);
            if (mediaTrackInfo == null) {
                mediaTrackInfo = getDefaultAudioTrack();
            }

            if(mediaTrackInfo == null) {
                return this.autoHlsList;
            } else {
                StringBuilder builder = new StringBuilder();
                String[] lines = this.autoHlsList.split("[\r\n]+");
                MediaTrackInfo info = null;
                StringBuilder sub = null;
                for (String line : lines) {
                    if (line.startsWith("#EXT-X-PRIVINF:")) {
                        info = new MediaTrackInfo();
                        sub = new StringBuilder();
                        parse(info, line.substring(line.indexOf(':') + 1));
                        sub.append(line).append("\r\n");
                    } else if(line.startsWith("#EXT-X-MEDIA:")) {
                        if (info == null) {
                            info = new MediaTrackInfo();
                        }
                        if(sub == null) {
                            sub = new StringBuilder();
                        }
                        this.parse(info, line.substring(line.indexOf(':') + 1));
                        sub.append(line).append("\r\n");
                        if ("AUDIO".equalsIgnoreCase(info.type)) {
                            if(TextUtils.equals(mediaTrackInfo.name, info.name)) {
                                builder.append(sub);
                            }
                        } else {
                            builder.append(sub);
                        }
                        info = null;
                        sub = null;
                    } else {
                        builder.append(line).append("\r\n");
                    }
                }
                return builder.toString();
            }
        }
    }

    /**
     * 根据语言获取音轨信息
     * @param langCode 语言编号
     * @param streamType 码率，可能不存在
     */
    public MediaTrackInfo getMediaTrackInfoByLangCode(String langCode, String streamType) {
        // A null, empty or literal "default" language is replaced with the default audio track's
        // language. An empty stream type is replaced with that track's stream type. With no
        // default track, both stay as given.
        MediaTrackInfo defaultMediaTrack = getDefaultAudioTrack();
        if((langCode == null || langCode.isEmpty() || "default".equals(langCode))
                && defaultMediaTrack != null) {
            langCode = defaultMediaTrack.langCode;
        }
        if((streamType == null || streamType.isEmpty()) && defaultMediaTrack != null) {
            streamType = defaultMediaTrack.streamType;
        }

        // Among AUDIO tracks with exactly that language, returns the first whose streamType
        // contains the requested one as a substring, and otherwise the first language match. For
        // tracks en/3030 and en/3040, asking for en with 3040 returns the second, and en with 9999
        // returns the first. A language that is still null or empty returns null.
        MediaTrackInfo selected = null;
        if (langCode != null && !langCode.isEmpty()) {
            for(MediaTrackInfo trackInfo : this.mMediaTrackInfoList) {
                if("AUDIO".equalsIgnoreCase(trackInfo.type)) {
                    if(TextUtils.equals(langCode, trackInfo.getLangCode())) {
                        if (streamType == null || streamType.isEmpty()
                                || (trackInfo.streamType != null && trackInfo.streamType.contains(streamType))) {
                            return trackInfo;
                        } else if (selected == null) {
                            selected = trackInfo;
                        }
                    }
                }
            }
        }

        return selected;
    }

    /**
     * 根据音轨名称获取音轨信息
     */
    public MediaTrackInfo getMediaTrackInfoByName(String trackName) {
        // Considers only AUDIO tracks, matched by exact, case-sensitive NAME. The first match
        // wins, and a null or empty name returns null.
        if (trackName != null && !trackName.isEmpty()) {
            for(MediaTrackInfo trackInfo : this.mMediaTrackInfoList) {
                if("AUDIO".equalsIgnoreCase(trackInfo.type)) {
                    if(TextUtils.equals(trackName, trackInfo.getName())) {
                        return trackInfo;
                    }
                }
            }
        }

        return null;
    }

} // : class DefinitionDetail
