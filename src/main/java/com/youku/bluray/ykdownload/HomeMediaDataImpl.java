/*
 * Bridges the app to an external home-media service reached over AIDL, feeding it "messageCenter"
 * messages in two categories: play records and recommendations. init binds the service through an
 * explicit action and package and registers activity lifecycle callbacks built with this instance.
 * The app pushes a record or asks for a recommendation, and startAidlInterface tells the service
 * which category changed. The service then pulls the message JSON through one of two ITaskCallback
 * stubs, which read the shared fields mMovieRecord and jsonAppsmartData. Recommendations are
 * cached in listAAppSmartData for two hours and rotated. Each record is also broadcast as JSON.
 */
package com.youku.bluray.ykdownload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.RemoteException;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.haier.tv.iotprovider.IHomeMediaAidlInterface;
import com.haier.tv.iotprovider.ITaskCallback;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.mtop.bean.RecommendBean;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.bluray.iotprovider.haier.AppSmartData;
import com.yunos.tv.bluray.iotprovider.haier.EIoTBaseDevice;
import com.yunos.tv.bluray.iotprovider.haier.EIoTMessageDevice;

import app.plugin.PluginBridge;
import app.bluray.playability.GsonUtil;
import app.bluray.startup.PlayFullLifecycleCallbacks;
import app.bluray.startup.HomeMediaServiceConnection;
import app.bluray.startup.RecommendObserver;
import app.bluray.startup.RecommendSource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来处理负一屏的上报数据的逻辑
 */
@Keep
public class HomeMediaDataImpl implements PluginBridge {
    public static String TAG = "HomeMediaDataManager";
    /**
     * Together with HOME_MEDIA_SERVICE_ACTION this makes the bind intent explicit, so only this
     * package's service can match it.
     */
    public static final String HOME_MEDIA_PACKAGE = "com.haier.tv.iotprovider";

    public static final String HOME_MEDIA_SERVICE_ACTION = "com.haier.tv.iotaidl.service";

    //消息中心接入的类别
    public static final String IOT_DEVICE_FILMRECOM = "_filmrecomm";
    //消息中心接入的类别
    public static final String IOT_DEVICE_RECORD = "_blurayrecord";

    // 负一屏播放记录数据上报action
    public static final String ACTION_SEND_HAIER_PLAY_RECORD = "com.yunos.tv.bluray.playstatus.desktop";

    /**
     * Used as the "connected" test: while it is null, startAidlInterface starts a bind instead of
     * sending the update.
     */
    public IHomeMediaAidlInterface homeMediaAidlInterface;

    /**
     * 3600 * 1000 * 2 = 7,200,000 ms, the lifetime of the recommendation cache compared against
     * currentTime - mCacheTime.
     */
    public static final long CACHE_DATA_TIME = 3600 * 1000 * 2;//建立缓存,两个小时后重新获取新数据

    public static final String PROGTAM_BASE_URI = "yunostv_yingshi://bluray_detail_full";
    public static final String TRANSIT_BASE_URI = "yunostv_yingshi://bluray_router";

    /**
     * Holds the recommendation message JSON strings that responseRecommend rotates through. It is
     * cleared when the cache expires.
     */
    public List<String> listAAppSmartData = new ArrayList<>();

    /**
     * The value returned to the service by messageCenterFilmRec. It stays null until something
     * assigns it.
     */
    public String jsonAppsmartData;

    /**
     * Starts at 0, so the first responseRecommend call always finds the cache expired, because
     * current epoch milliseconds far exceed two hours.
     */
    public long mCacheTime = 0;


    /**
     * Position in listAAppSmartData of the recommendation currently served.
     */
    public int index = 0;

    /**
     * Set true once bindService accepts the request. This class resets it only when bindService
     * returns false, so later calls skip binding while it stays true.
     */
    public boolean sIsBinding;

    /**
     * Last record passed to responseRecord, read by messageCenterBlurayRecord when the service
     * calls back.
     */
    public MovieRecord mMovieRecord;

    public HomeMediaDataImpl() {
    }

    @Override
    public void init() {
        // 初始化负一屏服务
        initBindService();
        // 注册activity生命周期监听器
        initRegistActivityLifeCycle();
    }

