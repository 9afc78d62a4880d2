package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.AudioInputSource;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumDolbyDapSoundMode;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumSoundMode;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Translates sound modes and input sources into entries of MTKTV_FAPI_INI_TYPE_AUDIO_ENUM. Every
 * selector returns E_MTK_FAPI_INI_TYPE_AUDIO_MAX when there is no match, so callers must treat
 * that value as "no INI file" rather than as a real entry.
 */
public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {
    /**
     * Covers every basic sound mode listed here, including TELEPLAY, ANIME, VARTETY, GAME, CHILD
     * and EDUCATION, which the DTS selectors below do not handle.
     */
    private MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectBasicSndIniPath(EnumSoundMode eMode) {
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;

        // A switch on an enum throws NullPointerException for a null mode, so a null never reaches
        // the default branch.
        switch (eMode) {
            case E_FAPI_AUD_SOUND_MODE_DEFAULT:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_DEFAULT_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_MOVIE:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_MOVIE_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_MUSIC:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_MUSIC_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_NEWS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_NEWS_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_SPORTS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_SPORTS_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_STANDARD:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_STANDARD_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_USER:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_USER_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_VIVID:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_VIVID_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_TELEPLAY:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_TELEPLAY_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_ANIME:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_ANIME_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_VARTETY:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_VARIETY_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_GAME:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_GAME_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_CHILD:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_CHILD_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_EDUCATION:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_EDUCATION_SOUND_EFFECT;
                break;

            // Any mode without a case is logged and gets the MAX sentinel, so adding a constant to
            // EnumSoundMode needs a new case here as well.
            default:
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Unknown sound type");
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
                break;
        }
        return u4IniPath;
    }

    /**
     * The same sentinel rule applies to input sources: only DTV, ATV, HDMI, CVBS and MM have a
     * basic sound INI entry.
     */
    private MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectBasicSndIniPathBySrc(AudioInputSource eMode) {
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;

        switch (eMode) {
            case DTV:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_SOUND_DTV;
                break;

            case ATV:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_SOUND_ATV;
                break;

            case HDMI:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_SOUND_HDMI;
                break;

            case CVBS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_SOUND_CVBS;
                break;

            case MM:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_SOUND_MM;
                break;

            // Other sources are logged as "Unknown sound type" even though the input is a source,
            // not a sound mode.
            default:
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Unknown sound type");
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
                break;
        }
        return u4IniPath;
    }

    // DAP sound mode
    private MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectDapIniPath(EnumDolbyDapSoundMode eDapSoundMode) {
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;

        // DAP modes use their own enum, EnumDolbyDapSoundMode. STADIUM exists only here and has no
        // counterpart among the basic or DTS modes.
        switch (eDapSoundMode) {
            case MOVIE:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DAP_MOVIE_SOUND_EFFECT;
                break;

            case MUSIC:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DAP_MUSIC_SOUND_EFFECT;
                break;

            case GAME:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DAP_GAME_SOUND_EFFECT;
                break;

            case NEWS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DAP_NEWS_SOUND_EFFECT;
                break;

            case STANDARD:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DAP_STANDARD_SOUND_EFFECT;
                break;

            case STADIUM:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DAP_STADIUM_SOUND_EFFECT;
                break;

            case USER:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DAP_USER_SOUND_EFFECT;
                break;

            // The log text differs from the other selectors, so searches for unsupported-mode
            // errors must look for both messages.
            default:
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Unsupport DAP sound mode");
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
                break;
        }
        return u4IniPath;
    }

    // select DTS Ss2 ini path for the sound mode
    private MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectDtsSs2IniPath(EnumSoundMode eMode) {
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;

        // Only eight modes, DEFAULT through VIVID, have a DTS Ss2 entry. TELEPLAY, ANIME, VARTETY,
        // GAME, CHILD and EDUCATION fall to the default branch and return MAX.
        switch (eMode) {
            case E_FAPI_AUD_SOUND_MODE_DEFAULT:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_DEFAULT_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_MOVIE:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_MOVIE_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_MUSIC:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_MUSIC_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_NEWS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_NEWS_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_SPORTS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_SPORTS_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_STANDARD:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_STANDARD_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_USER:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_USER_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_VIVID:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_VIVID_SOUND_EFFECT;
                break;

            default:
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Unknown sound type");
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
                break;
        }
        return u4IniPath;
    }

    // select DTS Vx ini path for the sound mode
    private MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectDtsVxIniPath(EnumSoundMode eMode) {
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;

        // This has the same eight-mode subset as Ss2. Keep the two lists aligned when adding
        // modes.
        switch (eMode) {
            case E_FAPI_AUD_SOUND_MODE_DEFAULT:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_DEFAULT_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_MOVIE:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_MOVIE_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_MUSIC:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_MUSIC_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_NEWS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_NEWS_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_SPORTS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_SPORTS_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_STANDARD:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_STANDARD_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_USER:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_USER_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_VIVID:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_VIVID_SOUND_EFFECT;
                break;

            default:
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Unknown sound type");
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
                break;
        }
        return u4IniPath;
    }

    /**
     * Returns the first "reference" element whose name attribute equals eSrc.name() exactly, with
     * case significant. Because the result equals eSrc.name() whenever one is found, this acts as
     * a presence check for that source.
     */
    private String parserVolumeTblName(AudioInputSource eSrc,
                                       org.w3c.dom.Document document) {
        // look up every reference tag and return the name matching the source
        final org.w3c.dom.NodeList ref = document
                .getElementsByTagName("reference");
        // getElementsByTagName searches the whole document in document order, so nested reference
        // elements count, and the first match wins.
        for (int i = 0; i < ref.getLength(); i++) {
            final org.w3c.dom.Element refElement = (org.w3c.dom.Element) ref
                    .item(i);
            // Under DOM rules, a missing name attribute yields "" rather than null. Such elements
            // never match, because enum constant names are never empty.
            final String volumeTblName = refElement.getAttribute("name");

            if (volumeTblName.equals(eSrc.name())) {
                return volumeTblName;
            }

        }

        // An empty string means no reference element names this source. Callers must test for ""
        // instead of null.
        return "";
    }
}
