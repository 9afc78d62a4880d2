/*
 * Reads url and bgPic query parameters from the launching intent's data URI. It builds an ENode
 * whose item extra JSON carries them, with a fixed template, and preloads that node. It then posts
 * a ShowDialogRunnable after a delay taken from config. The dialog field is dismissed on back or
 * escape key-up, on back press and on destroy, and each of these checks that it is non-null and
 * showing.
 */
package com.youku.message.ui;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.raptor.foundation.xjson.impl.XJsonObject;
import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ELayout;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.entity.ETemplate;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.uikit.dialog.ItemContainerDialog;
import com.youku.uikit.model.entity.EExtra;
import com.youku.uikit.model.entity.item.EItemBaseData;
import com.youku.uikit.model.entity.item.EItemClassicData;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import tv.app.message.ui.ShowDialogRunnable;
import tv.app.message.ui.node.NodePreloader;

import org.json.JSONObject;

public class LottieTestActivity_ extends BaseActivity {

    /**
     * Null until setDialog assigns it.
     */
    public ItemContainerDialog dialog;

    public static ItemContainerDialog getDialog(LottieTestActivity_ activity) {
        return activity.dialog;
    }

    /**
     * Returns the dialog it was given, so a caller can assign and use it in one expression.
     */
    public static ItemContainerDialog setDialog(LottieTestActivity_ activity, ItemContainerDialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception, such as a null data URI, is swallowed, leaving only the toast on screen.
        try {
            // Long toast telling the user the content is loading.
            Toast.makeText(this, "正在加载中，请稍后......", Toast.LENGTH_LONG).show();
            Uri uri = getIntent().getData();
            // getQueryParameter returns null for an absent parameter; such values are left out of
            // the JSON below.
            String lottieUrl = uri.getQueryParameter("url");
            String bgPic = uri.getQueryParameter("bgPic");
            if (DebugConfig.DEBUG) {
                LogProviderAsmProxy.d("LottieTestActivity", "lottieUrl=" + lottieUrl + ",bgPic=" + bgPic);
            }
            // lottie动画信息
            ENode eNode = buildLottieNode(lottieUrl, bgPic);
            NodePreloader.preload(eNode);
            // Preloading starts before the dialog is scheduled. The delay comes from config key
            // lottie_test_delay_time and defaults to 3000 ms.
            postDelayed(new ShowDialogRunnable(this, eNode), ConfigProxy.getProxy().getIntValue("lottie_test_delay_time", 3000));
        } catch (Exception e) {

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes only the key-up of back or escape. Because that key-up returns true here,
        // onBackPressed is not reached for the back key through this path. Key-down events still
        // go to the base class.
        if (event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE)) {
            Dialog current = dialog;
            if (current != null && current.isShowing()) {
                dialog.dismiss();
            }
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Dismisses any showing dialog after the base back handling.
        super.onBackPressed();
        Dialog current = dialog;
        if (current != null && current.isShowing()) {
            dialog.dismiss();
        }
        finish();
    }

    /**
     * Type, id and level are literals. lottieUrl and bgPic reach the node only through the extra
     * JSON, under the keys lottieUri and bgPic.
     */
    public final ENode buildLottieNode(String lottieUrl, String bgPic) {
        ENode eNode = new ENode();
        eNode.level = 3;
        eNode.type = "1000";
        eNode.id = "4051";

        eNode.data = new EData();
        EItemBaseData eItemClassicData = new EItemClassicData();
        // 传参
        JSONObject object = new JSONObject();
        try {
            // org.json removes a key when put is given a null value, so a missing query parameter
            // is simply absent.
            object.put("lottieUri", lottieUrl);
            object.put("bgPic", bgPic);
        } catch (Exception e) {

        }
        eItemClassicData.extra = new EExtra();
        // The JSON is serialized and re-parsed into the XJsonObject that the item's extra holds.
        eItemClassicData.extra.xJsonObject = new XJsonObject(object.toString());
        eItemClassicData.bizType = "URI";
        eNode.data.s_data = eItemClassicData;

        eNode.layout = new ELayout();
        eNode.layout.height = -1;
        eNode.layout.width = -1;
        eNode.layout.location = 7;
        // Lottie动画模板
        eNode.template = new ETemplate();
        // Template fields are fixed; only the item data changes between launches.
        eNode.template.cdnUrl = "https://cdn.example/ottscg/image/activity/1688438131840/9ca5dfcf8bc8985d68c47c4b7ec18964.json";
        eNode.template.cloudViewVersion = "2.0";
        eNode.template.id = "2279";
        eNode.template.version = 38;

        return eNode;
    }

    @Override
    public String getSpm() {
        return null;
    }

    @Override
    public String getPageName() {
        return "lottie_test";
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the destroyed activity.
        super.onDestroy();
        Dialog current = dialog;
        if (current != null && current.isShowing()) {
            dialog.dismiss();
        }
    }
}
