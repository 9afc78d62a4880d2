/*
 * Plain int constants name the notification codes used by this package, with no methods, no
 * instances and no shared state. Values cover every integer from -1 through 226 with no gaps: -1
 * and 0 first, then literals 1 to 180, then a block built as offsets 0 to 23 from
 * SVCTX_NTFY_CODE_DRM_STATUS_START (181 to 204), then literals 205 to 226. Every field is static
 * final with a constant initializer, so Java copies each value into any code that reads it. A
 * changed number here does not reach callers that are already compiled until they are rebuilt. One
 * value, 181, carries two names.
 */
package com.mediatek.twoworlds.tv.common;

/**
 * @hide
 */
public class MtkTvSvctxNotifyCode {

    /**
     * NONE is -1, the only negative code, so a test such as code >= 0 is false for this constant
     * alone; it also sits outside the 1 to 226 numbering.
     */
    public static final int SVCTX_NTFY_CODE_NONE                            = -1;
    /**
     * NORMAL is 0, the default value Java gives an unassigned int field or array element, so a
     * code holder that was never set reads as this constant, not as NONE.
     */
    public static final int SVCTX_NTFY_CODE_NORMAL                           =  0;

    public static final int SVCTX_NTFY_CODE_SVCTX_THREAD_KICK_OFF            =  1;
    public static final int SVCTX_NTFY_CODE_DELIVERY_SYSTEM_CHANGE           =  2;
    /**
     * Detecting, locked and loss take the consecutive values 3, 4 and 5, so a range test 3..5
     * covers all three; TUNER_SIGNAL_LOCKED and TUNER_SIGNAL_LOSS further down are separate names
     * at 63 and 64, and a comparison against these three does not match them.
     */
    public static final int SVCTX_NTFY_CODE_SIGNAL_DETECTING                 =  3;
    public static final int SVCTX_NTFY_CODE_SIGNAL_LOCKED                    =  4;
    public static final int SVCTX_NTFY_CODE_SIGNAL_LOSS                      =  5;
    public static final int SVCTX_NTFY_CODE_INTERRUPTED                      =  6;
    public static final int SVCTX_NTFY_CODE_SERVICE_CHANGING                 =  7;
    public static final int SVCTX_NTFY_CODE_OWN_SERVICE_CHANGING             =  8;
    /**
     * SERVICE_BLOCKED (9), the two signal AS_BLOCKED codes (10, 11) and SERVICE_UNBLOCKED (12)
     * form one run; other blocked names lie elsewhere, at 42 to 44 and at 83 to 86.
     */
    public static final int SVCTX_NTFY_CODE_SERVICE_BLOCKED                  =  9;
    public static final int SVCTX_NTFY_CODE_SIGNAL_LOSS_AS_BLOCKED           = 10;
    public static final int SVCTX_NTFY_CODE_SIGNAL_LOCKED_AS_BLOCKED         = 11;
    public static final int SVCTX_NTFY_CODE_SERVICE_UNBLOCKED                = 12;
    public static final int SVCTX_NTFY_CODE_STOPPED                          = 13;
    /**
     * STOPPED_BY_PREEMPT (14) differs from STOPPED (13), so an equality check against STOPPED
     * alone does not match it.
     */
    public static final int SVCTX_NTFY_CODE_STOPPED_BY_PREEMPT               = 14;
    public static final int SVCTX_NTFY_CODE_IN_STOPPING                      = 15;
    /**
     * The three CRNT_EVN codes take 16, 17 and 18 in the order start query, not ready, ready.
     */
    public static final int SVCTX_NTFY_CODE_CRNT_EVN_START_QUERY             = 16;
    public static final int SVCTX_NTFY_CODE_CRNT_EVN_NOT_READY               = 17;
    public static final int SVCTX_NTFY_CODE_CRNT_EVN_READY                   = 18;
    /**
     * Codes 19 to 27 name audio and video combinations, with the non-scrambled ones at 19 to 22
     * and the SCRAMBLED ones at 23 to 27. AUDIO_ONLY_STRM and VIDEO_ONLY_STRM at 28 and 29 reuse
     * the audio-only and video-only wording with their own values, so a test for 20 does not match
     * 28.
     */
    public static final int SVCTX_NTFY_CODE_NO_AUDIO_VIDEO_SVC               = 19;
    public static final int SVCTX_NTFY_CODE_AUDIO_ONLY_SVC                   = 20;
    public static final int SVCTX_NTFY_CODE_VIDEO_ONLY_SVC                   = 21;
    public static final int SVCTX_NTFY_CODE_AUDIO_VIDEO_SVC                  = 22;
    public static final int SVCTX_NTFY_CODE_SCRAMBLED_AUDIO_VIDEO_SVC        = 23;
    public static final int SVCTX_NTFY_CODE_SCRAMBLED_AUDIO_CLEAR_VIDEO_SVC  = 24;
    public static final int SVCTX_NTFY_CODE_SCRAMBLED_AUDIO_NO_VIDEO_SVC     = 25;
    public static final int SVCTX_NTFY_CODE_SCRAMBLED_VIDEO_CLEAR_AUDIO_SVC  = 26;
    public static final int SVCTX_NTFY_CODE_SCRAMBLED_VIDEO_NO_AUDIO_SVC     = 27;
    public static final int SVCTX_NTFY_CODE_AUDIO_ONLY_STRM                  = 28;
    public static final int SVCTX_NTFY_CODE_VIDEO_ONLY_STRM                  = 29;
    public static final int SVCTX_NTFY_CODE_WITH_CC_AVIL_INDICATOR           = 30;
    public static final int SVCTX_NTFY_CODE_NO_CC_AVIL_INDICATOR             = 31;
    public static final int SVCTX_NTFY_CODE_EXISTED_CC_IND_CHG               = 32;
    /**
     * NO_ANY_STREAM (33) and NO_STREAM (34) are different values despite the near-identical names,
     * so code that tests one does not catch the other.
     */
    public static final int SVCTX_NTFY_CODE_NO_ANY_STREAM                    = 33;
    public static final int SVCTX_NTFY_CODE_NO_STREAM                        = 34;
    public static final int SVCTX_NTFY_CODE_STREAM_STOPPED                   = 35;
    public static final int SVCTX_NTFY_CODE_STREAM_STARTED                   = 36;
    public static final int SVCTX_NTFY_CODE_VIDEO_FMT_UPDATE                 = 37;
    public static final int SVCTX_NTFY_CODE_AUDIO_FMT_UPDATE                 = 38;
    public static final int SVCTX_NTFY_CODE_VIDEO_AUTO_CLK_POS_PHS_DONE      = 39;
    public static final int SVCTX_NTFY_CODE_VIDEO_AUTO_COLOR_DONE            = 40;
    public static final int SVCTX_NTFY_CODE_VIDEO_ANA_COLOR_SYSTEM           = 41;
    /**
     * The three AS_BLOCKED codes mirror STREAM_STOPPED, STREAM_STARTED and VIDEO_FMT_UPDATE in the
     * same order, each seven higher: 35+7=42, 36+7=43, 37+7=44.
     */
    public static final int SVCTX_NTFY_CODE_STREAM_STOPPED_AS_BLOCKED        = 42;
    public static final int SVCTX_NTFY_CODE_STREAM_STARTED_AS_BLOCKED        = 43;
    public static final int SVCTX_NTFY_CODE_VIDEO_FMT_UPDATE_AS_BLOCKED      = 44;
    /**
     * The four mute combinations are sequential numbers, not separate bits, so they cannot be
     * OR-ed together and split apart again: 45 | 46 gives 47, which is itself
     * AUDIO_DUNMUTE_AUNMUTE.
     */
    public static final int SVCTX_NTFY_CODE_AUDIO_DMUTE_AMUTE                = 45;
    public static final int SVCTX_NTFY_CODE_AUDIO_DUNMUTE_AMUTE              = 46;
    public static final int SVCTX_NTFY_CODE_AUDIO_DUNMUTE_AUNMUTE            = 47;
    public static final int SVCTX_NTFY_CODE_AUDIO_DMUTE_AUNMUTE              = 48;
    public static final int SVCTX_NTFY_CODE_UHD_420_SIGNAL_DETECTED          = 49;
    public static final int SVCTX_NTFY_CODE_UHD_420_SIGNAL_NOT_DETECTED      = 50;
    /**
     * The auto mute codes 51 to 54 list audio before video, with mute one below unmute in each
     * pair.
     */
    public static final int SVCTX_NTFY_CODE_AUDIO_AUTO_MUTE                  = 51;
    public static final int SVCTX_NTFY_CODE_AUDIO_AUTO_UNMUTE                = 52;
    public static final int SVCTX_NTFY_CODE_VIDEO_AUTO_MUTE                  = 53;
    public static final int SVCTX_NTFY_CODE_VIDEO_AUTO_UNMUTE                = 54;
    public static final int SVCTX_NTFY_CODE_VIDEO_PLAY_DONE                  = 55;
    /**
     * SCDB_ADD, SCDB_DEL and SCDB_MODIFY take 56, 57 and 58.
     */
    public static final int SVCTX_NTFY_CODE_SCDB_ADD                         = 56;
    public static final int SVCTX_NTFY_CODE_SCDB_DEL                         = 57;
    public static final int SVCTX_NTFY_CODE_SCDB_MODIFY                      = 58;
    public static final int SVCTX_NTFY_CODE_NO_RESOURCES                     = 59;
    public static final int SVCTX_NTFY_CODE_INTERNAL_ERROR                   = 60;
    public static final int SVCTX_NTFY_CODE_CA                               = 61;
    public static final int SVCTX_NTFY_CODE_CP                               = 62;
    public static final int SVCTX_NTFY_CODE_TUNER_SIGNAL_LOCKED              = 63;
    public static final int SVCTX_NTFY_CODE_TUNER_SIGNAL_LOSS                = 64;
    /**
     * CH_SRC_FROM_TUNER and CH_SRC_FROM_SCART are 65 and 66.
     */
    public static final int SVCTX_NTFY_CODE_CH_SRC_FROM_TUNER                = 65;
    public static final int SVCTX_NTFY_CODE_CH_SRC_FROM_SCART                = 66;
    public static final int SVCTX_NTFY_CODE_RF_SCAN_REQUIRED                 = 67;
    public static final int SVCTX_NTFY_CODE_UNFREEZE                         = 68;
    public static final int SVCTX_NTFY_CODE_TV_SYS_DETECTED                  = 69;
    public static final int SVCTX_NTFY_CODE_AUD_SYS_DETECTED                 = 70;
    /**
     * The tune codes 71 to 76 come as START/END pairs, each START one below its END: 71/72, 73/74
     * and 75/76.
     */
    public static final int SVCTX_NTFY_CODE_START_ALTER_FREQ_TUNE           = 71;
    public static final int SVCTX_NTFY_CODE_END_ALTER_FREQ_TUNE             = 72;
    public static final int SVCTX_NTFY_CODE_START_FIRST_TUNE                = 73;
    public static final int SVCTX_NTFY_CODE_END_FIRST_TUNE                  = 74;
    public static final int SVCTX_NTFY_CODE_START_FREQ_LIST_UPDATED_CHK     = 75;
    public static final int SVCTX_NTFY_CODE_END_FREQ_LIST_UPDATED_CHK       = 76;
    /**
     * MEDIA_ codes begin at 77 but do not form a closed block. They run to 133 with range codes
     * mixed in, and MEDIA names appear again at 171 to 176, at 179 and 180, and at 213, so a range
     * check on 77..133 misses those later ones.
     */
    public static final int SVCTX_NTFY_CODE_MEDIA_LOST                       = 77;
    public static final int SVCTX_NTFY_CODE_MEDIA_PRE_PROCESSING             = 78;
    public static final int SVCTX_NTFY_CODE_MEDIA_PRE_PROCESSED              = 79;
    public static final int SVCTX_NTFY_CODE_MEDIA_PB_RANGE_ALLOC            = 80;
    public static final int SVCTX_NTFY_CODE_MEDIA_ERROR                      = 81;
    public static final int SVCTX_NTFY_CODE_MEDIA_CAM_CARD_MISSING          = 82;
    /**
     * The license-timeout pair takes 83/84 and the PIN pair takes 85/86, with blocked one below
     * unblocked in each.
     */
    public static final int SVCTX_NTFY_CODE_SERVICE_LICENSE_TIMEOUT_BLOCKED  = 83;
    public static final int SVCTX_NTFY_CODE_SERVICE_LICENSE_TIMEOUT_UNBLOCKED = 84;
    public static final int SVCTX_NTFY_CODE_SERVICE_PIN_BLOCKED              = 85;
    public static final int SVCTX_NTFY_CODE_SERVICE_PIN_UNBLOCKED            = 86;
    public static final int SVCTX_NTFY_CODE_MEDIA_CHAPTER_UPDATE             = 87;
    public static final int SVCTX_NTFY_CODE_MEDIA_TITLE_UPDATE               = 88;
    public static final int SVCTX_NTFY_CODE_MEDIA_DURATION_UPDATE            = 89;
    public static final int SVCTX_NTFY_CODE_MEDIA_SPEED_UPDATE               = 90;
    public static final int SVCTX_NTFY_CODE_MEDIA_AB_REPEAT_DONE             = 91;
    public static final int SVCTX_NTFY_CODE_MEDIA_UOP_INVALID                = 92;
    /**
     * SEEK_READY and SEEK_ERROR are adjacent at 93 and 94.
     */
    public static final int SVCTX_NTFY_CODE_MEDIA_SEEK_READY                 = 93;
    public static final int SVCTX_NTFY_CODE_MEDIA_SEEK_ERROR                 = 94;
    public static final int SVCTX_NTFY_CODE_MEDIA_REPEAT_DONE                = 95;
    public static final int SVCTX_NTFY_CODE_MEDIA_MENU_PRESNT                = 96;
    public static final int SVCTX_NTFY_CODE_MEDIA_EOS                        = 97;
    public static final int SVCTX_NTFY_CODE_MEDIA_AS_CODEC_NOT_SUPPORT       = 98;
    public static final int SVCTX_NTFY_CODE_MEDIA_VS_CODEC_NOT_SUPPORT       = 99;
    public static final int SVCTX_NTFY_CODE_MEDIA_AS_BIT_RATE_CHG            = 100;
    public static final int SVCTX_NTFY_CODE_MEDIA_VS_BIT_RATE_CHG            = 101;
    public static final int SVCTX_NTFY_CODE_MEDIA_THUMBNAIL_DONE             = 102;
    public static final int SVCTX_NTFY_CODE_MEDIA_THUMBNAIL_CANCEL           = 103;
    public static final int SVCTX_NTFY_CODE_MEDIA_HD_NOT_SUPPORT             = 104;
    public static final int SVCTX_NTFY_CODE_MEDIA_DRM_NOT_SUPPORT            = 105;
    public static final int SVCTX_NTFY_CODE_MEDIA_SUBTITLE_FMT_UPDATE        = 106;
    /**
     * The range codes 107 to 113 sit among the MEDIA codes: VALID_RANGE START/END at 107/108 and
     * SAFE_RANGE START/END at 109/110. Three more VALID_RANGE_END variants, for trick, PVR trick
     * and seek, follow at 111 to 113, and each is distinct from 108.
     */
    public static final int SVCTX_NTFY_CODE_REACH_VALID_RANGE_START          = 107;
    public static final int SVCTX_NTFY_CODE_REACH_VALID_RANGE_END            = 108;
    public static final int SVCTX_NTFY_CODE_OUT_OF_SAFE_RANGE_START          = 109;
    public static final int SVCTX_NTFY_CODE_OUT_OF_SAFE_RANGE_END            = 110;
    public static final int SVCTX_NTFY_CODE_TRICK_REACH_VALID_RANGE_END      = 111;
    public static final int SVCTX_NTFY_CODE_PVR_TRICK_REACH_VALID_RANGE_END  = 112;
    public static final int SVCTX_NTFY_CODE_SEEK_REACH_VALID_RANGE_END       = 113;
    /**
     * BAD_TICK_Y_TO_N and BAD_TICK_N_TO_Y are 114 and 115; REC_BAD_TICK at 163 is a separate value
     * that matches neither.
     */
    public static final int SVCTX_NTFY_CODE_MEDIA_BAD_TICK_Y_TO_N            = 114;
    public static final int SVCTX_NTFY_CODE_MEDIA_BAD_TICK_N_TO_Y            = 115;
    public static final int SVCTX_NTFY_CODE_MEDIA_FILE_NOT_SUPPORT           = 116;
    public static final int SVCTX_NTFY_CODE_MEDIA_RESOLUTION_NOT_SUPPORT     = 117;
    public static final int SVCTX_NTFY_CODE_MEDIA_FRAMERATE_NOT_SUPPORT      = 118;
    public static final int SVCTX_NTFY_CODE_MEDIA_NO_CONTENT                 = 119;
    public static final int SVCTX_NTFY_CODE_MEDIA_RANGE_AB_DONE              = 120;
    public static final int SVCTX_NTFY_CODE_MEDIA_VIDEO_PRESENT              = 121;
    public static final int SVCTX_NTFY_CODE_MEDIA_VS_BIT_RATE                = 122;
    public static final int SVCTX_NTFY_CODE_MEDIA_REPLAY                     = 123;
    public static final int SVCTX_NTFY_CODE_MEDIA_URI_FILE_OPENED            = 124;
    public static final int SVCTX_NTFY_CODE_MEDIA_DESC_ALLOCED               = 125;
    public static final int SVCTX_NTFY_CODE_MEDIA_RATING_BLOCKED             = 126;
    public static final int SVCTX_NTFY_CODE_MEDIA_RATING_UNBLOCKED           = 127;
    /**
     * The rating and guidance codes take 126 through 132, with PVR_THUMBNAIL and PVR_PLAYING at
     * 128 and 129.
     */
    public static final int SVCTX_NTFY_CODE_MEDIA_PVR_THUMBNAIL_PARENT_RATING   = 128;
    public static final int SVCTX_NTFY_CODE_MEDIA_PVR_PLAYING_PARENT_RATING     = 129;
    public static final int SVCTX_NTFY_CODE_MEDIA_PVR_PROG_BLOCKED              = 130;
    public static final int SVCTX_NTFY_CODE_MEDIA_GUIDANCE_BLOCKED_DUR_THUMB    = 131;
    public static final int SVCTX_NTFY_CODE_MEDIA_GUIDANCE_BLOCKED_AFT_THUMB    = 132;
    public static final int SVCTX_NTFY_CODE_MEDIA_PAUSE_STATUS       = 133;
    
