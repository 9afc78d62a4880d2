/*
 * Report page of the play menu: it shows report options in a horizontal grid and sends a report to
 * the feedback API. onCreate must run before bindData, because it inflates the grid and creates
 * the adapter that bindData resizes and refreshes. requestFeedback builds a FeedbackObservable
 * that gathers account data and calls buildAppInfo and submitFeedback off the main thread. The
 * result is delivered on the main thread to ReportResultConsumer, or to ErrorToastConsumer on
 * failure. Each subscription is registered through addDisposable and cleared in onDestroy.
 */
package d.q.m.w.b.feedback;

import android.net.ConnectivityManager;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.youku.android.mws.provider.env.AppEnvProxy;
import com.youku.android.mws.provider.env.DeviceEnvProxy;
import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.android.mws.provider.mtop.MTopProxy;
import com.youku.android.mws.provider.mtop.MTopRequest;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.leanback.HorizontalGridView;
import com.youku.tv.common.mtop.MTopAPI;
import com.youku.tv.resource.utils.ResUtil;
import com.yunos.tv.media.view.TVBoxVideoView;

import app.menu.panel.MenuDialog;
import play.menu.model.FeedbackData;
import play.menu.model.PlayMenuItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 举报
 */
public class FeedbackLayer extends PlayMenuPage {

    public HorizontalGridView gridView;
    /**
     * This list is handed to the adapter in onCreate, and bindData clears and refills the same
     * instance rather than reassigning it.
     */
    public List<PlayMenuItem> items = new ArrayList<>();
    public PlayMenuAdapter menuAdapter;
    public MenuDialog host;
    public FeedbackData data;
    public TVBoxVideoView videoView;

    public FeedbackLayer(RaptorContext raptorContext, MenuDialog host, TVBoxVideoView videoView) {
        super(raptorContext);
        this.host = host;
        this.videoView = videoView;
    }

    public RaptorContext getRaptorContext() {
        return mRaptorContext;
    }

    @Override
    public ViewGroup getContentView() {
        // contentView is only assigned in onCreate, and the cast relies on the inflated layout's
        // root being a ViewGroup.
        return (ViewGroup) contentView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        contentView = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(
                LayoutInflater.from(mRaptorContext.getContext()), 
                R.layout.ykl_layout_dialog_menu_feedback ,null);
        gridView = (HorizontalGridView) contentView.findViewById(R.id.gv_container);
        gridView.addItemDecoration(new PlayMenuDecoration());
        menuAdapter = new PlayMenuAdapter(items, mRaptorContext);
        // The listener receives this layer, which gives item clicks a way back to requestFeedback.
        menuAdapter.setClickListener(new PlayMenuSelectListener(this));
        gridView.setAdapter(menuAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the subscriptions that requestFeedback registered with addDisposable.
        clearDisposables();
    }

    /**
     * 提交举报
     * @return 举报结果
     */
    public static String submitFeedback(String playId, String account, String ytid, String id, String appInfo) throws Exception {
        // Returns the response string of requestMTop directly, which is why FeedbackObservable
        // calls it on the io scheduler rather than the main thread.
        return buildFeedbackRequest(playId, account, ytid, id, appInfo);
    }
    
    /**
     * Fields are joined by single or repeated colons that keep empty slots in place, e.g. version
     * "1.0", OS "9", device "Box" and WiFi give
     * "1.0:9:Box::WIFI::::yingshi_detail::<utdid>::ott_举报".
     */
    public final String buildAppInfo() {
    	StringBuilder appInfo = new StringBuilder();
        appInfo.append(AppEnvProxy.getProxy().getVersionName());// appversion
        appInfo.append(":").append(Build.VERSION.RELEASE);// osversion
        appInfo.append(":").append(DeviceEnvProxy.getProxy().getDeviceName());// devicename
        appInfo.append("::").append(getNetworkName());
        appInfo.append("::::").append("yingshi_detail");
        appInfo.append("::").append(DeviceEnvProxy.getProxy().getUtdid());
        appInfo.append("::").append("ott_举报");

        return appInfo.toString();
    }

    public final String getNetworkName() {
    	String netName = "other";
        // 获得网络类型
        int netFlag = NetworkProxy.getProxy().getNetworkType();
        // Only WIFI and ETHERNET are recognised; ethernet maps to "WIRED", WiFi to "WIFI", and
        // every other type to "other".
        switch(netFlag) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
            	netName = ConnectivityManager.TYPE_ETHERNET == netFlag ? "WIRED" : "WIFI";
                break;
            default:
            	netName = "other";
            	break;
        }
        return netName;
    }
    
