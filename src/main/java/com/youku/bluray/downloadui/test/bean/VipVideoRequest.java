/*
 * Builds a request bean holding one scene whose attributes combine device, app and license values
 * with optional caller-supplied extras. Both one-argument entry points funnel into the
 * two-argument createRequest, which reads the env proxies at call time, fills a fastjson
 * JSONObject and then overlays the extras. The scenes list starts empty and each built request
 * gets exactly one ScenesBean appended. The id, scenario, channel and activityCode fields are set
 * in the same call.
 */
package com.youku.bluray.downloadui.test.bean;

import android.os.Build;
import android.support.annotation.Keep;

import com.alibaba.fastjson.JSONObject;
import com.youku.android.mws.provider.env.AppEnvProxy;
import com.youku.android.mws.provider.env.DeviceEnvProxy;
import com.youku.android.mws.provider.env.LicenseProxy;
import com.youku.android.mws.provider.env.SecurityEnvProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Keep
public class VipVideoRequest implements Serializable {

    /**
     * Initialised to an empty list so createRequest can append to it through getScenes without a
     * null check.
     */
    public List<ScenesBean> scenes = new ArrayList<>();
    public String id;
    public String scenario;
    public String channel;
    public String activityCode;


    /**
     * Delegates with a fixed item id and no extras.
     */
    public static VipVideoRequest createMockRequest() {
        return createRequest("200878269");
    }

    public static VipVideoRequest createRequest(String itemId) {
        // Passing null extras leaves only the default attributes.
        return createRequest(itemId, null);
    }

    public static VipVideoRequest createRequest(String itemId, Map<String, Object> requestExtras) {
        VipVideoRequest request = new VipVideoRequest();

        ScenesBean scenesBean = new ScenesBean();
        JSONObject attributes = new JSONObject();
        // "device" and "source" are strings here, while "movie_card" is an int and "gouPay" a
        // Boolean, so the JSON value types differ per key.
        attributes.put("device", "4");
        attributes.put("source", "4");
        attributes.put("pid", SecurityEnvProxy.getProxy().getPid());
        attributes.put("license", "" + LicenseProxy.getProxy().getLicense());
        attributes.put("uuid", DeviceEnvProxy.getProxy().getUUID()); // 设备uuid
        attributes.put("gouPay", Boolean.TRUE);
        attributes.put("movie_card", 1);
        attributes.put("package_name", AppEnvProxy.getProxy().getPackageName());
        attributes.put("ccode", SecurityEnvProxy.getProxy().getCCode());
        attributes.put("version_code", AppEnvProxy.getProxy().getVersionCode());
        attributes.put("device_model", Build.MODEL);
        // caller-supplied extras override the defaults above
        if (requestExtras != null) {
            // Because JSONObject is a Map, keys in the extras replace equal keys and new keys are
            // added: extras {"device":"9","x":1} yield device "9", an added x, and every other
            // default kept.
            attributes.putAll(requestExtras);
        }

        scenesBean.setAttributes(attributes);
        // The scene id is a fixed constant shared by every request built here.
        scenesBean.setScene("1a73e3f7-9d52-43b8-b3b2-a3109152e809");
        scenesBean.setItemId(itemId);

        // The request is new, so after this add the list holds a single scene.
        request.getScenes().add(scenesBean);
        request.setId("com.youku.ott.app");
        request.setScenario("*");
        // Same "tv@" plus license format as CreateOrderRequest uses for its channel.
        request.setChannel("tv@" + LicenseProxy.getProxy().getLicense());
        // Set to an empty string rather than left null.
        request.setActivityCode("");

        return request;
    }

    /**
     * One scene entry: its attribute map, the scene id and the item id it applies to.
     */
    @Keep
    public static class ScenesBean {
        public JSONObject attributes;
        public String scene;
        public String itemId;

        public JSONObject getAttributes() {
            return attributes;
        }

        public String getItemId() {
            return itemId;
        }

        public String getScene() {
            return scene;
        }

        public void setAttributes(JSONObject attributes) {
            this.attributes = attributes;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getChannel() {
        return channel;
    }

    public String getId() {
        return id;
    }

    public String getScenario() {
        return scenario;
    }

    public List<ScenesBean> getScenes() {
        return scenes;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    public void setScenes(List<ScenesBean> scenes) {
        this.scenes = scenes;
    }
}