    /**
     * Numbering continues after the blank line with no gap, from MEDIA_PAUSE_STATUS at 133 to 134.
     */
    public static final int SVCTX_NTFY_CODE_INP_SIGNAL_UNKNOWN       = 134;
    /**
     * Each detect/not-detect, on/off and broadcasting/non-broadcasting pair takes adjacent values,
     * and the first name of every pair is odd: 135/136, 137/138, 139/140, 141/142 and 143/144.
     */
    public static final int SVCTX_NTFY_CODE_HDCP_DETECT              = 135;
    public static final int SVCTX_NTFY_CODE_HDCP_NOT_DETECT          = 136;
    public static final int SVCTX_NTFY_CODE_MACROVISION_DETECT       = 137;
    public static final int SVCTX_NTFY_CODE_MACROVISION_NOT_DETECT   = 138;
    public static final int SVCTX_NTFY_CODE_EWS_ON                   = 139;
    public static final int SVCTX_NTFY_CODE_EWS_OFF                  = 140;
    public static final int SVCTX_NTFY_CODE_BRDCSTING_SVC            = 141;
    public static final int SVCTX_NTFY_CODE_NON_BRDCSTING_SVC        = 142;
    public static final int SVCTX_NTFY_CODE_DVBS_SHORT_ON            = 143;
    public static final int SVCTX_NTFY_CODE_DVBS_SHORT_OFF           = 144;
    /**
     * REC_ codes run from 145 to 166, broken only by PIN_CAP_CHANGE at 151; REC_INPUT_LOCKED at
     * 214 lies outside that stretch.
     */
    public static final int SVCTX_NTFY_CODE_REC_STARTED              = 145;
    public static final int SVCTX_NTFY_CODE_REC_STOPPED              = 146;
    public static final int SVCTX_NTFY_CODE_REC_PAUSED               = 147;
    public static final int SVCTX_NTFY_CODE_REC_SOURCE_READY         = 148;
    public static final int SVCTX_NTFY_CODE_REC_REQ_ES_LIST          = 149;
    public static final int SVCTX_NTFY_CODE_REC_REQ_STOP             = 150;
    public static final int SVCTX_NTFY_CODE_PIN_CAP_CHANGE           = 151;
    public static final int SVCTX_NTFY_CODE_REC_ES_AUTH_UPDATED      = 152;
    public static final int SVCTX_NTFY_CODE_REC_REACH_BOUND          = 153;
    public static final int SVCTX_NTFY_CODE_REC_REACH_TIME_BOUND     = 154;
    public static final int SVCTX_NTFY_CODE_REC_BUF_FULL             = 155;
    public static final int SVCTX_NTFY_CODE_REC_UNAUTHORIZED         = 156;
    public static final int SVCTX_NTFY_CODE_REC_BLOCKED              = 157;
    public static final int SVCTX_NTFY_CODE_REC_STRG_FULL            = 158;
    public static final int SVCTX_NTFY_CODE_REC_BITRATE_TOO_HIGH     = 159;
    public static final int SVCTX_NTFY_CODE_REC_NOT_SUPPORTED        = 160;
    public static final int SVCTX_NTFY_CODE_REC_STRG_ERROR           = 161;
    public static final int SVCTX_NTFY_CODE_REC_INTERNAL_ERROR       = 162;
    public static final int SVCTX_NTFY_CODE_REC_BAD_TICK             = 163;  /* bad tick broken */
    public static final int SVCTX_NTFY_CODE_REC_CHANNEL_LOCKED       = 164;  /* channel locked */
    public static final int SVCTX_NTFY_CODE_REC_PIN_ERROR            = 165;  /* PVR play parental control pin error */
    public static final int SVCTX_NTFY_CODE_REC_18_PLUS_LOCKED       = 166;  /* PVR play parental control */
    /**
     * CHAPTER_CHANGE (167) is a different value from MEDIA_CHAPTER_UPDATE (87), so the two are
     * never equal.
     */
    public static final int SVCTX_NTFY_CODE_CHAPTER_CHANGE           = 167;  // @hide
    public static final int SVCTX_NTFY_CODE_CONNECTION_ANA_FREQ     = 168;  /*analoge freq rang*/
    public static final int SVCTX_NTFY_CODE_ANA_AUTO_DETECTED_AUD_SYS = 169;  /*analoge  auto audio system detect*/
    public static final int SVCTX_NTFY_CODE_BUF_READY                = 170;  /* Start buffer ready */
    public static final int SVCTX_NTFY_CODE_MEDIA_TIME_UPDATE        = 171;  /* Player Play At Time */
    public static final int SVCTX_NTFY_CODE_MEDIA_UNDERFLOW          = 172;  /* Falling under Player Watermark */
    public static final int SVCTX_NTFY_CODE_MEDIA_EOF                = 173;  /* Meets URI range or End Of TS Stream */
    public static final int SVCTX_NTFY_CODE_MEDIA_CLEAR_EOF          = 174;  /* Notify when going back from URI range */
    public static final int SVCTX_NTFY_CODE_MEDIA_AUDIO_SWITCH_DONE  = 175; /* Player Audio Switch Done */
    public static final int SVCTX_NTFY_CODE_MEDIA_GET_IFRAME         = 176;  /* iframe info */
    /**
     * STREAM_OPENED (177) is a separate value from STREAM_STARTED (36) and STREAM_STOPPED (35).
     */
    public static final int SVCTX_NTFY_CODE_STREAM_OPENED            = 177;
    public static final int SVCTX_NTFY_CODE_VIDEO_NUM_READY          = 178;  /* Player Video Num Ready*/
    public static final int SVCTX_NTFY_CODE_MEDIA_MSGQ_FULL          = 179;  /* Media stream msgQ full(clip block) */
    /**
     * MSGQ_EMPTY at 180 closes the literal run; the next value, 181, comes from the DRM start
     * constant below rather than from a literal.
     */
    public static final int SVCTX_NTFY_CODE_MEDIA_MSGQ_EMPTY         = 180;  /* Media stream msgQ empty */

