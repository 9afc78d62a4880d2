/*
 * Turns device system information and caller values into JSON request parameters, sends them
 * through MTop, and converts the string replies into beans. Map-based requests go through
 * toJsonObject, requestMtopWithMap and requestMtopRaw to requestMtopApiStatic; fetchMemberProfile
 * instead uses requestMtopApi, which also sends a domain and the device UUID. Both request paths
 * keep a reply only when it contains "SUCCESS::". Parse methods run Gson with a TypeToken subclass
 * over the generic Result wrapper, or walk the JSON by hand, and return null on empty input or any
 * parsing exception.
 */
package bluray.mtop.api;

import android.text.TextUtils;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.env.DeviceEnvProxy;
import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.android.mws.provider.mtop.MTopProxy;
import com.youku.bluray.downloadui.base.mtop.bean.Catalog;
import com.youku.bluray.downloadui.base.mtop.bean.MemberInfo;
import com.youku.bluray.downloadui.base.mtop.bean.ProgramList;
import com.youku.bluray.downloadui.base.mtop.bean.RecommendList;
import com.youku.tv.common.mtop.MTop;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.entity.Result;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.bluray.playability.BlurayLog;
import app.bluray.playability.GsonUtil;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTopDao {

    private static final String LOG_TAG = "MTopDao";

    public MTopDao() {}

    public String fetchNodeSetJson(int memberLevel) {
        return requestNodeSet(memberLevel);
    }

    /**
     * Sends the node API at version "3.0" with the edited system info from buildSystemInfo, while
     * the other requests send the unedited string.
     */
    public String requestNodeSet(int memberLevel) {
        HashMap<String, String> params = new HashMap<String, String>();
        String systemInfoJSON = buildSystemInfo(new HashMap<String, String>());
        params.put("systemInfo", systemInfoJSON);
        params.put("memberLevel", String.valueOf(memberLevel));

        return requestMtopWithMap("mtop.wenyu.video.node.bluray", params, "3.0");
    }

    /**
     * No version is passed, so requestMtopApiStatic falls back to MTopDefaults.defaultVersion.
     */
    public String fetchRecommendJson(int size) {
        BlurayLog.logDebug(LOG_TAG, "call getRecommend, pageSize = " + size);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("property", getSystemInfo());
        map.put("count", String.valueOf(size));
        // The recommendation group id comes from remote config, with the literal passed as the
        // lookup's default.
        map.put("scgId", ConfigProxy.getProxy().getValue("bluray_rec_scg_id", "57175"));
        String ret = requestMtopWithMap("mtop.tvdesktop.v5video.recommprogramlist.scgId", map);
        LogProviderAsmProxy.d(LOG_TAG, ret);
        return ret;
    }

    public ProgramList parseProgramList(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                // The TypeToken subclass carries the full generic type Result<ProgramList>, which
                // a plain class literal cannot express because of erasure.
                Type resultType = new ProgramListTypeToken(this).getType();
                Result<ProgramList> result = GsonUtil.getGson().fromJson(json, resultType);

                // A reply that parses but has no data object yields null just like an unparsable
                // one, so callers cannot tell the two apart.
                if (result != null && result.data != null) {
                    return result.data;
                }
            }
        } catch (Exception e) {
            LogProviderAsmProxy.w(LOG_TAG, "getProgramListFromResultJson, failed: ", e);
        }

        return null;
    }

    /**
     * 拿影片列表
     * @param categoryId 分类id
     * @param startPage 起始页
     */
    public String fetchProgramListJson(String categoryId, int startPage, int pageSize, String version, Map<String, String> params) {
        BlurayLog.logDebug(LOG_TAG, "call getCatalogProgramList, nodeId = " + categoryId + ", page = " + startPage +
                ", pageSize = " + pageSize);

        // The same system info string is sent under both system_info and property.
        HashMap<String, String> map = new HashMap<String, String>();

        String mtopSystemInfo = getSystemInfo();
        map.put("system_info", mtopSystemInfo);
        map.put("property", mtopSystemInfo);
        map.put("nodeId", categoryId);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("page", String.valueOf(startPage));
        map.put("type", "2");

        // Caller params are copied last, so a key such as "pageSize" or "type" in params replaces
        // the default set above.
        if (params != null && params.size() > 0)
            map.putAll(params);

        // A null version arrives as a one-element array holding null, which requestMtopApiStatic
        // treats as empty and replaces with the default version.
        return requestMtopWithMap("mtop.wenyu.video.show.list", map, version);
    }

    public static String getSystemInfo() {
        return DeviceEnvProxy.getProxy().getSystemInfoStr();
    }

    /**
     * 系统相关信息，其中的 device_media 被替换
     */
    public static String buildSystemInfo(Map<String, String> extra) {
        // If this string is not valid JSON it is returned unchanged.
        String jsonStr = DeviceEnvProxy.getProxy().getSystemInfoStr();
        try {
            final JSONObject dynamicJson = new JSONObject(jsonStr);
            // Overwrites every existing device_media entry at any depth with the fixed list; if
            // the key is absent it is not added.
            injectIntoJson("device_media", "no3d,h265_4k2k,drm,drm_yk,drm_type_39,ku_real_v,sdr_hq,hp", dynamicJson);
            jsonStr = dynamicJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonStr;
    }

    public final String requestMtopApi(String api, JSONObject params, String...version) {
        try {
            if (params != null)
                params.toString();
            // The first vararg is used when non-empty, else MTopDefaults.defaultVersion; e.g.
            // ("3.0") sends 3.0, while (), (null) or ("") send the default.
            String ver = version != null && version.length > 0 && !TextUtils.isEmpty(version[0]) ?
                    version[0] : MTopDefaults.defaultVersion;

            final String ret = MTop.request(api, ver, params, MTopProxy.getProxy().getDomain(true),
                    "property", DeviceEnvProxy.getProxy().getUUID());
            if (DebugConfig.DEBUG)
                BlurayLog.logDebug(LOG_TAG, "requestMtopApi, result: " + ret);

            String retRes = null;
            // A reply without "SUCCESS::" becomes null; a successful one has "content":""
            // rewritten to "content":{} so a parser expecting an object there does not fail on the
            // empty string.
            if (!TextUtils.isEmpty(ret) && ret.contains("SUCCESS::"))
                retRes = ret.replace("\"content\":\"\"", "\"content\":{}");
            return retRes;
        } catch (Exception e) {
            // Any exception returns one of two fixed message strings chosen by connectivity, so
            // the caller gets non-JSON text rather than null; parseMemberInfo then fails on it and
            // returns null.
            if (NetworkProxy.getProxy().isNetworkConnected()) {
            	return "当前网络不可用";
            } else {
            	return "请设置网络或稍后再试";
            }
        }

    }

    public static String requestMtopApiStatic(String api, JSONObject params, String...version) {
        try {

            BlurayLog.logDebug(LOG_TAG, "requestMtopApi, api: " + api + ", params: " + (params != null ? params.toString() : null));
            String ver = version != null && version.length > 0 && !TextUtils.isEmpty(version[0]) ?
                    version[0] : MTopDefaults.defaultVersion;

            final String ret = MTop.request(api, ver, params);
            BlurayLog.logDebug(LOG_TAG, "requestMtopApi, result: " + ret);

            String retRes = null;
            if (!TextUtils.isEmpty(ret) && ret.contains("SUCCESS::"))
                retRes = ret.replace("\"content\":\"\"", "\"content\":{}");
            return retRes;
        } catch (Exception e) {
            // Network exceptions return one of two fixed message strings chosen by connectivity;
            // every other exception falls through to the null return.
            if (e instanceof UnknownHostException || e instanceof InterruptedIOException
            		|| e instanceof SocketException || e instanceof IOException) {
                if (NetworkProxy.getProxy().isNetworkConnected()) {
                	return "当前网络不可用";
                } else {
                	return "请设置网络或稍后再试";
                }
            }
        }

        return null;
    }
    
    public String fetchMemberProfile() {
    	HashMap<String, String> map = new HashMap<String, String>();
        // req is sent as the literal string "{}", not as a nested object, because toJsonObject
        // stores each value as a string.
        map.put("req", "{}");
        map.put("systemInfo", getSystemInfo());
    	return requestMtopApi("mtop.youku.vip.xtop.member.profile", toJsonObject(map));
    }

    /**
     * Copies each entry as a string value; with Android's JSONObject a null value removes the key,
     * so a null categoryId leaves nodeId out, and a null key throws, which stops the copy and
     * returns the entries already put.
     */
    public static JSONObject toJsonObject(Map<String, String> map) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Reads data.memberInfo by hand and copies only the keys it knows; missing keys leave bean
     * fields at their defaults. A null or non-JSON result, a missing data or memberInfo object, or
     * a malformed exp or tags entry throws, and the method returns null.
     */
    public MemberInfo parseMemberInfo(String result) {
    	try {
	    	MemberInfo info = new MemberInfo();
	    	JSONObject json = new JSONObject(result);
			JSONObject jsonData = json.getJSONObject("data");
			JSONObject memberInfo = jsonData.getJSONObject("memberInfo");
			Iterator<String> keys = memberInfo.keys();
			while (keys.hasNext()) {
				final String key = keys.next();
				if (key.equals("platformId"))
					info.platformId = memberInfo.getString(key);
				if (key.equals("nextTicketTime"))
					info.nextTicketTime = memberInfo.getString(key);
				if (key.equals("oneId"))
					info.oneId = memberInfo.getString(key);
				if (key.equals("exp")) {
					JSONObject exp = memberInfo.getJSONObject(key);
					info.exp = exp.getString("exp");
					info.level = exp.getString("level");
				}
				// The three tag keys are checked in this order and each match overwrites the
				// previous one, so with both 160001 and 160003 present, type is 3 and the period
				// comes from 160003; with none, type stays 0 and name, id and times stay unset.
				if (key.equals("tags")) {
					JSONObject tags = memberInfo.getJSONObject(key);
					JSONObject targetPeriod = null;
					info.type = 0;
					if (tags.has("160001")) {
						targetPeriod = tags.getJSONObject("160001");
						info.type = 1;
					}
					if (tags.has("160002")) {
						targetPeriod = tags.getJSONObject("160002");
						info.type = 2;
					}
					if (tags.has("160003")) {
						targetPeriod = tags.getJSONObject("160003");
						info.type = 3;
					}
					if (targetPeriod != null) {
						info.name = targetPeriod.getString("name");
						info.id = targetPeriod.getString("id");
						// Only the first period is read; an empty periods array throws and the
						// whole result becomes null.
						JSONArray period = targetPeriod.getJSONArray("periods");
						info.startTime = period.getJSONObject(0).getString(
								"startTime");
						info.endTime = period.getJSONObject(0).getString(
								"endTime");
					}
				}
			}
			return info;
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return null;
    }
    
    /**
     * Walks arrays and objects recursively and replaces the value of searchField only where that
     * key holds a non-null scalar; a nested object or array under that key is descended into, not
     * replaced. Each level has its own catch, so an array element that is not an object ends the
     * walk of that array while the enclosing levels go on.
     */
    public static void injectIntoJson(String searchField, Object replacement, Object json) {

        try {
            if(json instanceof JSONArray) {
                JSONArray array = (JSONArray) json;

                for(int i = 0; i < array.length(); i++)
                    injectIntoJson(searchField, replacement, array.getJSONObject(i));
            } else if(json instanceof JSONObject) {
                Iterator<?> keys = ((JSONObject) json).keys();
                JSONObject obj = (JSONObject) json;

                while(keys.hasNext()) {
                    String key = keys.next().toString();

                    Object val = obj.get(key);

                    if (val != null) {
                        if (val instanceof  JSONArray)
                            injectIntoJson(searchField, replacement,val);
                        else if(val instanceof JSONObject)
                            injectIntoJson(searchField, replacement,val);
                        else if(key.equals(searchField))
                            obj.put(searchField, replacement);
                    }
                }
            }

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public RecommendList parseRecommendList(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                Type resultType = new RecommendListTypeToken(this).getType();
                Result<RecommendList> result = GsonUtil.getGson().fromJson(json, resultType);
                if (result != null && result.data != null) {
                    return result.data;
                }
            }
        } catch (Exception e) {
            LogProviderAsmProxy.w(LOG_TAG, "getDataFromResultJson, failed: ", e);
        }
        return null;
    }

    /**
     * 将map打包为json，再发起请求
     */
    public final String requestMtopWithMap(String api, HashMap<String, String> map, String...version) {
        return requestMtopRaw(api, toJsonObject(map), version);
    }

    public static String requestMtopRaw(String api, JSONObject params, String...version) {
        return requestMtopApiStatic(api, params, version);
    }

    public HomeTabInfo parseHomeTabInfo(String resultJson) {
        try {
            if (!TextUtils.isEmpty(resultJson)) {
                Type resultType = new CatalogTypeToken(this).getType();
                Result<Catalog> result = GsonUtil.getGson().fromJson(resultJson, resultType);
                if (result != null && result.data != null) {
                    HomeTabInfo tabInfo = new HomeTabInfo();
                    // fillTabs builds the tab list from the catalog's children; an exception there
                    // is caught below and yields null.
                    tabInfo.fillTabs(result.data);
                    return tabInfo;
                }
            }
        } catch (Exception e) {
            BlurayLog.logError(LOG_TAG, "getBlurayHomeTabInfoFromResultJson, failed: " + e.getMessage());
        }
        return null;
    }
}
