/*
 * Displays the account area of the Blu-ray "mine" page: the avatar, the user name, the VIP expiry
 * line and a login or logout button. initViews finds the child views, styles the button and
 * fetches the account proxy and the VIP manager singleton, so it must run before bindData.
 * bindData registers the account and VIP listeners and then renders through checkLogin, and
 * unbindData unregisters the same listener instances. checkLogin draws either the logged-in state
 * or the logged-out state and hands the VIP line to checkVip. Button clicks and exposures are
 * reported with a button_name property, and focusSearch redirects downward focus toward the
 * download button.
 */
package com.youku.bluray.downloadui.mine.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.downloadui.base.mtop.bean.MemberInfo;
import com.youku.bluray.tv.R;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;
import com.youku.tv.resource.widget.urlimage.UrlImageView;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.uikit.item.ItemBase;

import app.cache.disk.settings.PlatformUtil;
import app.bluray.account.BlurayVipManager;
import app.bluray.mine.LoginButtonClickListener;
import app.bluray.mine.LoginButtonFocusListener;
import app.bluray.mine.AccountStateListener;
import app.bluray.mine.VipInfoListener;
import app.bluray.mine.DownloadTaskFocusRunner;
import app.bluray.playability.TimeUtils;
import app.bluray.playability.UTUtils;
import app.bluray.playability.FocusUtil;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 蓝光 头像+名称+会员到期
 */
public class ItemBlurayMineInfo extends ItemBase {
    public static final String TAG = "ItemBlurayMineInfo";

    public TextView tvName, tvVipTime;
    public ImageView ivVipLogo;
    public YKButton btnLogin;
    public UrlImageView ivHead;

    /**
     * Null until initViews runs, so bindData, checkLogin and unbindData all depend on initViews
     * having run first.
     */
    public Account mAccount;
    public BlurayVipManager mVipManager;

    /**
     * Built with this item at field initialisation and attached to btnLogin in initViews.
     */
    public View.OnClickListener mOnClickListener = new LoginButtonClickListener(this);

    /**
     * The same instance is passed to register in bindData and to unregister in unbindData, so that
     * the two calls match.
     */
    public Account.OnAccountStateChangedListener mAccountListener
            = new AccountStateListener(this);

    public BlurayVipManager.VipStateListener mVipListener
            = new VipInfoListener(this);


    public ItemBlurayMineInfo(RaptorContext raptorContext) {
        super(raptorContext);
    }

    public ItemBlurayMineInfo(Context context) {
        super(context);
    }