    /* drm status codes, counted from SVCTX_NTFY_CODE_DRM_STATUS_START */
    public static final int SVCTX_NTFY_CODE_DRM_STATUS_START                  = 181;
    /**
     * DRM_NONE is START plus 0, so it equals START itself, 181. A switch cannot list both names as
     * case labels, because Java rejects duplicate labels, and a lookup from 181 back to a name has
     * two candidates.
     */
    public static final int SVCTX_NTFY_CODE_DRM_NONE                          = SVCTX_NTFY_CODE_DRM_STATUS_START+0;
    /**
     * Each DRM status is START plus a fixed offset; the sum is still a compile-time constant, so
     * it works as a case label and is copied into callers like the literals. For example,
     * UNKNOWN_ERR is 181+1 = 182.
     */
    public static final int SVCTX_NTFY_CODE_DRM_UNKNOWN_ERR                  = SVCTX_NTFY_CODE_DRM_STATUS_START+1;
    public static final int SVCTX_NTFY_CODE_DRM_LIC_EXPIRATION_ERR           = SVCTX_NTFY_CODE_DRM_STATUS_START+2;
    public static final int SVCTX_NTFY_CODE_DRM_SRVDATA_ACCESS_FAIL          = SVCTX_NTFY_CODE_DRM_STATUS_START+3;
    public static final int SVCTX_NTFY_CODE_DRM_INV_BUSINESS_TKN             = SVCTX_NTFY_CODE_DRM_STATUS_START+4;
    public static final int SVCTX_NTFY_CODE_DRM_CERT_EXPIRED                 = SVCTX_NTFY_CODE_DRM_STATUS_START+5;
    public static final int SVCTX_NTFY_CODE_DRM_LIC_NOT_ALLOW                = SVCTX_NTFY_CODE_DRM_STATUS_START+6;
    public static final int SVCTX_NTFY_CODE_DRM_SRV_END                      = SVCTX_NTFY_CODE_DRM_STATUS_START+7;
    public static final int SVCTX_NTFY_CODE_DRM_SRV_UNAVAIL                  = SVCTX_NTFY_CODE_DRM_STATUS_START+8;
    public static final int SVCTX_NTFY_CODE_DRM_SRV_BUSY                     = SVCTX_NTFY_CODE_DRM_STATUS_START+9;
    public static final int SVCTX_NTFY_CODE_DRM_DEV_NOT_REG                  = SVCTX_NTFY_CODE_DRM_STATUS_START+10;
    public static final int SVCTX_NTFY_CODE_DRM_CONTENT_EXHAUSTED            = SVCTX_NTFY_CODE_DRM_STATUS_START+11;
    public static final int SVCTX_NTFY_CODE_DRM_UNKNOWN_SRV_ERR              = SVCTX_NTFY_CODE_DRM_STATUS_START+12;
    public static final int SVCTX_NTFY_CODE_DRM_INV_USR_AGENT                = SVCTX_NTFY_CODE_DRM_STATUS_START+13;
    public static final int SVCTX_NTFY_CODE_DRM_UNSUPPORTED_VER              = SVCTX_NTFY_CODE_DRM_STATUS_START+14;
    public static final int SVCTX_NTFY_CODE_DRM_INV_CONTENT_TYPE             = SVCTX_NTFY_CODE_DRM_STATUS_START+15;
    public static final int SVCTX_NTFY_CODE_DRM_INV_SRV_TKN                  = SVCTX_NTFY_CODE_DRM_STATUS_START+16;
    public static final int SVCTX_NTFY_CODE_DRM_INV_ASSET_ID                 = SVCTX_NTFY_CODE_DRM_STATUS_START+17;
    public static final int SVCTX_NTFY_CODE_DRM_INIT_ERROR                   = SVCTX_NTFY_CODE_DRM_STATUS_START+18;
    /**
     * LICENSE_EXPIRED_ERROR (181+19 = 200) and LIC_EXPIRATION_ERR (181+2 = 183) are different
     * values despite the similar names.
     */
    public static final int SVCTX_NTFY_CODE_DRM_LICENSE_EXPIRED_ERROR        = SVCTX_NTFY_CODE_DRM_STATUS_START+19;
    public static final int SVCTX_NTFY_CODE_DRM_LICENSE_ACQUISITION_ERROR    = SVCTX_NTFY_CODE_DRM_STATUS_START+20;
    public static final int SVCTX_NTFY_CODE_DRM_LICENSE_SERVER_CONNECTION_ERROR  = SVCTX_NTFY_CODE_DRM_STATUS_START+21;
    public static final int SVCTX_NTFY_CODE_DRM_TOKEN_ACQUISITION_ERROR          = SVCTX_NTFY_CODE_DRM_STATUS_START+22;
    /**
     * The highest offset is 23, so the block ends at 181+23 = 204 and CMPB_QUERY's literal 205
     * follows with no gap or overlap. A new START value moves only this block while the literals
     * below stay put, so a START of 190 would give 190..213 and collide with 205..213.
     */
    public static final int SVCTX_NTFY_CODE_DRM_CAD_ACQUISITION_ERROR            = SVCTX_NTFY_CODE_DRM_STATUS_START+23;

