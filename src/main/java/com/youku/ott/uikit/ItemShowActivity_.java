/*
 * Demo screen that loads one item node described by JSON, binds it into a container, and offers
 * buttons to reload the template, open it as a dialog, bind or unbind data and show render costs.
 * onCreate reads options from the launch Uri, builds the views, registers broadcast receivers and
 * event-bus listeners, then wires the buttons. A node goes through buildNode (read JSON, rewrite
 * asset URLs, scale the layout, run the matching parser) and then through bindNode or postNode,
 * which store it in the node field and post work to the main-thread handler. The initialized flag
 * ties registration to the start and stop lifecycle.
 */
package com.youku.ott.uikit;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbetra.agileplugin.redirect.Activity;
import com.youku.arch.beast.R;
import com.youku.cloudview.model.ETemplateInfo;
import com.youku.cloudview.utils.AsyncUtil;
import com.youku.cloudview.utils.CostUtil;
import com.youku.gaiax.js.support.module.GaiaXBuildInProviderModule;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.foundation.xjson.impl.XJson;
import com.youku.raptor.framework.event.EventKit;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ELayout;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.parser.INodeParser;
import com.youku.raptor.framework.model.parser.NodeParserManager;
import com.youku.tv.common.activity.BusinessActivity;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.UIKitFacade;
import com.youku.uikit.item.ItemBase;
import com.youku.uikit.item.impl.template.ItemTemplate;
import com.youku.uikit.script.AssetsScriptUtil;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import demo.support.config.defaults.UikitDefaults;
import demo.support.config.defaults.style.ViewStyler;
import demo.support.jstest.helper.ActivityClickListener;
import demo.support.jstest.helper.DataFetchTask;
import demo.support.jstest.helper.GlobalEventListener;
import demo.support.jstest.helper.InitDataTask;
import demo.support.jstest.helper.ItemBindRunnable;
import demo.support.jstest.helper.LocalBroadcastListener;
import demo.support.jstest.helper.LocalEventListener;
import demo.support.jstest.helper.NodePostRunnable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 模板测试页面
 */
public class ItemShowActivity_ extends BusinessActivity {

    public static final String templateJson = null;

    /**
     * True while receivers and event listeners are registered; registerAll checks it so the
     * onCreate and onStart calls register only once, and unregisterAll clears it so the next
     * onStart registers again.
     */
    public boolean initialized = false;
    public FocusRootLayout rootLayout;

    public TextView btnSlotTest;
    public TextView btnDialogTest;
    public TextView btnBindData;
    public TextView btnUnbindData;
    public TextView templateSourceText;
    public TextView dataSourceText;
    public TextView scriptSourceText;
    public TextView btnCostAnalysis;
    public TextView viewCostText;
    public TextView elementCostText;

    public FrameLayout container;

    public Item item;
    public ENode node;
    public String templateUrl;
    public String templateName;
    public String mockUrl;
    public String jsUrl;
    /**
     * Path of the node JSON; when non-empty it also selects the node path in loadTemplateTest and
     * allows the debug URL rewrites.
     */
    public String itemNodeUrl;
    public String pageNodeUrl;
    /**
     * Sizes taken from the width and height query parameters; they stay 0 when absent.
     */
    public int defaultWidth;
    public int defaultHeight;
    /**
     * Created on the first template reload without a node URL and incremented on each one, so
     * every reload carries a new template version.
     */
    public AtomicInteger versionCounter;
    public boolean isDialog;

    public BroadcastReceiver globalReceiver;
    public BroadcastReceiver localReceiver;

    //模板demo页内置provider
    public GaiaXBuildInProviderModule gaiaXModule;


    /**
     * Bound to the main looper so the runnables posted by bindNode and postNode run on the UI
     * thread whatever thread calls them.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public ISubscriber globalListener = new GlobalEventListener(this);
    public ISubscriber localListener = new LocalEventListener(this);

    /**
     * Picks how createItem builds the item: true asks UIKitFacade for an item by node type, false
     * makes a plain ItemTemplate.
     */
    public boolean useUikitItem = true;