    public void initBindService() {
        Log.d(TAG, "init, homeMediaAidlInterface = " + homeMediaAidlInterface + ", sIsBinding = " + sIsBinding);
        // Skips binding when a connection exists or a bind is already pending, so one
        // ServiceConnection is never bound twice.
        if (homeMediaAidlInterface == null && !sIsBinding) {
            try {
                Intent intent = new Intent(HOME_MEDIA_SERVICE_ACTION);
                intent.setPackage(HOME_MEDIA_PACKAGE);
                // BIND_AUTO_CREATE starts the service if needed. A true result only means the
                // request was accepted; the connection arrives later through mServiceConnection.
                boolean result = Raptor.getAppCxt().bindService(intent, mServiceConnection,
                        Context.BIND_AUTO_CREATE);
                if (result) {
                    Log.w(TAG, "bindService homeMedia success");
                    sIsBinding = true;
                } else {
                    sIsBinding = false;
                    Log.w(TAG, "bindService homeMedia failed");
                }
            } catch (Exception e) {
                // An exception leaves sIsBinding unchanged.
                Log.w(TAG, "bindService homeMedia failed");
            }
        } else {
            Log.w(TAG, "homeMediaAidlInterface != null or counter > 0 or sIsBinding return; "
                    + " sIsBinding:" + sIsBinding);
        }
    }

    /**
     * 更新负一屏推荐内容
     */

    public void responseRecommend() {
        Log.d(TAG, "-----responseRecommend()----\n");
        long currentTime = System.currentTimeMillis();
        Log.d(TAG, "---time_sub:["+ (currentTime - mCacheTime) +" ],size:[ "+listAAppSmartData.size()+" ]----\n");
        // Cache hit needs both a fresh fetch time and a non-empty list. With 3 cached items and
        // index 0, successive calls serve items 1, 2, 0, 1.
        if (currentTime - mCacheTime <= CACHE_DATA_TIME && listAAppSmartData.size() > 0) {
            // 文案库消息类别加1
            index = (index + 1) % listAAppSmartData.size();
            jsonAppsmartData = listAAppSmartData.get(index);
            Log.d(TAG, "---Cached-jsonAppsmartData:[ "+jsonAppsmartData+" ]----\n");
            startAidlInterface(IOT_DEVICE_FILMRECOM);
        } else {
            // The fetch time is stamped before the asynchronous fetch fills the list. Until the
            // list is filled, each call still misses because size is 0, and each miss starts
            // another fetch.
            index = 0;
            //如果超过2小时 重新获取
            mCacheTime = currentTime;
            listAAppSmartData.clear();
            // Results arrive later through RecommendObserver, so this call sends nothing to the
            // service itself.
            getRecommendData();
        }
    }


    /**
     * 更新负一屏播放记录
     *
     * @param object 播放记录实例
     */
    @Override
    public void responseRecord(Object object) {
        Log.d(TAG, "-----responseRecord()----\n");
        // The instanceof test already rejects null, so any other object type is ignored silently.
        if (object != null && object instanceof MovieRecord) {
            // 更新数据
            mMovieRecord = (MovieRecord) object;
            // 通知创建负一屏消息中心类别播放记录
            startAidlInterface(IOT_DEVICE_RECORD);
            // The broadcast goes out whether or not the service is bound.
            sendRecordTo2X(mMovieRecord);
        }
    }