    public static final int SVCTX_NTFY_CODE_CMPB_QUERY                        = 205;
    public static final int SVCTX_NTFY_CODE_CC_IDX_CHANGED                    = 206;
    public static final int SVCTX_NTFY_CODE_CC_ATTR_CHANGED                   = 207;
    public static final int SVCTX_NTFY_CODE_VIDEO_STREAM_CTR_NOT_SUPPORT      = 208;
    public static final int SVCTX_NTFY_CODE_AUDIO_STREAM_CTR_NOT_SUPPORT      = 209;
    public static final int SVCTX_NTFY_CODE_VIDEO_WFD_ERROR        = 210;
    public static final int SVCTX_NTFY_CODE_CONN_PMT_UPDATED       = 211;
    /**
     * CAM_CARD_REMOVE (212) and MEDIA_CAM_CARD_MISSING (82) are distinct values.
     */
    public static final int SVCTX_NTFY_CODE_CAM_CARD_REMOVE        = 212;
    public static final int SVCTX_NTFY_CODE_MEDIA_FILE_OPER_ERROR = 213;
    public static final int SVCTX_NTFY_CODE_REC_INPUT_LOCKED       = 214;
    public static final int SVCTX_NTFY_CODE_PSI_TABLE_UPDATE       = 215;
    /**
     * Codes 216 to 226 carry DRM names but literal values outside START..START+23, so a check
     * against that range does not match them, and a change to START does not move them.
     */
    public static final int SVCTX_NTFY_CODE_DRM_INVALID_ARG                     = 216;
    public static final int SVCTX_NTFY_CODE_DRM_UNKNOW_DRMTYPE                  = 217;
    public static final int SVCTX_NTFY_CODE_DRM_LICENSE_INVALID                 = 218;
    public static final int SVCTX_NTFY_CODE_DRM_GET_KEY_ERROR                   = 219;
    public static final int SVCTX_NTFY_CODE_DRM_CAD_INVALID                     = 220;
    public static final int SVCTX_NTFY_CODE_DRM_NO_MARLIN_KEY                   = 221;
    public static final int SVCTX_NTFY_CODE_DRM_NOT_MARLIN_MS3_URL              = 222;
    public static final int SVCTX_NTFY_CODE_DRM_MARLIN_KEY_FORMATERROR           = 223;
    /**
     * The three DRM_TYPE codes take 224 to 226; 226 is the highest value in the class.
     */
    public static final int SVCTX_NTFY_CODE_DRM_TYPE_MARLIN                     = 224;
    public static final int SVCTX_NTFY_CODE_DRM_TYPE_NAUTILUS_MARLIN            = 225;
    public static final int SVCTX_NTFY_CODE_DRM_TYPE_PLAYREADY                  = 226;
}