    /**
     * Static accessors give code holding an instance access to this activity's fields and loading
     * methods.
     */
    public static void loadNodeOf(ItemShowActivity_ activity) {
        activity.loadNode();
    }

    public static Item itemOf(ItemShowActivity_ activity) {
        return activity.item;
    }

    public static FrameLayout containerOf(ItemShowActivity_ activity) {
        return activity.container;
    }

    public static ENode nodeOf(ItemShowActivity_ activity) {
        return activity.node;
    }

    public static void updateSourceTextsOf(ItemShowActivity_ activity) {
        activity.updateSourceTexts();
    }

    public static Handler handlerOf(ItemShowActivity_ activity) {
        return activity.mHandler;
    }


    /**
     * Dispatches on the view id of the five buttons; other ids do nothing.
     */
    public void onButtonClick(View v) {
        if (v.getId() == R.id.btn_slot_test) {
            //模板更新测试
            loadTemplateTest();
        } else if (v.getId() == R.id.btn_dialog_test) {
            // The module is created anew on every dialog press, before the checks below, so an
            // early return still replaces it.
            gaiaXModule = new GaiaXBuildInProviderModule();
            // The node JSON is read again from itemNodeUrl rather than taken from the parsed node,
            // so the dialog gets the raw JSON object while node supplies only the script's
            // componentId.
            String data = readNodeJson();

            JSONObject nodeData = JSON.parseObject(data);
            if (nodeData == null || node == null || node.script == null) {
                return;
            }
            JSONObject dialogData = new JSONObject();
            JSONObject layoutData = nodeData.getJSONObject("layout");
            // The location key is written into the parsed layout object, which is nested in
            // nodeData and sent as the dialog data; without a layout section the data goes out
            // unchanged.
            if(layoutData != null){
                layoutData.put("location", "7");
            }

            dialogData.put("data",nodeData);
            // Requires a loaded node with a script; without one the dialog is not shown.
            dialogData.put("componentId", node.script.componentId);

            gaiaXModule.showContainerDialog(dialogData,null);

        } else if (v.getId() == R.id.btn_bind_data) {
            //绑定item数据
            fetchItemData(true);
        } else if (v.getId() == R.id.btn_unbind_data) {
            // Unbinds data from the current item; item is only set once bindNode has run.
            item.unbindData();
        } else if (v.getId() == R.id.btn_cost_analysis) {
            //耗时分析
            showPerformance();
        }
    }