    public void startAidlInterface(String type) {
        // When unbound, the update is not queued. Only a bind starts, and this type is not sent.
        if (homeMediaAidlInterface == null) {
            // 服务还未初始化, 进行服务绑定
            initBindService();
        } else {
            try {
                // The type string picks which registered callback the service will invoke.
                homeMediaAidlInterface.updateInfoWithDeviceType(type);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * AIDL stub calls run on a binder thread, not the main thread. The stub builds the play-record
     * message from whatever mMovieRecord holds at call time.
     */
    public ITaskCallback messageCenterBlurayRecord = new ITaskCallback.Stub() {
        /**
         * 构造播放记录消息数据
         *
         * @param callbackData 数据
         * @return messsage
         * @throws RemoteException 异常
         */
        @SuppressLint("DefaultLocale")
        @Override
        public String actionPerformed(String callbackData) throws RemoteException {
            Log.d(TAG, "---messageCenterBlurayRecord-->actionPerformed()----\n");
            // Returns null when no record has been pushed or the record has no vertical picture
            // URL.
            if (mMovieRecord != null && !TextUtils.isEmpty(mMovieRecord.getPicUrl())) {
                AppSmartData appSmartData = new AppSmartData();

                //消息中心
                appSmartData.setDeviceType("messageCenter");
                EIoTBaseDevice device = new EIoTMessageDevice();
                //标题
                device.setName("消息中心");
                device.setType("messageCenter");
                //图标地址
                device.setIcon("");
                device.setAction("messagecenter://detail?from=desktop");
                EIoTMessageDevice.MessageInfo deviceData = new EIoTMessageDevice.MessageInfo();
                deviceData.setMessageType("video_history_type");
                deviceData.setMessageTypeTitle("观影记录");
                deviceData
                        .setMessageContent("您有一条观影记录");// 表示显示在手机端消息栏目中的内容详情信息
                deviceData.setMessageDesc(mMovieRecord.getName());
                // The position is formatted as a rounded percentage: 37.6 becomes "观看至 38" and
                // then "%" is appended. sendRecordTo2X reads the same value as a percentage.
                deviceData.setMessageTipInfo1(String.format("观看至 %.0f", mMovieRecord.getLastplayPosition())
                        + "%");// 保留整数
                deviceData.setMessageTipInfo2("");// 为了显示通用，符合设计尺寸，规定最多3个提示性字段，并且至少有一个有值
                deviceData.setMessageTipInfo3("");
                deviceData.setMessageUrl(mMovieRecord.getPicUrl());// 消息框左边的 竖图显示
                deviceData.setMessageUrl_horizontal(
                        mMovieRecord.getPicUrlH());// 消息框左边的 横图显示
                Map<String, String> params = new LinkedHashMap<>();
                params.put("showId", mMovieRecord.getShowId());
                String url = buildUrl(TRANSIT_BASE_URI, params);
                String proxyReplaced = DModeProxy.getProxy().replaceScheme(url);
                Log.d(TAG, "----url:[ " + proxyReplaced + " ]----\n");
                deviceData.setAction(proxyReplaced);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                // One timestamp feeds the date, the time and the create date, so all three agree.
                final long curTime = System.currentTimeMillis();
                deviceData.setDate(dateFormat.format(new Date(curTime)));
                deviceData.setTime(timeFormat.format(new Date(curTime)));
                deviceData.setMessageFrom("来自 帧享影院");
                appSmartData.setCreateDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(curTime)));
                // The message is serialized to a JSON string that is nested as a string field
                // inside the outer JSON.
                appSmartData.setDeviceDataJson(GsonUtil.toJson(deviceData));
                String smartDataJson = GsonUtil.toJson(appSmartData);
                Log.d(TAG, "----smartDataJson:[ " + smartDataJson + " ] -----\n");
                return smartDataJson;
            }
            return null;
        }

        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {
        }
    };

    /**
     * 文案库消息中心事件触发
     */
    public ITaskCallback messageCenterFilmRec = new ITaskCallback.Stub() {
        // Returns the cached recommendation as is, including null before the first fetch fills it.
        @Override
        public String actionPerformed(String callbackData) throws RemoteException {
            Log.d(TAG, "-----json3:[ "+jsonAppsmartData+" ]----\n");
            return jsonAppsmartData;
        }

        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {
        }
    };

    /**
     * Registers the two stubs under the keys "messageCenter_blurayrecord" and
     * "messageCenter_filmrecomm", matching the category suffixes. It does nothing while the
     * interface is null.
     */
    public final void registerCallback() {
        try {
            if (homeMediaAidlInterface != null) {
                //播放记录类别
                homeMediaAidlInterface
                        .registerCallback("messageCenter" + IOT_DEVICE_RECORD,
                                messageCenterBlurayRecord);
                //文案库类别
                homeMediaAidlInterface
                        .registerCallback("messageCenter" + IOT_DEVICE_FILMRECOM,
                                messageCenterFilmRec);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务连接状态 以及aidl返回数据获取
     */
    public ServiceConnection mServiceConnection = new HomeMediaServiceConnection(this);

    /**
     * 构造跳转路由
     * @param baseUrl 跳转的基础路径
     * @param params 参数
     * @return 拼接后的url
     */
    private String buildUrl(String baseUrl, Map<String, String> params) {
        // appendQueryParameter URL-encodes each key and value. The LinkedHashMap keeps the
        // parameters in insertion order.
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.toString();
    }

    /**
     * 获取推荐的内容
     */
    private void getRecommendData() {
        // RecommendSource runs on the io scheduler, and RecommendObserver receives results on the
        // main thread. Both get this instance.
        Observable.create(new RecommendSource(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecommendObserver(this));
    }

    /**
     * @param recommendInfo 推荐内容
     * @param messageTypeTitle 消息类别标题
     * @return 消息数据json
     */
    public final String getSmartDataRecommend(RecommendBean recommendInfo, String messageTypeTitle) {
        // Returns null when recommendInfo or its extra is null.
        if (recommendInfo != null) {
            if (recommendInfo.getExtra() != null) {
                String deviceType = "messageCenter"; //type 类型，messageCenter代表是消息中心的数据
                RecommendBean.ExtraBean extra = recommendInfo.getExtra();
                String showId = recommendInfo.getId();
                String title = recommendInfo.getTitle();
                String mark = extra.getMark();
                String picUrlHorizontal = extra.getPicUrlHorizontal();
                String picUrlVertical = recommendInfo.getBgPic();

                AppSmartData appSmartData = new AppSmartData();

                //消息中心
                appSmartData.setDeviceType(deviceType);

                EIoTBaseDevice device1 = new EIoTMessageDevice();
                //标题
                device1.setName("消息中心");
                device1.setType(deviceType);
                //图标地址
                device1.setIcon("");
                device1.setAction("messagecenter://detail?from=desktop");

                EIoTMessageDevice.MessageInfo deviceData = new EIoTMessageDevice.MessageInfo();
                // Recommendations use the message type "video_recommend_type"; play records use
                // "video_history_type".
                deviceData.setMessageType("video_recommend_type");   //消息的类型，不重复的字符串来标识就可以，例如 message_system
                deviceData.setMessageTypeTitle(messageTypeTitle);   //消息的名称，例如 系统消息
                deviceData.setMessageContent("您有一条影视推荐");// 表示显示在手机端消息栏目中的内容详情信息
                deviceData.setMessageDesc(title);  //描述
                deviceData
                        .setMessageTipInfo1(title);// 为了显示通用，符合设计尺寸，规定最多3个提示性字段，并且至少有一个有值
                // The regex accepts plain decimals such as "8", "8.5", "8." or ".5". For example
                // "8.5" becomes "评分：8.5", while empty or text marks become "评分：暂无".
                if (!TextUtils.isEmpty(mark) && mark.matches("\\d+\\.?\\d*|\\d*\\.\\d+")) {
                    mark = "评分：" + mark;
                } else {
                    mark = "评分：暂无";
                }
                deviceData.setMessageTipInfo2(mark);// 为了显示通用，符合设计尺寸，规定最多3个提示性字段，并且至少有一个有值
                deviceData.setMessageTipInfo3("");
                deviceData.setMessageUrl(picUrlVertical);// 海报信息 	消息框左边的 竖图显示
                deviceData.setMessageUrl_horizontal(picUrlHorizontal);// 消息框左边的 横图显示
                Map<String, String> params = new LinkedHashMap<>();
                // Recommendation links pass the id as "id" to the detail URI, while play records
                // pass "showId" to the router URI.
                params.put("id", showId);
                String jcUrl = buildUrl(PROGTAM_BASE_URI, params);
                Log.d(TAG, "-----url:[ " + jcUrl + " ]-----\n");
                String proxyReplaced = DModeProxy.getProxy().replaceScheme(jcUrl);
                Log.d(TAG, "----url:[ " + proxyReplaced + " ]----\n");
                deviceData.setAction(proxyReplaced);// 表示点击该消息后的跳转路由
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                // Each format call makes its own new Date, so date, time and create date can
                // straddle a second boundary.
                deviceData.setDate(dateFormat.format(new Date()));
                deviceData.setTime(timeFormat.format(new Date()));
                deviceData.setMessageFrom("来自 帧享影院");

                appSmartData.setCreateDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                appSmartData.setDeviceDataJson(GsonUtil.toJson(deviceData));

                return GsonUtil.toJson(appSmartData);
            }
        }
        return null;
    }


    private void initRegistActivityLifeCycle() {
        // Registered on the Application, so the callbacks see every activity for the process
        // lifetime.
        Raptor.getApplication().registerActivityLifecycleCallbacks(new PlayFullLifecycleCallbacks(this));
    }


    /**
     * 发送当前影片播放记录到2x
     * @param record 当前播放影片记录
     */
    private void sendRecordTo2X(MovieRecord record) {
        // Implicit broadcast by action only, with no target package set.
        Intent intent = new Intent(ACTION_SEND_HAIER_PLAY_RECORD);
        JSONObject recordJson = new JSONObject();
        try {
            recordJson.put("name", record.getName());
            recordJson.put("isMulti", record.isMulti());
            recordJson.put("fileIndex", record.getIndex());
            recordJson.put("duration", record.getDuration());
            // Converts the percentage to an absolute position. The cast applies to the product
            // before the division, so duration 3600 at 25 gives 90000 and then 900.
            recordJson.put("lastplayPosition", (long)(record.getDuration() * record.getLastplayPosition()) / 100);
            recordJson.put("picVertical", record.getPicUrl());
            recordJson.put("picHorizontal", record.getPicUrlH());
            recordJson.put("id", record.getShowId());
            Log.d(TAG, "sendPlayRecordToHaier" + recordJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("data", recordJson.toString());
        Raptor.getAppCxt().sendBroadcast(intent);
    }
}