    public ItemBlurayMineInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemBlurayMineInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts by hiding the VIP logo and showing the button. This clears any earlier logged-in
     * render, because only checkVip shows the logo again, and only for members.
     */
    public final void checkLogin() {
        ivVipLogo.setVisibility(GONE);
        btnLogin.setVisibility(VISIBLE);
        // Both conditions are needed, because the name and the avatar below are read from
        // getAccountInfo.
        if (mAccount.isLogin() && mAccount.getAccountInfo() != null) {
            btnLogin.setTitle(getContext().getString(R.string.logout));
            btnLogin.requestLayout();
            // On the trial pid, the logout button stays hidden even when the user is logged in.
            if(PlatformUtil.isPidBlurayTrial()){
                btnLogin.setVisibility(GONE);
            }
            tvName.setText(mAccount.getAccountInfo().userName);
            ivHead.setRadius(ResUtil.dp2px(46));

            ivHead.bind(mAccount.getAccountInfo().avatar, R.drawable.default_head);
            // 刷新会员数据
            BlurayVipManager.getInstance().refreshVipData();
            checkVip();

            if(PlatformUtil.isPidBlurayTrial()){
                expButton("tvLoginOut");
            }
        } else {
            // Logged-out state: the default nickname, the login title, the default avatar and the
            // provide_kind text in the VIP line, followed by a "tvLogin" exposure event.
            tvName.setText(getContext().getString(R.string.bluray_tv_default_nickname));
            btnLogin.setTitle(getContext().getString(R.string.is_login));
            btnLogin.requestLayout();
            ivHead.setImageResource(R.drawable.default_head);
            tvVipTime.setText(getContext().getString(R.string.provide_kind));
            expButton("tvLogin");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void checkVip() {
        MemberInfo memberInfo = BlurayVipManager.getInstance().getMemberInfo();
        Log.d(TAG, "checkVip info=" + memberInfo);
        // A null record or a type of 0 counts as a non-member, and the logo stays hidden from
        // checkLogin's reset.
        if (memberInfo == null || memberInfo.type == 0) {
            tvVipTime.setText("您还不是会员");
        } else {
            // If formatDate throws, the raw endTime value is shown instead, still followed by "
            // 到期".
            try {
                tvVipTime.setText(TimeUtils.formatDate(memberInfo.endTime) + " 到期");
            } catch (Exception e) {
                tvVipTime.setText(memberInfo.endTime + " 到期");
            }
            ivVipLogo.setVisibility(VISIBLE);
        }
    }

    /**
     * Reports a click event whose button_name is clickName. Any exception is printed and not
     * rethrown.
     */
    public final void clickButton(String clickName) {
        try {
            ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<>();
            MapUtils.putValue(properties, "button_name", clickName);
            UTUtils.reportClickEvent("click_4KBlueray_my_user", properties,
                    "4KBlueray_my", getTbsInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as clickButton, but it reports an exposure event instead of a click.
     */
    private void expButton(String clickName) {
        try {
            ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<>();
            MapUtils.putValue(properties, "button_name", clickName);
            UTUtils.reportExposureEvent("exp_4KBlueray_my_user", properties,
                    "4KBlueray_my", getTbsInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void bindData(ENode node) {
        super.bindData(node);
        Log.e(TAG, "bindData node=" + node);
        // Registers the listeners on every bind. unbindData removes them, so the two calls come in
        // pairs.
        mAccount.registerLoginChangedListener(mAccountListener);
        mVipManager.registerListener(mVipListener);
        checkLogin();
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View view = super.focusSearch(focused, direction);
        // When downward focus would land on the history item, the parent RecyclerView is scrolled
        // to the next position (index + 1). A visible view tagged "downloadTasBtn" then receives
        // focus directly. Otherwise DownloadTaskFocusRunner is posted and focus stays on the
        // current view for now.
        if (direction == View.FOCUS_DOWN && view instanceof ItemBlurayMineHistory) {
            int itemIndex = ((ViewGroup) getParent()).indexOfChild(this);
            ((RecyclerView) getParent()).scrollToPosition(itemIndex + 1);
            // 处理直接到下载那去
            View btn = getRootView().findViewWithTag("downloadTasBtn");
            if (btn != null && btn.getVisibility() == VISIBLE) {
                return btn;
            }

            post(new DownloadTaskFocusRunner(this));
            return focused;
        }
        return view;
    }

    @Override
    public void initAttribute() {
        super.initAttribute();
        // The item itself takes no focus, so focus goes to its button.
        setFocusable(false);
    }

    @Override
    public void initViews() {
        Log.e(TAG, "initViews");
        tvName = findViewById(R.id.tv_name);
        tvVipTime = findViewById(R.id.tv_vip_time);
        ivHead = findViewById(R.id.iv_head);
        ivVipLogo = findViewById(R.id.iv_vip_logo);
        btnLogin = findViewById(R.id.btn_login);
        // The size passed is the pixel value from dp2px(18).
        btnLogin.setTextSize(ResUtil.dp2px(18));
        btnLogin.setTag("loginBtn");
        btnLogin.setPadding(ResUtil.dp2px(27));
        btnLogin.setTitleColor(ResUtil.getColor(R.color.bluray_wht),
                ResUtil.getColor(R.color.bluray_wht100));
        btnLogin.setBgDrawable(ResUtil.getDrawable(R.drawable.button_default),
                ResUtil.getDrawable(R.drawable.button_selected));
        btnLogin.setTitle(getContext().getString(R.string.is_login));
        btnLogin.setOnFocusChangeListener(new LoginButtonFocusListener(this));
        FocusUtil.applyScaleFocus(btnLogin);
        // The account proxy and the VIP manager are captured here for bindData and unbindData to
        // use.
        mAccount = AccountProxy.getProxy();
        mVipManager = BlurayVipManager.getInstance();
        btnLogin.setOnClickListener(mOnClickListener);
        FocusUtil.applyBasicFocus(this);
    }

    @Override
    public void unbindData() {
        super.unbindData();
        Log.e(TAG, "unbindData");
        mAccount.unregisterLoginChangedListener(mAccountListener);
        mVipManager.unregisterListener(mVipListener);
    }

}