    /**
     * On a 720-pixel-high screen the container's layout size is cut to two thirds with integer
     * division, e.g. 1920x1080 becomes 1280x720; other heights keep the size from the layout file.
     */
    public final void scaleContainer(FrameLayout container) {
        int height = getResources().getDisplayMetrics().heightPixels;
        if (height == 720) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = layoutParams.width * 2/3;
                layoutParams.height = layoutParams.height * 2/3;
                container.setLayoutParams(layoutParams);
            }
        }

    }


    /**
     * Views missing from the layout are skipped, so an absent button simply gets no listener.
     */
    public void setClickListenerById(int id) {
        final View view = findViewById(id);

        if (view != null) {
            view.setOnClickListener(new ActivityClickListener(this, view));
        }
    }

    /**
     * Registered on the application context and unregistered on that same context in
     * unregisterAll.
     */
    public final void registerGlobalReceiver() {
        globalReceiver = new JSBroadCast();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evvidor.tv.action.js_broadcast_test");
        getApplicationContext().registerReceiver(globalReceiver, intentFilter);
    }

    /**
     * Local broadcasts reach only receivers in this process through LocalBroadcastManager; the
     * same manager is used to unregister.
     */
    public final void registerLocalReceiver() {
        localReceiver = new LocalBroadcastListener(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evvidor.tv.action.js_local_broadcast_test");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(localReceiver, intentFilter);
    }

    /**
     * Subscribes on the process-wide event bus, while subscribeLocalEvents uses the bus of this
     * page's raptor context; the unsubscribe methods must pass the same listener and event names.
     */
    public final void subscribeGlobalEvents() {
        String[] global = new String[]{"test_js_event_bus"};
        EventKit.getGlobalInstance().subscribe(globalListener, global, 1, false, 0);

    }

    public final void subscribeLocalEvents() {
        String[] local = new String[]{"test_js_local_event_bus"};
        mRaptorContext.getEventKit().subscribe(localListener, local, 1, false, 0);
    }

    public final void unsubscribeGlobalEvents() {
        String[] global = new String[]{"test_js_event_bus"};
        EventKit.getGlobalInstance().unsubscribe(globalListener, global);
    }

    public final void unsubscribeLocalEvents() {
        String[] local = new String[]{"test_js_local_event_bus"};
        mRaptorContext.getEventKit().unsubscribe(localListener, local);
    }


    /**
     * Runs from both onCreate and onStart; the flag keeps the second of those from registering
     * twice.
     */
    public final void registerAll() {
        if (!initialized) {
            registerLocalReceiver();
            registerGlobalReceiver();
            subscribeGlobalEvents();
            subscribeLocalEvents();

            initialized = true;
        }
    }

    /**
     * Called from onStop; receivers are unregistered only if they were created, and the flag is
     * cleared so onStart registers fresh receivers and listeners.
     */
    public final void unregisterAll() {

        if (globalReceiver != null) {
            getApplicationContext().unregisterReceiver(globalReceiver);
        }

        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(localReceiver);
        }

        unsubscribeLocalEvents();
        unsubscribeGlobalEvents();

        initialized = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Window features must be requested before content is set, so this runs ahead of
            // super.onCreate and initViews; a failure is logged and the page continues with the
            // default window.
            Activity.requestWindowFeature(this, Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // handleIntent fills the URL and size fields before initViews starts InitDataTask, and the
        // buttons must exist before setClickListeners looks them up.
        super.onCreate(savedInstanceState);
        UikitDefaults.init(getApplicationContext());

        handleIntent(getIntent());
        initViews();
        registerAll();
        setClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rootLayout != null) {
            rootLayout.onResume();
        }

        // Page lifecycle is forwarded to the item only when it is an ItemBase; other Item types
        // get no resume, pause or stop callback.
        if (item instanceof ItemBase) {
            ((ItemBase) item).doActionOnPageResume();
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Forces the root layout to redraw after each key release, then lets normal key dispatch
        // run.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (rootLayout != null) {
                rootLayout.invalidate();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (item instanceof ItemBase) {
            ((ItemBase) item).doActionOnPagePause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (rootLayout != null) {
            rootLayout.onStart();
        }

        // Right after onCreate this call does nothing; after an onStop it registers again.
        registerAll();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (rootLayout != null) {
            rootLayout.onStop();
        }

        // Receivers and listeners are dropped while the page is not visible, before the item is
        // told the page stopped.
        unregisterAll();

        if (item instanceof ItemBase) {
            ((ItemBase) item).doActionOnPageStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rootLayout != null) {
            rootLayout.onDestroy();
        }
    }

    /**
     * Creates a new item for the node right away and posts ItemBindRunnable to the main handler;
     * postNode instead keeps the current item and only stores the new node.
     */
    public final void bindNode(ENode node) {
        this.node = node;
        item = createItem(node);
        mHandler.post(new ItemBindRunnable(this));

    }

    public final void postNode(ENode node) {
        this.node = node;
        mHandler.post(new NodePostRunnable(this));
    }


    /**
     * Expects node to be set; template and script labels change only when the node has them, while
     * the data label always shows itemNodeUrl.
     */
    public final void updateSourceTexts() {
        //更新模板来源
        if (node.template != null) {
            templateSourceText.setText("模板来源： " + node.template.cdnUrl);
        }

        //更新脚本来源
        if (node.script != null) {
            scriptSourceText.setText("数据来源： " + node.script.cdnUrl);
        }

        //更新数据来源
        dataSourceText.setText("数据来源： " + itemNodeUrl);
    }

    /**
     * Builds a fresh node from the node JSON and binds it with a newly created item.
     */
    public final void loadNode() {
        bindNode(buildNode());
    }

    /**
     * Expects readNodeJson to return node JSON that parses, since the result is used without a
     * null check. URL rewrites and scaling happen before the parser runs, so it sees the final
     * URLs and sizes; when no parser matches the node's level and type, the node is returned as
     * parsed from JSON.
     */
    public final ENode buildNode() {
        ENode eNode = parseNodeJson(readNodeJson());

        replaceTemplateCdnUrl(eNode);
        replaceScriptCdnUrl(eNode);
        scaleNodeLayout(eNode);
        NodeParserManager factory = new NodeParserManager();
        INodeParser parser = factory.getParser(eNode.level, eNode.type);
        if (parser != null) {
            parser.parseData(eNode);
            parser.parseStyle(eNode);
            parser.parseNode(null, eNode);
        }

        return eNode;
    }

    /**
     * Scales margins and size to the screen height, with 1080 as the reference left unchanged: 720
     * uses 2/3, 600 uses 5/9 and any other height uses 2/3 times height/720. Integer division runs
     * before the float ratio, e.g. on a 480-pixel screen a width of 300 becomes 200, then 200 *
     * 0.667 truncates to 133. A null node or layout is ignored.
     */
    public final void scaleNodeLayout(ENode eNode) {
        int deviceHeight = getResources().getDisplayMetrics().heightPixels;
        if (deviceHeight == 720) {
            if (eNode != null) {
                ELayout layout = eNode.layout;
                if (layout != null) {
                    layout.marginLeft = layout.marginLeft * 2/3;
                    layout.marginTop = layout.marginTop * 2/3;
                    layout.width = layout.width * 2/3;
                    layout.height = layout.height * 2/3;
                }
            }
        } else if (deviceHeight == 600) {
            if (eNode != null) {
                ELayout layout = eNode.layout;
                if (layout != null) {
                    layout.marginLeft = layout.marginLeft * 5/9;
                    layout.marginTop = layout.marginTop * 5/9;
                    layout.width = layout.width * 5/9;
                    layout.height = layout.height * 5/9;
                }
            }
        } else if (deviceHeight != 1080) {
            if (eNode != null) {
                ELayout layout = eNode.layout;
                if (layout != null) {
                    float ratio = deviceHeight * 1.0f/720;
                    layout.marginLeft = (int)(layout.marginLeft * 2/3 * ratio);
                    layout.marginTop = (int)(layout.marginTop * 2/3 * ratio);
                    layout.width = (int)(layout.width * 2/3 * ratio);
                    layout.height = (int)(layout.height * 2/3 * ratio);
                }
            }
        }
    }

    /**
     * Reads the file named by itemNodeUrl through AssetsScriptUtil with the application context.
     */
    public final String readNodeJson() {
        return AssetsScriptUtil.readFromFile(getApplicationContext(), itemNodeUrl);
    }

    /**
     * Clearing the collected costs after display means the next press shows only what was recorded
     * since this one.
     */
    public final void showPerformance() {
        viewCostText.setText(CostUtil.getPerformanceInfo("view", "\n"));
        elementCostText.setText(CostUtil.getPerformanceInfo("element", "\n"));
        CostUtil.clear();
    }

    /**
     * With a node URL, rebuilds the node and posts it without creating a new item. Otherwise it
     * assembles template info from the intent values or defaults, and only the template source
     * label is updated.
     */
    public final void loadTemplateTest() {
        if (!TextUtils.isEmpty(itemNodeUrl)) {
            postNode(buildNode());
        } else {
            // Created lazily, so the first reload uses version 1, the second 2, and so on.
            if (versionCounter == null) {
                versionCounter = new AtomicInteger(0);
            }
            ETemplateInfo templateInfo = new ETemplateInfo();
            templateInfo.templateName = "jstest-custom";
            if (!TextUtils.isEmpty(templateName)) {
                templateInfo.templateName = templateName;
            }

            templateInfo.templateVersion = versionCounter.addAndGet(1);
            templateInfo.templateUrl = UikitDefaults.defaultTemplateUrl;
            if (!TextUtils.isEmpty(templateUrl)) {
                templateInfo.templateUrl = templateUrl;
            }
            if (!TextUtils.isEmpty(templateJson)) {
                templateInfo.templateJson = templateJson;
            }
            // Both the check and the file read use the intent's templateUrl, not the default URL.
            if (AssetsScriptUtil.isLocalTemplate(templateUrl)) {
                templateInfo.templateJson = AssetsScriptUtil.readFromFile(getApplicationContext(), templateUrl);
            }

            templateSourceText.setText("模板来源： " + templateInfo.templateUrl);
        }
    }

    /**
     * With useUikitItem, the item is sized from the node layout and looked up by the node type as
     * an integer, e.g. type "1012" gives 1012 and a non-numeric type gives 0. Expects the node to
     * have a layout.
     */
    public final Item createItem(ENode eNode) {
        Item item = null;

        if (useUikitItem) {
            ELayout position = eNode.layout;
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(position.width, position.height);
            int itemTypeInt = parseIntSafely(eNode.type);
            item = UIKitFacade.getUIKitItem(getRaptorContext(), itemTypeInt, layoutParams);
        } else {
            item = new ItemTemplate(this);
        }
        return item;

    }
    /**
     * 调试模式下将模板cdnUrl中的assets://替换为testsdcard://，
     * 否则将testsdcard://替换为assets://
     */
    public final void replaceTemplateCdnUrl(ENode eNode) {
        if (eNode.template != null) {
            int debugMode = SystemProperties.getInt("debug.cv.template", 0);
            if (debugMode == 1) {
                if (!TextUtils.isEmpty(itemNodeUrl)) {
                    eNode.template.cdnUrl = eNode.template.cdnUrl.replace("assets://", "testsdcard://");
                    LogProviderAsmProxy.v("Demo_MainActivity", "eNode.template.cdnUrl:" + eNode.template.cdnUrl);
                }
            } else {
                String templateUrl = eNode.template.cdnUrl;
                if (!TextUtils.isEmpty(templateUrl)) {
                    eNode.template.cdnUrl = templateUrl.replace("testsdcard://", "assets://");
                }
            }
        }
    }


    /**
     * The label shows itemNodeUrl when set, else mockUrl, else the default mock URL; the fetch
     * itself is handed to DataFetchTask through AsyncUtil.executeServer.
     */
    public final void fetchItemData(boolean singleTest) {
        if (!TextUtils.isEmpty(itemNodeUrl)) {
            dataSourceText.setText("数据来源： " + itemNodeUrl);
        } else {
            dataSourceText.setText("数据来源： " +
                    (TextUtils.isEmpty(mockUrl) ? UikitDefaults.defaultMockUrl : mockUrl));
        }

        AsyncUtil.executeServer(new DataFetchTask(this));
    }


    /**
     * 调试模式下将脚本cdnUrl中的assets://替换为testsdcard://，
     * 否则将testsdcard://替换为assets://
     */
    public final void replaceScriptCdnUrl(ENode eNode) {
        if (eNode.script != null) {
            int debugMode = SystemProperties.getInt("debug.cv.template", 0);
            if (debugMode == 1) {
                if (!TextUtils.isEmpty(itemNodeUrl)) {
                    eNode.script.cdnUrl = eNode.script.cdnUrl.replace("assets://", "testsdcard://");
                    LogProviderAsmProxy.v("Demo_MainActivity", "eNode.template.cdnUrl:" + eNode.script.cdnUrl);
                }
            } else {
                String templateUrl = eNode.script.cdnUrl;
                if (!TextUtils.isEmpty(templateUrl)) {
                    eNode.script.cdnUrl = templateUrl.replace("testsdcard://", "assets://");
                }
            }
        }
    }

    /**
     * Reads options from the launch Uri's query string; without a Uri every field keeps its
     * default. A width or height that is not an integer makes Integer.parseInt throw out of
     * onCreate, and isDialog becomes true only for "true" in any letter case.
     */
    public final void handleIntent(Intent intent) {
        if (null != intent) {
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            templateUrl = data.getQueryParameter("templateUrl");
            templateName = data.getQueryParameter("templateName");
            mockUrl = data.getQueryParameter("mockUrl");
            jsUrl = data.getQueryParameter("jsUrl");
            itemNodeUrl = data.getQueryParameter("itemNodeUrl");
            pageNodeUrl = data.getQueryParameter("pageNodeUrl");
            String width = data.getQueryParameter("width");
            if (!TextUtils.isEmpty(width)) {
                defaultWidth = Integer.parseInt(width);
            }
            String height = data.getQueryParameter("height");
            if (!TextUtils.isEmpty(height)) {
                defaultHeight = Integer.parseInt(height);
            }
            String isDialogStr = data.getQueryParameter("isDialog");
            if (!TextUtils.isEmpty(isDialogStr)) {
                isDialog = Boolean.parseBoolean(isDialogStr);
            }

            LogProviderAsmProxy.i("Demo_MainActivity", "handleIntent, mTemplateUrl: " + templateUrl + ", mDataUrl = " + mockUrl + ", " +
                    "mDefaultWidth = " + defaultWidth + ", mDefaultHeight = " + defaultHeight + ", mIsDialog = " + isDialog);
            if (defaultWidth > 0) {
                int defaultHeightValue = defaultHeight;
            }
        }
    }

    /**
     * Returns null for null input; otherwise XJson maps the JSON onto an ENode.
     */
    public static ENode parseNodeJson(String data) {
        if (data != null) {
            return XJson.getGlobalInstance().fromJson(data, ENode.class);
        }
        return null;
    }


    /**
     * Any parse failure, including null or non-numeric text, is logged and gives 0.
     */
    public final int parseIntSafely(String text) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public final void setClickListeners() {
        setClickListenerById(R.id.btn_slot_test);
        setClickListenerById(R.id.btn_dialog_test);
        setClickListenerById(R.id.btn_bind_data);
        setClickListenerById(R.id.btn_unbind_data);
        setClickListenerById(R.id.btn_cost_analysis);
    }

    /**
     * setContentView must run before the lookups below; the buttons get their labels and shared
     * styling, the container is scaled, and InitDataTask is started through
     * AsyncUtil.executeServer.
     */
    public final void initViews() {
        setContentView(R.layout.activity_main);
        rootLayout = (FocusRootLayout) findViewById(R.id.root_view);
        templateSourceText = (TextView) findViewById(R.id.text_template_source);
        dataSourceText = (TextView) findViewById(R.id.text_data_source);
        scriptSourceText = (TextView) findViewById(R.id.text_script_source);
        viewCostText = (TextView) findViewById(R.id.text_view_cost);
        elementCostText = (TextView) findViewById(R.id.text_element_cost);

        btnSlotTest = (TextView) findViewById(R.id.btn_slot_test);
        btnSlotTest.setText("模板坑位测试");
        ViewStyler.apply(btnSlotTest);
        btnDialogTest = (TextView) findViewById(R.id.btn_dialog_test);
        btnDialogTest.setText("模板弹窗测试");
        ViewStyler.apply(btnDialogTest);
        btnBindData = (TextView) findViewById(R.id.btn_bind_data);
        btnBindData.setText("绑定数据");
        ViewStyler.apply(btnBindData);
        btnUnbindData = (TextView) findViewById(R.id.btn_unbind_data);
        btnUnbindData.setText("解绑数据");
        ViewStyler.apply(btnUnbindData);
        btnCostAnalysis = (TextView) findViewById(R.id.btn_cost_analysis);
        btnCostAnalysis.setText("耗时分析");
        ViewStyler.apply(btnCostAnalysis);
        container = (FrameLayout) findViewById(R.id.container);

        scaleContainer(container);

        // The item is styled only if one already exists when the views are built.
        if (item != null) {
            ViewStyler.apply(item);
        }

        AsyncUtil.executeServer(new InitDataTask(this));
    }

    /**
     * Fixed page identifiers handed back to BusinessActivity through these overrides.
     */
    @Override
    public String getSpm() {
        return "ss";
    }

    @Override
    public String getPageName() {
        return "WeatherActivity";
    }
}
