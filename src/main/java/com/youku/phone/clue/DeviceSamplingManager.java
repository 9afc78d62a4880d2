/*
 * Decides once whether this device is sampled for tracking logs. loadConfigs() parses JSON id
 * lists and per-attribute permit rules into ClueConfigManager. decideHit() rebuilds the static
 * sets and lists from those stored configs, then marks the device as hit if its utdid or uuid is
 * listed. Failing that, it draws a random number and compares it against the permit for the
 * device's OS version, then its brand, then its model. The result is cached in the static isHit,
 * which isHit() reads; all of this state is static and shared by every caller.
 */
package com.youku.phone.clue;

import android.text.TextUtils;

import com.alibaba.analytics.core.model.LogField;
import com.alibaba.analytics.core.model.UTMCLogFields;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import analytics.support.device.util.MapUtil;
import clue.base.support.core.ClueConfigManager;
import clue.base.support.core.ClueContext;
import clue.base.support.core.ClueLog;
import clue.base.support.core.CommonUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 埋点过滤方案
 */
public class DeviceSamplingManager {
    /**
     * Each constant's lowercased name is the field key stored with a config and, for permit rules,
     * the JSON key that holds the value.
     */
    private enum DeviceAttributeField{
        UUID,UTDID,BRAND,MODEL,OS;
    }

    /**
     * Refilled from ClueConfigManager by rebuildLists(); ids listed here hit without any random
     * draw.
     */
    public static Set<String> uuidSet = new HashSet<>();
    public static Set<String> utdidSet = new HashSet<>();
    /**
     * Permit rules per attribute; decideHit() compares a rule's permit with its random draw.
     */
    public static List<HitRule> osList = new ArrayList<>();
    public static List<HitRule> brandList = new ArrayList<>();
    public static List<HitRule> modelList = new ArrayList<>();

    /**
     * Device values last read by decideHit(); the same-named parameters of loadConfigs() shadow
     * these fields and do not set them.
     */
    public static String uuid;
    public static String utdid;
    public static String brand;
    public static String osVersion;
    public static String deviceModel;
    /**
     * Null until decideHit() runs; once it is set, later decideHit() calls return at once.
     */
    public static Boolean isHit;
    public static void loadConfigs(String uuid,String utdid,String osVersion,String brand,String model){
        // Nothing is loaded while the config manager is disabled.
        if (!ClueConfigManager.getInstance().isEnabled()){
            return;
        }

        //解析下uuid
        loadIdConfigs(uuid,DeviceAttributeField.UUID);
        //再解析下utdid
        loadIdConfigs(utdid,DeviceAttributeField.UTDID);

        loadPermitConfigs(osVersion,DeviceAttributeField.OS);
        loadPermitConfigs(brand, DeviceAttributeField.BRAND);
        loadPermitConfigs(model, DeviceAttributeField.MODEL);
    }

    /**
     * 把配置的名单解析放到内存里面
     */
    public static void loadIdConfigs(String config,DeviceAttributeField field){
        if (config == null){
            return;
        }
        // Expects a JSON array of id strings, and stores each non-empty one with permit 1000 under
        // the key "uuid" or "utdid". Parse errors are swallowed and logged only when debug logging
        // is on.
        try {
            JSONArray content = JSON.parseArray(config);
            if (content == null){
                return;
            }
            for (int i = 0; i < content.size(); ++i) {
                String utdid = content.getString(i);
                if (!TextUtils.isEmpty(utdid)) {
                    ClueConfigManager.getInstance().addConfig(utdid, field.name().toLowerCase(),1000);
                }
            }
        }catch (Exception e){
            if (ClueLog.isDebug()){
                LogProviderAsmProxy.e("Clue","["+field.name()+"] parseConfigs: " + e.getMessage());
            }
        }
    }

    public static void loadPermitConfigs(String config,DeviceAttributeField field){
        if (config == null){
            return;
        }
        try {
            // Expects a JSON array of objects such as {"brand":"abc","hitPermit":200}, which
            // stores value abc under field brand with permit 200. A missing hitPermit reads as 0
            // through fastjson's getIntValue.
            JSONArray content = JSON.parseArray(config);
            if (content == null){
                return;
            }
            for (int i = 0; i < content.size(); ++i) {
                JSONObject item = content.getJSONObject(i);
                String value = item.getString(field.name().toLowerCase());
                int permit = item.getIntValue("hitPermit");
                if (!TextUtils.isEmpty(value)) {
                    ClueConfigManager.getInstance().addConfig(value, field.name().toLowerCase(),permit);
                }
            }
        }catch (Exception e){
            if (ClueLog.isDebug()){
                LogProviderAsmProxy.e("Clue","["+field.name()+"] parseConfigs: " + e.getMessage());
            }
        }
    }

    /**
     * 清空所有内存客户端内存配置并重新从结构化配置更新内存
     */
    public static void rebuildLists() {
        clearLists();
        List<HitRule> configs = ClueConfigManager.getInstance().getConfigs();
        for(HitRule config : configs){
            String value = config.value;
            String field = config.field;
            int hitPermit = config.permit;
            if(TextUtils.isEmpty(value)){
                return;
            }

            // The comparison ignores case, so a stored lowercase "utdid" key selects the utdid
            // set.
            if(field.equalsIgnoreCase(DeviceAttributeField.UUID.name())){
                uuidSet.add(value);
            }else if(field.equalsIgnoreCase(DeviceAttributeField.UTDID.name())){
                utdidSet.add(value);
            }else if(field.equalsIgnoreCase(DeviceAttributeField.OS.name())){
                osList.add(new HitRule(field,value,hitPermit));
            }else if (field.equalsIgnoreCase(DeviceAttributeField.BRAND.name())){
                brandList.add(new HitRule(field,value,hitPermit));
            }else if (field.equalsIgnoreCase(DeviceAttributeField.MODEL.name())){
                modelList.add(new HitRule(field,value,hitPermit));
            }
        }
    }

