/*
 * Holds build settings as constants: build type, product and package identifiers, URI scheme
 * names, feature switches, module and function config strings, version values and privacy
 * settings. Every field is static final with a constant initializer, so the Java compiler copies
 * its value into each class that reads it. A change here reaches a caller only after that caller
 * is recompiled.
 */
package com.yunos.tv.yingshi.boutique;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig_ {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String BASEVERSIONNAME="null";
  public static final String EXTPARAM="null";
  public static final String DEVICEPARAM="null";
  public static final int DOMAINLICENSE=1;
  public static final String DMODEPARAM="bluraytv";
  public static final String USEPLATFORM="null";
  public static final String CLOSELIVE="closelive";
  public static final String DEVICEMODEL="TVYoukuApp";
  public static final boolean IS_MARKET_APP = true;
  public static final String MTLPRODUCTBUILDID = "35797365";
  public static final String MTLPRODUCTID = "bluraytv";
  public static final String APPPACKAGENAME = "com.youku.bluray.tv";
  public static final boolean IS_LITE_MODE = false;
  public static final boolean HAS_CHILD_MODE = false;
  public static final boolean SCREENPLAY_BACKEXIT = false;
  public static final boolean OPEN_DAEMON_ALIVE = true;
  public static final String APPLICATION_ID = "com.youku.bluray.tv";
  public static final String BOOT_CFG_SUFFIX = "bluray";
  public static final String APP_LOG_TAG = "Bluray";
  public static final boolean MIN_APP_ENABLE = true;
  public static final int MIN_APP_TYPE = 2;
  public static final String NEWACTIVITY_SCHEME = "bluraytv_blitzweb";
  public static final String YINGSHI_SCHEME = "bluraytv_yingshi";
  public static final String APPSTORE_SCHEME = "appstore";
  public static final String ALIMARKET_SCHEME = "alimarket";
  public static final String THIRDSDK_SCHEME = "bluraythirdsdk_yingshi";
  public static final String ACCOUNT_SCHEME = "account_bluraytv";
  public static final String APP_KEY = "YOUR_APP_KEY";
  public static final boolean ENABLE_BUSINESS_CHILD = false;
  public static final boolean UNIVERSALSEARCH = false;
  public static final boolean APP_FACTORY_MODE = true;
  public static final boolean IS_NO_ATLAS = true;
  public static final boolean D_MODE = true;
  public static final boolean isRemoteSo = false;
  public static final boolean IS_OPERATOR_KUMIAO = false;
  public static final boolean isAccountSdkServer = false;
  public static final String MAIN_PLUGIN_NAME = "com.youku.bluray.tv.plugin";
  /**
   * Turns plugin mode off for code that reads this class.
   */
  public static final boolean IS_PLUGIN_MODE = false;

  public static final boolean OPENDATAPANEL = false;
  public static final boolean PORTRAITTAB = false;
  public static final String FLAVOR = "";
  /**
   * A list of "name:flag" pairs separated by commas, where the flag is 0 or 1, with a trailing
   * comma after the last pair; any code that splits on commas must skip the final empty item.
   */
  public static final String MODULE_CONFIG = "m_ding:0,m_cloudgame:0,m_dvb:0,m_multiscreen:0,m_minp:1,m_taoplugin:0,m_bluray:1,m_cibnnews:0,m_eva:1,m_fpigeon:1,m_taitan:0,m_tail:1,m_fplay:0,m_feed:0,m_casual:0,m_usersys:0,m_detail:0,m_smarthome:0,m_biz:0,m_home:0,m_multimode:1,m_catassist:1,m_customnav:1,m_app:0,m_menu:1,m_playvideo:1,m_vip:1,m_search:1,m_live:0,m_carousel:0,m_childtab:0,m_childmode:0,m_childapp:0,m_detector:0,m_homeadapter:0,m_actor:1,m_catalog:1,m_userdata:1,m_setting:1,m_upgrade:1,m_weex:0,m_iot:0,m_ksong:0,m_kugou:0,m_kaibo:1,m_tao:1,m_asr:1,m_minpapk:0,m_umeng:1,m_openaccount:0,m_singleplay:1,m_casual:0,m_advanced:0,m_tts:1,m_cvjs:1,m_uidynamic:1,";
  /**
   * Same comma-separated layout as MODULE_CONFIG, but each value is the word true or false rather
   * than a digit.
   */
  public static final String FUN_CONFIG = "fun_en_sign:false,fun_en_tlog:false,fun_en_touch:false,fun_en_lite:false,";
  public static final int COMPILE_DEVICE_LEVEL = -99;

  /**
   * Both values are constants, so they are compiled into each reader; a version change means
   * rebuilding those readers, not just this class.
   */
  public static final String VERSION_NAME = "11.8.6.1";
  public static final int VERSION_CODE = 2121108601;
  /**
   * Two page addresses, one main and one for kids, sit beside the enable flag and a configuration
   * address.
   */
  public final static String PRIVACY_MAIN = "https://privacy-host.example/page/main";
  public final static String PRIVACY_KIDS = "https://privacy-host.example/page/kids";
  public final static boolean PRIVACY_ENABLE = true;
  public final static String PRIVACY_CONFIG = "http://config-host.example/configCenter/online/official/privacy_protocol_blueray";
}