    public final void requestFeedback(String id) {
      // Work runs on the io scheduler and results are observed on the main thread, so both
      // consumers can touch UI safely.
      addDisposable(
          new FeedbackObservable(this, id)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ReportResultConsumer(this), new ErrorToastConsumer(this))
      );
    }
      
    /**
     * List-like fields are put in as JSON text strings, not JSONArray values. The extra field is
     * formatted with the raw ids, e.g. id "v1", playId "" and ytid "42" give
     * [{"vid":"v1"},{"playId":""},{"ytid":"42"}].
     */
    public static String buildFeedbackRequest(String playId, String account, String ytid, String id, String appInfo) throws Exception {
        JSONObject params = new JSONObject();
        params.put("apptype", "ott_android");
        params.put("content", "无");
        params.put("contact", "");
        params.put("appInfo", appInfo);

        params.put("fromUser", "");
        params.put("outterUserNick", account);
        params.put("utdid", DeviceEnvProxy.getProxy().getUtdid());
        params.put("uuid", DeviceEnvProxy.getProxy().getUUID());
      
        params.put("imageAddrs", "[]");
        params.put("bizIdentifiersLevel1", "[]");
        params.put("bizIdentifiers", "[\"impeachillegal\"]");
        params.put("fromPage", "ott_举报");
        params.put("extra", String.format("[{\"vid\":\"%s\"},{\"playId\":\"%s\"},{\"ytid\":\"%s\"}]", id, playId, ytid));

        // The request carries the device UUID as its device id and uses the domain returned by
        // MTopProxy.getDomain(true).
        MTopRequest request = new MTopRequest.Builder("mtop.alibaba.abird.user.feedback")
              .version(MTopAPI.API_VERSION_V1)
              .params(params)
              .propertyKey("property")
              .fillTag(true)
              .domain(MTopProxy.getProxy().getDomain(true))
              .deviceId(DeviceEnvProxy.getProxy().getUUID()).build();

        return MTopProxy.getProxy().requestMTop(request);
    }

    @Override
    public void bindData(@Nullable FeedbackData data) {
        // A null payload or item list leaves the previous items, selection and size untouched.
        if (data == null
                || data.items == null) {
        	return;
        }
        this.data = data;
        this.items.clear();
        this.items.addAll(data.items);
        menuAdapter.setSelectedIndex(data.selectedIndex);
        menuAdapter.notifyDataSetChanged();
        menuAdapter.updateFlags();
        //update grid view size
        int height = ResUtil.dp2px(66.67F);
        if (menuAdapter.hasSubNames()) {
            height += ResUtil.dp2px(6.67F);
        }
        if (menuAdapter.hasMultipleGroups()) {
            height += ResUtil.dp2px(60 * 2 / 3);
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = height;
        gridView.setLayoutParams(params);

        // An out-of-range index such as -1 still reaches the adapter above, but the grid is not
        // repositioned.
        if (data.selectedIndex >= 0 && data.selectedIndex < items.size()) {
            gridView.setSelectedPosition(data.selectedIndex);
        }
    }

    /**
     * Returns the first "cmfa" plus digits found anywhere in the id, e.g. "x_cmfa123_y" gives
     * "cmfa123"; without a match the id is returned unchanged, and a null id throws from matcher.
     */
    public String extractCmfaId(String id) {
        Matcher matcher = Pattern.compile("(cmfa\\d+)").matcher(id);
        return matcher.find() ? matcher.group(1) : id;
    }
}