    /**
     * Returns false until decideHit() has run.
     */
    public static boolean isHit(){
        return isHit !=null
                && isHit;
    }
    public static void decideHit(){
        if(isHit !=null){
            return;
        }
        // Rebuilt on the first decision, so the lists reflect whatever configs were loaded by
        // then.
        rebuildLists();

        utdid = MapUtil.getMap(ClueContext.context).get(LogField.UTDID.toString());
        // The utdid list is checked before the uuid list, and a match on either sets hit without a
        // random draw.
        if(!TextUtils.isEmpty(utdid) && utdidSet.contains(utdid)){
            if (ClueLog.isDebug()){
                LogProviderAsmProxy.d("Clue","match utdid");
            }
            isHit = true;
            return;
        }
        uuid = MapUtil.getMap(ClueContext.context).get(UTMCLogFields.DEVICE_ID.toString());
        if(!TextUtils.isEmpty(uuid) && uuidSet.contains(uuid)){
            if (ClueLog.isDebug()){
                LogProviderAsmProxy.d("Clue","match uuid");
            }
            isHit = true;
            return;
        }

        // One draw is shared by all three levels, and the device is hit at the first level whose
        // value is present and whose permit exceeds the draw. For example, a draw of 250 with an
        // OS permit of 300 hits at once. A draw of 500 with that OS permit falls through to brand,
        // and an unmatched brand gives -1, so it falls through again to model.
        int hit = CommonUtil.nextInt(1000); //命中率计算
        osVersion = MapUtil.getMap(ClueContext.context).get(LogField.OSVERSION.toString());
        int hitPermit = getOsPermit(osVersion);
        if(TextUtils.isEmpty(osVersion) || hit >= hitPermit){
            brand = MapUtil.getMap(ClueContext.context).get(LogField.BRAND.toString());
            hitPermit = getBrandPermit(brand);
            if(TextUtils.isEmpty(brand) || hit >= hitPermit){
                deviceModel = MapUtil.getMap(ClueContext.context).get(LogField.DEVICE_MODEL.toString());
                hitPermit = getModelPermit(deviceModel);
                if(TextUtils.isEmpty(deviceModel) || hit >= hitPermit){
                    isHit = false;
                }else {
                    isHit = true;
                }
            }else {
                isHit = true;
            }
        }else {
            isHit = true;
        }
        // Logs the permit of the last level checked, which is not necessarily the level that
        // decided.
        logHit(hitPermit, hit);
    }

    /**
     * 日志输出接口
     */
    public static void logHit(int hitPermit, int hit) {
        if (ClueLog.isDebug()){
            LogProviderAsmProxy.d("Clue","hitPermit: "+hitPermit
                    +" randomHit: "+hit
                    + " , isDeviceHit: " + isHit);
        }
    }

    /**
     * 获取指定OS的过滤命中率，未命中返回-1
     */
    public static int getOsPermit(String os){
        // OS values match case-sensitively, unlike brand and model. When several rules match, the
        // last one wins, and no match gives -1, which no non-negative draw falls below.
        int hitPermit = -1;
        for (HitRule rule : osList) {
            if(rule.value.equals(os)){
                hitPermit = rule.permit;
                if (ClueLog.isDebug()){
                    LogProviderAsmProxy.d("Clue","match os, hitPermit: "+hitPermit);
                }
            }
        }
        return hitPermit;
    }

    /**
     * 获取指定Model的过滤命中率，未命中返回-1
     */
    public static int getModelPermit(String model) {
        int hitPermit = -1;
        for (HitRule rule : modelList) {
            // Matching ignores case, and the last matching rule wins.
            if(rule.value.equalsIgnoreCase(model)){
                hitPermit = rule.permit;
                if (ClueLog.isDebug()){
                    LogProviderAsmProxy.d("Clue","match model, hitPermit: "+hitPermit);
                }
            }
        }
        return hitPermit;
    }

    /**
     * 获取指定Brand的过滤命中率，未命中返回-1
     */
    public static int getBrandPermit(String brand){
        int hitPermit = -1;
        for (HitRule rule : brandList) {
            // Matching ignores case, and the last matching rule wins.
            if(rule.value.equalsIgnoreCase(brand)){
                hitPermit = rule.permit;
                if (ClueLog.isDebug()){
                    LogProviderAsmProxy.d("Clue","match brand, hitPermit: "+hitPermit);
                }
            }
        }
        return hitPermit;
    }

    /**
     * Emptied before each rebuild so that entries are not duplicated.
     */
    public static void clearLists(){
        uuidSet.clear();
        utdidSet.clear();
        osList.clear();
        brandList.clear();
        modelList.clear();
    }

    /**
     * One stored rule: the attribute key, the value to match and the permit compared against the
     * random draw.
     */
    public static class HitRule{
        public String field;
        public String value;
        public int permit;

        public HitRule(String field, String value, int permit) {
            this.field = field;
            this.value = value;
            this.permit = permit;
        }
    }

}
