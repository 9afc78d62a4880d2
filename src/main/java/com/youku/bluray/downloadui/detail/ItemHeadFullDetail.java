/*
 * Renders the header of a program detail page, covering the title, a year and area line, a tag
 * line, a score, a description that starts with cast names, a row of quality icons, and an
 * embedded download view. Data enters through either bindData overload, which stores the program,
 * rebuilds the icon row, hands the program to the download view and then passes the extracted
 * fields to showBaseUIInfo. showBaseUIInfo assembles text in two shared StringBuilders and clears
 * them at the end of each call. Focus requests are routed to a remembered view or to the download
 * view, and focus changes on the description wrapper restyle the text through handleDescTextFocus.
 * Lifecycle, event and charge calls are forwarded to the download view, which onDestroy releases.
 */
package com.youku.bluray.downloadui.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetra.agileplugin.redirect.Resources;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.android.mws.provider.xgou.IXGou;
import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.reporter.Reporter;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.common.Config;
import com.youku.tv.detail.widget.DetailDescTextView;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.urlimage.UrlImageView;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.tv.uiutils.view.ViewUtils;
import com.youku.uikit.reporter.BusinessReporter;
import com.youku.uikit.reporter.IReportParamGetter;
import com.youku.uikit.widget.NormalMarqueeTextView;
import com.youku.uikit.widget.WrapperFrameLayout;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.bitmap.Loader;
import com.yunos.tv.entity.CompetitionInfo;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.TitleRBO;
import com.yunos.tv.entity.VideoGroup;
import com.yunos.tv.ut.ISpm;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.bluray.playability.FocusUtil;
import app.bluray.detail.full.DescClickListener;
import app.bluray.detail.full.DescDialogUrlObservable;
import app.bluray.detail.full.DescFocusListener;
import app.bluray.detail.full.widget.DescImageSpan;
import app.bluray.detail.full.DescUriObserver;
import app.bluray.detail.full.DetailFocusClearListener;
import app.bluray.detail.full.DetailHelper;
import app.bluray.detail.full.FocusCurrentViewTask;
import app.bluray.detail.full.FocusRenderStopTask;
import app.bluray.detail.full.ProgramLogoImageUser;
import app.bluray.detail.full.ResourceIdProvider;
import app.bluray.module.detail.base.DetailFunction;
import app.bluray.module.detail.base.HeadItemBase;
import app.bluray.module.detail.base.VideoManager;
import app.bluray.module.detail.buy.BuyInfoManager;
import app.bluray.module.env.config.DetailConfig;
import app.bluray.module.event.model.BackgroundColorEvent;
import app.player.api.JujiUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemHeadFullDetail
  extends Item
  implements HeadItemBase {
  /**
   * Log tag that is also written out literally in every log call in this class.
   */
  public static final String TAG = "ItemHeadFullDetail";
  
  /**
   * Obtained from the context during construction and reused by createDefinitionMarkView's own
   * inflation only indirectly, since that method fetches a fresh inflater.
   */
  public LayoutInflater mLayoutInflater;
  
  /**
   * Root returned by inflating the header layout into this item; every child view lookup goes
   * through it.
   */
  public ViewGroup mComponentRootView;
  
  /**
   * Program last passed to bindData, stored before the show check so it stays set even when
   * binding stops early; showBaseUIInfo reads it for episode rules and guest names.
   */
  public ProgramRBO mProgramRBO;
  
  /**
   * Source type passed on to the download view; bindData(ENode) reuses whatever value is stored
   * here.
   */
  public String srcType;
  
  /**
   * Embedded download view that receives focus, lifecycle, events and charge updates; onDestroy
   * sets it to null, after which the null-checking delegates do nothing.
   */
  public BlurayDownloadView mDownloadView;
  
  /**
   * Formatted score text from the last showBaseUIInfo call that reached the score branch.
   */
  public String span;
  
  public NormalMarqueeTextView mTvTitle;
  
  /**
   * Description view; it receives either the plain description or the span-styled text built by
   * handleDescText.
   */
  public DetailDescTextView mJuqingTextView;
  
  /**
   * Target of the delayed focus task in requestFocus; the constructors in this class only assign
   * it null.
   */
  public View mCurrentFocusView;

  /**
   * Focusable wrapper around the description whose focus and click listeners drive the description
   * styling and dialog.
   */
  public View mjuqingWrapperView;
  
  public View mLayoutScore;
  
  public TextView mTvScoreTimes;
  
  public TextView mTvHeatYear;
  
  public TextView mTvUpdateTag;
  
  /**
   * Row that addDefIcon clears and refills on every bind; onDestroy unbinds its image children.
   */
  public LinearLayout llIcon;
  
  /**
   * Focus frame built once per instance and used as the description wrapper background while that
   * wrapper is focused.
   */
  public Drawable mFocusDrawable;
  
  public View mTvDot;
  
  public String mTitleString;
  
  /**
   * Collects the year and area text during one showBaseUIInfo call; that method replaces it with
   * an empty builder at its end.
   */
  public StringBuilder mHeatYearStringBd;

  public String mDescString;

  public List<String> mPerformer;

  /**
   * Styled description built when cast names exist; it is null when there are no names, and
   * handleDescTextFocus then leaves the text as it is.
   */
  public SpannableString mDescSsDefault;

  /**
   * Cast prefix of the description; its length marks where the colour span ends and where the icon
   * span starts.
   */
  public String mPersonsString;

  /**
   * Collects the tag line parts during one showBaseUIInfo call and is replaced by an empty builder
   * at that call's end.
   */
  public StringBuilder mTagStringBd;
  
  public String tagString;
  
  /**
   * Last text written to the year line, kept so that an identical rebind skips setText.
   */
  public String mLastHeatYearString;
  
  /**
   * Last text written to the tag line, kept so that an identical rebind skips setText.
   */
  public String mLastUpdateTagString;
  
  public String tempString;
  
  public String mMark;
  
  /**
   * Set through setSelect and read by requestFocus to decide whether a focus request is deferred.
   */
  public boolean isSelected;
  
  public LinearLayout tag_ll;
  
  /**
   * True only when the system property reads exactly "true"; an unset property gives false.
   */
  public boolean disable_cover;
  
  /**
   * Pixel sizes computed in initView from the application context for the title logo dimensions.
   */
  public int mDP120;
  
  public int mDP180;
  
  public int mDP280;
  
  public int mDP320;
  
  public int mDP100;
  
  public ImageView mProgramLogo;
  
  public View mDoubanDesc;
  
  /**
   * Full setup runs only when an inflater is given, and the layout is inflated from an inflater
   * taken from the context rather than from the argument. With a null inflater no child views
   * exist, so methods that touch views must not be called. No RaptorContext is attached here, so
   * the colour event in initView is not posted.
   */
  public ItemHeadFullDetail(Context context, LayoutInflater inflater) {
    super(context);
    this.mFocusDrawable = FocusUtil.createFocusDrawable(4);
    this.disable_cover = "true".equals(SystemProperties.get("debug.yingshi.disable_cover"));
    this.mTitleString = "";
    this.mHeatYearStringBd = new StringBuilder(26);
    this.mTagStringBd = new StringBuilder(26);
    this.mCurrentFocusView = null;
    if (inflater != null) {
      initAttribute();
      resetAttribute();
      this.mLayoutInflater = LayoutInflater.from(context);
      // The layout is attached to this item, so the returned root is this item's view hierarchy.
      this.mComponentRootView = (ViewGroup)com.calbetra.agileplugin.redirect.LayoutInflater.inflate(this.mLayoutInflater, 2131427690, this);
      initView();
    }
  }
  
  public void setTitle(String title) {}
  
  public void showVideoStubCover(boolean isShow) {
    if (this.disable_cover);
  }
  
  /**
   * Inflates the header and attaches the context before initView, so the mRaptorContext check in
   * initView passes and the transparent background event is posted. A null context, or one without
   * an Android context, leaves the item without child views.
   */
  public ItemHeadFullDetail(RaptorContext raptorContext) {
    super(raptorContext);
    this.mFocusDrawable = FocusUtil.createFocusDrawable(4);
    this.disable_cover = "true".equals(SystemProperties.get("debug.yingshi.disable_cover"));
    this.mTitleString = "";
    this.mHeatYearStringBd = new StringBuilder(26);
    this.mTagStringBd = new StringBuilder(26);
    this.mCurrentFocusView = null;
    LogProviderAsmProxy.d("ItemHeadFullDetail", "create DetailHeadItem");
    if (raptorContext != null && raptorContext.getContext() != null) {
      initAttribute();
      resetAttribute();
      this.mLayoutInflater = LayoutInflater.from(raptorContext.getContext());
      this.mComponentRootView = (ViewGroup)com.calbetra.agileplugin.redirect.LayoutInflater.inflate(this.mLayoutInflater, 2131427690, this);
      attachRaptorContext(raptorContext);
      initView();
    }
  }

  /**
   * Attaches only the first non-null context; later calls do nothing, so init runs at most once
   * through this path.
   */
  public void attachRaptorContext(RaptorContext raptorContext) {
    if (Config.ENABLE_DEBUG_MODE)
      LogProviderAsmProxy.d("ItemHeadFullDetail", "attachRaptorContext:" + raptorContext); 
    if (this.mRaptorContext == null && raptorContext != null) {
      this.mRaptorContext = raptorContext;
      init(raptorContext);
    } 
  }

  @Override
  @Deprecated
  public void initViews() {}
  
  public TextView getTxtTipTrialTime() {
    return null;
  }
  
  public TextView getTxtTip10MinutesFree() {
    return null;
  }
  
  /**
   * Returns null here, so getVideoGroupStub also returns null.
   */
  public WrapperFrameLayout getWrapperVideoGroupStub() {
    return null;
  }
  
  public FrameLayout getVideoGroupStub() {
    return getWrapperVideoGroupStub();
  }
  
  public FrameLayout getVideoGroup() {
    return null;
  }
  
  @Override
  public void handleClick(View view) {}
  
  /**
   * No local event types; the single global type is the only event this item reacts to.
   */
  @Override
  public String[] getSubscribeEventTypes() {
    return new String[0];
  }
  
  @Override
  public String[] getGlobalSubscribeEventTypes() {
    // handleEvent forwards this type to the download view.
    return new String[] { "full_play_download_movie" };
  }
  
  public View getDTSTipLayout() {
    return null;
  }
  
  public View getVideoBuyHintLayot() {
    return null;
  }
  
  public BuyInfoManager getBuyInfoManager() {
    return null;
  }
  
  public boolean isVideoFloat() {
    return false;
  }
  
  public void refreshProgram(ProgramRBO programRBO, int index) {}
  
  public void NotifyDataChange(int type) {}
  
  public void showLoadingImage(boolean isShow, boolean force) {}
  
  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }
  
  public void attachDetailFunction(DetailFunction detailFunction) {}
  
  public void attachVideoManager(VideoManager videoManager) {}
  
  /**
   * The parent handler runs first; null or invalid events are logged and dropped, and of the valid
   * ones only the download type is forwarded.
   */
  @Override
  public void handleEvent(Event event) {
    super.handleEvent(event);
    if (event == null || !event.isValid()) {
      LogProviderAsmProxy.w("ItemHeadFullDetail", "handleEvent failed: event is null or invalid");
      return;
    } 
    String eventType = event.eventType;
    if (DebugConfig.DEBUG)
      LogProviderAsmProxy.d("ItemHeadFullDetail", "eventType=" + eventType + ",parms" + event.param); 
    if ("full_play_download_movie".equals(eventType))
      this.mDownloadView.handleEvent(event); 
  }
  
  @Override
  public void handleFocusState(boolean hasFocus) {
    LogProviderAsmProxy.d("ItemHeadFullDetail", "handleFocusState:" + hasFocus);
  }
  
  /**
   * Stores the context, runs the empty initViews hook and sets the descendant focusability that
   * requestFocus and the child focus routing rely on.
   */
  @Override
  public void init(RaptorContext raptorContext) {
    this.mRaptorContext = raptorContext;
    initViews();
    setDescendantFocusability(262144);
  }
  
  /**
   * Converts fixed dp sizes once, looks up the child views, and wires the focus, click and
   * background behaviour of the description wrapper. It needs mComponentRootView, so it runs only
   * after inflation.
   */
  public void initView() {
    this.mDP100 = ResourceKit.dpToPixel(Raptor.getAppCxt(), 100.0F);
    this.mDP120 = ResourceKit.dpToPixel(Raptor.getAppCxt(), 120.0F);
    this.mDP180 = ResourceKit.dpToPixel(Raptor.getAppCxt(), 180.0F);
    this.mDP280 = ResourceKit.dpToPixel(Raptor.getAppCxt(), 280.0F);
    this.mDP320 = ResourceKit.dpToPixel(Raptor.getAppCxt(), 320.0F);
    // The item draws nothing itself; only its children draw.
    setWillNotDraw(true);
    this.mProgramLogo = (ImageView)this.mComponentRootView.findViewById(2131297747);
    this.mTvTitle = (NormalMarqueeTextView)this.mComponentRootView.findViewById(2131296696);
    this.mJuqingTextView = (DetailDescTextView)this.mComponentRootView.findViewById(2131296692);
    // Lets the description shrink to a single line.
    this.mJuqingTextView.setDescMinLine(1);
    this.mLayoutScore = this.mComponentRootView.findViewById(2131297170);
    this.mTvScoreTimes = (TextView)this.mComponentRootView.findViewById(2131298293);
    this.mTvHeatYear = (TextView)this.mComponentRootView.findViewById(2131298302);
    this.llIcon = (LinearLayout)this.mComponentRootView.findViewById(2131297228);
    this.mDownloadView = (BlurayDownloadView)this.mComponentRootView.findViewById(2131296749);
    this.mDoubanDesc = this.mComponentRootView.findViewById(2131296745);
    this.mjuqingWrapperView = this.mComponentRootView.findViewById(2131296693);
    this.tag_ll = (LinearLayout)this.mComponentRootView.findViewById(2131298078);
    this.mTvDot = this.mComponentRootView.findViewById(2131298292);
    // Focus changes on the download view go to a listener that receives this item.
    this.mDownloadView.setOnFocusChangeListener(new DetailFocusClearListener(this));
    // Focus changes on the wrapper lead to the description restyling in handleDescTextFocus, and
    // clicks open the description dialog.
    this.mjuqingWrapperView.setOnFocusChangeListener(new DescFocusListener(this));
    this.mjuqingWrapperView.setOnClickListener(new DescClickListener(this));
    ViewCompat.setBackground(this.mjuqingWrapperView, this.mFocusDrawable);
    // Focus scale parameters 1.04 and 1.05 are applied to the wrapper through the helper.
    DetailHelper.applyFocusParams(this.mjuqingWrapperView, 1.04F, 1.05F, true);
    // Fully transparent colour event posted as soon as the views exist, when a RaptorContext is
    // attached.
    BackgroundColorEvent colorEvent = new BackgroundColorEvent("#00000000");
    if (this.mRaptorContext != null)
      this.mRaptorContext.getEventKit().post(colorEvent, false);
  }
  
  /**
   * Requests are served only when a previous rect is given or the item is visible; otherwise false
   * is returned. For direction value 130 while not selected, the remembered view is focused 200 ms
   * later through a task, and true is returned at once even when no view is remembered. Any other
   * case tries the download view first and then the default search.
   */
  @Override
  public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
    if (previouslyFocusedRect != null || DetailHelper.isViewVisible((View)this)) {
      if (130 == direction && !this.isSelected) {
        LogProviderAsmProxy.d("ItemHeadFullDetail", "mCurrentFocusView=" + this.mCurrentFocusView);
        if (this.mCurrentFocusView != null)
          postDelayed(new FocusCurrentViewTask(this), 200L); 
        return true;
      } 
      if (this.mDownloadView != null && this.mDownloadView.requestFocus(direction))
        return true; 
      return super.requestFocus(direction, previouslyFocusedRect);
    } 
    if (DebugConfig.DEBUG)
      LogProviderAsmProxy.d("ItemHeadFullDetail", "requestFocus previouslyFocusedRect : " + previouslyFocusedRect + ", isViewVisible : " + DetailHelper.isViewVisible((View)this)); 
    return false;
  }
  
  /**
   * Forwards pause to the download view while it still exists.
   */
  public void onPause() {
    if (this.mDownloadView != null)
      this.mDownloadView.onPause(); 
  }
  
  public void onResume() {
    if (this.mDownloadView != null)
      this.mDownloadView.onResume(); 
  }
  
  /**
   * Prefixes the description with up to three cast names and colours that prefix. For example,
   * names [A, B] and desc "Story" give mPersonsString "A  B  " of length 6 and mDescString "A  B
   * Story", with a colour span over the first 6 characters. It returns false only for a null view
   * or an empty desc, and then leaves mDescSsDefault null.
   */
  private boolean handleDescText(TextView textView, List<String> persons, String desc) {
    // Clearing the span first means that a bind without names leaves no stale styled text for
    // handleDescTextFocus to restyle.
    this.mDescSsDefault = null;
    if (textView == null || TextUtils.isEmpty(desc))
      return false; 
    StringBuilder stringBuilder = new StringBuilder();
    this.mPersonsString = "";
    // At most three names are used, each followed by two spaces. With no names, mPersonsString
    // stays empty.
    if (persons != null && persons.size() > 0) {
      int i = persons.size();
      if (i > 3)
        i = 3; 
      byte b = 0;
      while (b < i) {
        stringBuilder.append(persons.get(b));
        stringBuilder.append("  ");
        b++;
      } 
      this.mPersonsString = stringBuilder.toString();
    } 
    if (!TextUtils.isEmpty(this.mPersonsString)) {
      // Three more spaces follow the names' own trailing two; handleDescTextFocus places its icon
      // over the first of these spaces.
      this.mDescString = stringBuilder.append("   ").append(desc).toString();
      this.mDescSsDefault = new SpannableString(this.mDescString);
      ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceKit.getGlobalInstance().getColor(2131100196));
      this.mDescSsDefault.setSpan(foregroundColorSpan, 0, this.mPersonsString.length(), 33);
      if (textView instanceof DetailDescTextView)
        ((DetailDescTextView)textView).setAutoText(this.mDescSsDefault, false); 
      return true;
    } 
    // Without names the plain description is shown, and mDescString is updated only for a
    // DetailDescTextView.
    if (textView instanceof DetailDescTextView) {
      this.mDescString = desc;
      ((DetailDescTextView)textView).setAutoText(desc, false);
    } 
    return true;
  }
  
  /**
   * Swaps the description between its focused and unfocused looks: text colour, typeface style,
   * badge background and wrapper frame. When a styled description exists, the name span is
   * recoloured to match and an icon span covers the one character after the names. For example,
   * with the prefix "A  B  " the icon covers index 6 up to 7. Each call adds new span objects to
   * the same SpannableString.
   */
  public final void handleDescTextFocus(boolean hasFocus) {
    Drawable drawable;
    if (hasFocus) {
      this.mJuqingTextView.setTextColor(ResourceKit.getGlobalInstance().getColor(ResourceIdProvider.getResourceId()));
      this.mDoubanDesc.setBackgroundResource(2131231086);
      if (this.mDescSsDefault != null && this.mJuqingTextView instanceof DetailDescTextView) {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceKit.getGlobalInstance().getColor(ResourceIdProvider.getResourceId()));
        this.mDescSsDefault.setSpan(foregroundColorSpan, 0, this.mPersonsString.length(), 33);
        drawable = ResourceKit.getGlobalInstance().getDrawable(2131231088);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        DescImageSpan iconSpan = new DescImageSpan(drawable);
        this.mDescSsDefault.setSpan(iconSpan, this.mPersonsString.length(), this.mPersonsString.length() + 1, 1);
        // The styled text is set again so that the new spans take effect, and the focus flag is
        // passed to the view.
        this.mJuqingTextView.setAutoText((CharSequence)this.mDescSsDefault, hasFocus);
      } 
      this.mJuqingTextView.setTypeface(Typeface.defaultFromStyle(1));
      drawable = this.mFocusDrawable;
    } else {
      this.mJuqingTextView.setTextColor(ResourceKit.getGlobalInstance().getColor(2131100196));
      this.mJuqingTextView.setTypeface(Typeface.defaultFromStyle(0));
      this.mDoubanDesc.setBackgroundResource(2131231085);
      if (this.mDescSsDefault != null && this.mJuqingTextView instanceof DetailDescTextView) {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceKit.getGlobalInstance().getColor(2131100196));
        this.mDescSsDefault.setSpan(foregroundColorSpan, 0, this.mPersonsString.length(), 33);
        Drawable drawable1 = ResourceKit.getGlobalInstance().getDrawable(2131231087);
        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
        DescImageSpan iconSpan = new DescImageSpan(drawable1);
        this.mDescSsDefault.setSpan(iconSpan, this.mPersonsString.length(), this.mPersonsString.length() + 1, 1);
        this.mJuqingTextView.setAutoText((CharSequence)this.mDescSsDefault, hasFocus);
      } 
      // Unfocused, the wrapper has no background, which removes the focus frame.
      drawable = null;
    } 
    ViewCompat.setBackground(this.mjuqingWrapperView, drawable);
  }
  
  /**
   * Builds one badge that joins resolution and frame rate. Middle dots in the resolution become
   * spaces, and " · " separates the two parts only when both are present. For example, "4K·HDR"
   * with "60fps" gives "4K HDR · 60fps", and an empty resolution gives just "60fps". The badge is
   * 28 dp tall with an 8 dp right margin.
   */
  private View createDefinitionMarkView(String resolution, String frameRate) {
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    View view = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(layoutInflater, 2131427542, null);
    TextView textView = null;
    if (view != null)
      textView = (TextView)view.findViewById(2131298161); 
    StringBuilder stringBuilder = new StringBuilder();
    if (!TextUtils.isEmpty(resolution))
      stringBuilder.append(resolution.replace("\u00b7", " ")); 
    if (!TextUtils.isEmpty(frameRate)) {
      if (!TextUtils.isEmpty(stringBuilder))
        stringBuilder.append(" \u00b7 "); 
      stringBuilder.append(frameRate);
    } 
    if (!TextUtils.isEmpty(stringBuilder) && textView != null)
      textView.setText((CharSequence)stringBuilder); 
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ResUtil.dp2px(28.0F));
    layoutParams.height = ResUtil.dp2px(28.0F);
    layoutParams.rightMargin = ResUtil.dp2px(8.0F);
    view.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
    return view;
  }
  
  /**
   * Creates a 28 dp tall image badge with a 6 dp right margin that stretches the image to its
   * bounds; bind starts loading the URL, and onDestroy later unbinds it.
   */
  private ImageView createIconImg(String url) {
    UrlImageView urlImageView = new UrlImageView(getContext());
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ResUtil.dp2px(28.0F));
    layoutParams.rightMargin = ResUtil.dp2px(6.0F);
    urlImageView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
    urlImageView.setAdjustViewBounds(true);
    urlImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    urlImageView.bind(url);
    return (ImageView)urlImageView;
  }
  
  /**
   * Creates a 28 dp tall bold text badge with 6 dp side padding and an 8 dp right margin.
   */
  private TextView createIconView(String text) {
    TextView textView = new TextView(getContext());
    textView.setTextColor(ResUtil.getColor(2131100069));
    textView.setTextSize(14.67F);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ResUtil.dp2px(28.0F));
    layoutParams.rightMargin = ResUtil.dp2px(8.0F);
    textView.setText(text);
    textView.getPaint().setFakeBoldText(true);
    int i = ResUtil.dp2px(6.0F);
    textView.setPadding(i, 0, i, 0);
    textView.setGravity(17);
    textView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
    textView.setBackgroundResource(2131231670);
    return textView;
  }
  
  /**
   * Rebuilds the icon row in a fixed order: def icons, the resolution and frame-rate badge, hq
   * icons, the bit-rate badge, and the capacity badge. The whole row is left untouched when either
   * the row view or the def icon list is null, even if the other values exist. It expects
   * programRBO.show to be non-null, which bindData checks first.
   */
  private void addDefIcon(ProgramRBO programRBO) {
    List<String> icons = programRBO.show.defIcons;
    if (this.llIcon != null && icons != null) {
      // Views from the previous bind are removed so that icons do not pile up across rebinds.
      this.llIcon.removeAllViews();
      for (String icon : icons)
        this.llIcon.addView((View)createIconImg(icon)); 
      String resolution = programRBO.show.resolution;
      String bitRate = programRBO.show.bitRate;
      String frameRate = programRBO.show.frameRate;
      String showCapacity = programRBO.show.showCapacity;
      LogProviderAsmProxy.d("ItemHeadFullDetail", "resolution = " + resolution + " bit = " + bitRate + " frameRate = " + frameRate + " mAllSizeStr =" + showCapacity);
      // The definition badge is added when at least one of resolution and frame rate is non-empty.
      if (!TextUtils.isEmpty(resolution) || !TextUtils.isEmpty(frameRate)) {
        View view = createDefinitionMarkView(resolution, frameRate);
        this.llIcon.addView(view);
      } 
      icons = programRBO.show.hqIcons;
      if (icons != null)
        for (String icon : icons)
          this.llIcon.addView((View)createIconImg(icon));  
      if (!TextUtils.isEmpty(bitRate)) {
        TextView textView = createIconView(bitRate);
        this.llIcon.addView((View)textView);
      } 
      if (!TextUtils.isEmpty(showCapacity)) {
        TextView textView = createIconView(showCapacity);
        this.llIcon.addView((View)textView);
      } 
    } 
  }
  
  public View getCurrentFocusView() {
    return this.mCurrentFocusView;
  }
  
  /**
   * Fills every text view of the header from already extracted values. A competition program hides
   * the tag, tag row and description parts, and any other program builds the score, the year line,
   * the tag line and the description. Both paths end by showing the score badge, clearing both
   * builders, storing the performers and applying the unfocused description style.
   */
  @SuppressLint({"SetTextI18n"})
  private void showBaseUIInfo(String title, int lastSequence, int sequenceCount, int isDynTotal, int episodeTotal, String updateNotice, long totalVv, String doubanScore, List<String> performer, List<String> hosts, List<String> guests, List<String> areas, String audioTrackLang, String year, List<String> genres, String desc, boolean isFavorite, int ageMonthMin, int ageMonthMax, int showCategory, boolean isCharge, long playSet, String mark, boolean isNetworkData, CompetitionInfo competitionInfo, String seconds, String screenTag) {
    List<String> shownGenres = genres;
    this.mMark = mark;
    // An empty title falls back to mTitleString, which starts as "".
    if (!TextUtils.isEmpty(title)) {
      setTitleText(title);
    } else {
      setTitleText(this.mTitleString);
    } 
    long startTime = 0L;
    if (Config.ENABLE_DEBUG_MODE) {
      startTime = System.currentTimeMillis();
      LogProviderAsmProxy.d("ItemHeadFullDetail", "showBaseUIInfo srcType : " + this.srcType);
    } 
    // Views are looked up again when they are missing, so later steps can use them.
    if (this.mTvUpdateTag == null)
      this.mTvUpdateTag = (TextView)this.mComponentRootView.findViewById(2131298366); 
    if (this.mTvHeatYear == null)
      this.mTvHeatYear = (TextView)this.mComponentRootView.findViewById(2131298302); 
    // The competition path leaves the score and year views as they were.
    if (competitionInfo != null) {
      if (Config.ENABLE_DEBUG_MODE)
        LogProviderAsmProxy.d("ItemHeadFullDetail", "showBaseUIInfo show competitionInfo"); 
      ViewUtils.setVisibility(this.mTvUpdateTag, 8);
      ViewUtils.setVisibility(this.tag_ll, 4);
      ViewUtils.setVisibility(this.mjuqingWrapperView, 8);
      if (Config.ENABLE_DEBUG_MODE)
        LogProviderAsmProxy.d("ItemHeadFullDetail", "showBaseUIInfo show competitionInfo finish:"); 
    } else {
      if (Config.ENABLE_DEBUG_MODE)
        LogProviderAsmProxy.d("ItemHeadFullDetail", "showBaseUIInfo hide competitionInfo"); 
      if (this.mLayoutScore == null)
        this.mLayoutScore = this.mComponentRootView.findViewById(2131297170); 
      if (this.mTvScoreTimes == null)
        this.mTvScoreTimes = (TextView)this.mComponentRootView.findViewById(2131298293); 
      // A score is shown only for movie, series and child categories that have a non-empty
      // formatted score. A null score reaches the formatter as the text "null" through
      // String.valueOf.
      if (!JujiUtil.isMovieCategory(showCategory) && !JujiUtil.isSeriesCategory(showCategory) && !JujiUtil.isChildCategory(showCategory)) {
        ViewUtils.setVisibility(this.mLayoutScore, 8);
      } else {
        this.span = DetailHelper.formatDoubanScore(String.valueOf(doubanScore), false);
        if (!TextUtils.isEmpty(this.span)) {
          this.mTvScoreTimes.setText(this.span);
          if (Config.ENABLE_DEBUG_MODE)
            LogProviderAsmProxy.d("ItemHeadFullDetail", "show mTvScoreTimes"); 
          ViewUtils.setVisibility(this.mLayoutScore, 0);
        } else {
          if (Config.ENABLE_DEBUG_MODE)
            LogProviderAsmProxy.e("ItemHeadFullDetail", "mTvScoreTimes text is Empty"); 
          ViewUtils.setVisibility(this.mLayoutScore, 8);
        } 
      } 
      DetailHelper.setVisibilityIfChanged(this.mTvDot, 8);
      if (Config.ENABLE_DEBUG_MODE)
        LogProviderAsmProxy.d("ItemHeadFullDetail", "showBaseUIInfo screenTag:" + screenTag); 
      // Year and areas form the year line. For example, year "2019" with areas [CN, HK] gives
      // "2019 · CNHK", since areas are joined with no separator. Periodic programs skip the year,
      // so that example would give just "CNHK".
      if (!TextUtils.isEmpty(year) && !JujiUtil.isPeriodicProgram(this.mProgramRBO))
        this.mHeatYearStringBd.append(year); 
      if (Config.ENABLE_DEBUG_MODE)
        LogProviderAsmProxy.d("ItemHeadFullDetail", "showBaseUIInfo seconds:" + seconds); 
      if (areas != null && areas.size() > 0) {
        if (this.mHeatYearStringBd.length() > 0) {
          this.mHeatYearStringBd.append(" \u00b7 ").append(JujiUtil.joinStrings(areas, ""));
        } else {
          this.mHeatYearStringBd.append(JujiUtil.joinStrings(areas, ""));
        } 
      } 
      if (Config.ENABLE_DEBUG_MODE)
        LogProviderAsmProxy.d("ItemHeadFullDetail", "mHeatYearStringBf length:" + this.mHeatYearStringBd.length() + ", toString:" + this.mHeatYearStringBd.toString()); 
      if (this.mHeatYearStringBd.length() > 0) {
        if (this.mTvHeatYear != null) {
          DetailHelper.setVisibilityIfChanged(this.mTvHeatYear, 0);
          this.tempString = this.mHeatYearStringBd.toString();
          // Text is written only when it changed since the last bind, but the view is made visible
          // in either case.
          if (!TextUtils.isEmpty(this.tempString) && !this.tempString.equals(this.mLastHeatYearString)) {
            this.mLastHeatYearString = this.tempString;
            this.mTvHeatYear.setText(this.mLastHeatYearString);
          } else if (Config.ENABLE_DEBUG_MODE) {
            LogProviderAsmProxy.d("ItemHeadFullDetail", "mLastHeatYearString is effective");
          } 
        } else {
          DetailHelper.setVisibilityIfChanged(this.mTvHeatYear, 8);
        } 
      } else {
        DetailHelper.setVisibilityIfChanged(this.mTvHeatYear, 8);
      } 
      ViewUtils.setVisibility(this.tag_ll, 0);
      String episodeTips;
      String updateNoticeStr;
      if (this.mProgramRBO != null) {
        if (Config.ENABLE_DEBUG_MODE)
          LogProviderAsmProxy.d("ItemHeadFullDetail", "showBaseUIInfo isDynTotal : " + isDynTotal); 
        String jujiUpdateTips;
        // Episode text needs a bound program, more than one general sequence and a program that is
        // not single-episode; otherwise it is empty. The unit is the episode unit, or the issue
        // unit for issue-unit or periodic programs, or nothing at all, and the format string is
        // chosen by whether a unit exists.
        if (!JujiUtil.isSingleEpisode(this.mProgramRBO) && sequenceCount > 1) {
          if (JujiUtil.isPeriodicProgram(this.mProgramRBO)) {
            jujiUpdateTips = ResourceKit.getGlobalInstance().getString(2131625396);
          } else {
            jujiUpdateTips = "";
          } 
          String unit;
          boolean hasUnit;
          if (JujiUtil.usesEpisodeUnit(this.mProgramRBO)) {
            unit = this.mRaptorContext.getResourceKit().getString(2131625372);
            if (Config.ENABLE_DEBUG_MODE)
              LogProviderAsmProxy.d("ItemHeadFullDetail", "showBaseUIInfo ji "); 
            hasUnit = true;
          } else if (!JujiUtil.usesIssueUnit(this.mProgramRBO) && !JujiUtil.isPeriodicProgram(this.mProgramRBO)) {
            unit = "";
            hasUnit = false;
          } else {
            unit = this.mRaptorContext.getResourceKit().getString(2131625374);
            if (Config.ENABLE_DEBUG_MODE)
              LogProviderAsmProxy.d("ItemHeadFullDetail", "showBaseUIInfo qi "); 
            hasUnit = true;
          } 
          int formatId;
          if (hasUnit) {
            formatId = 2131625052;
          } else {
            formatId = 2131625053;
          } 
          // When the total is dynamic, the latest sequence is formatted with the unit. Series with
          // a unit and more than one episode also get a separator string, the total and the unit,
          // so lastSequence 12 with episodeTotal 40 adds "40" plus the unit. For a fixed total
          // above 1, the text is the total, the unit and a suffix string. Otherwise periodic
          // programs keep their base string and other programs stay empty.
          if (isDynTotal == 1) {
            jujiUpdateTips = this.mRaptorContext.getContext().getResources().getString(formatId, Integer.valueOf(lastSequence)) + unit;
            if (hasUnit && episodeTotal > 1 && JujiUtil.isSeriesCategory(showCategory))
              jujiUpdateTips = jujiUpdateTips + this.mRaptorContext.getResourceKit().getString(2131624033) + episodeTotal + unit; 
          } else if (episodeTotal > 1) {
            jujiUpdateTips = episodeTotal + unit + this.mRaptorContext.getResourceKit().getString(2131625375);
          } 
          if (Config.ENABLE_DEBUG_MODE)
            LogProviderAsmProxy.d("ItemHeadFullDetail", "showBaseUIInfo ji : " + jujiUpdateTips); 
          // Slashes become spaces before the text joins the tag line.
          episodeTips = jujiUpdateTips.replace("/", " ");
        } else {
          jujiUpdateTips = "";
          episodeTips = "";
        } 
        // The update notice is used only when the total is dynamic.
        if (isDynTotal == 1 && !TextUtils.isEmpty(updateNotice)) {
          updateNoticeStr = updateNotice;
        } else {
          updateNoticeStr = "";
        } 
        if (Config.ENABLE_DEBUG_MODE)
          LogProviderAsmProxy.d("ItemHeadFullDetail", "showBaseUIInfo jujiUpdateTips : " + jujiUpdateTips + ",updateNoticeStr=" + updateNoticeStr); 
      } else {
        updateNoticeStr = "";
        episodeTips = "";
      } 
      // Every tag part is prefixed with " · " when the year line is visible or the builder already
      // has text. So with a visible year line and episode text "X", the tag line starts as " · X".
      if (!TextUtils.isEmpty(episodeTips)) {
        if (genreTagNeedAddDot()) {
          this.mTagStringBd.append(" \u00b7 ").append(episodeTips);
        } else if (this.mTagStringBd.length() <= 0) {
          this.mTagStringBd.append(episodeTips);
        } else {
          this.mTagStringBd.append(" \u00b7 ").append(episodeTips);
        } 
      } 
      // Genres count only for movies, and at most the first two are used, joined with no
      // separator.
      if (JujiUtil.isMovieCategory(showCategory) && genres != null && genres.size() > 0) {
        if (genres.size() > 2)
          shownGenres = genres.subList(0, 2); 
        if (genreTagNeedAddDot()) {
          this.mTagStringBd.append(" \u00b7 ").append(JujiUtil.joinStrings(shownGenres, ""));
        } else if (this.mTagStringBd.length() <= 0) {
          this.mTagStringBd.append(JujiUtil.joinStrings(shownGenres, ""));
        } else {
          this.mTagStringBd.append(" \u00b7 ").append(JujiUtil.joinStrings(shownGenres, ""));
        } 
        if (Config.ENABLE_DEBUG_MODE)
          LogProviderAsmProxy.d("ItemHeadFullDetail", "showBaseUIInfo tag genre : " + this.mTagStringBd.toString()); 
      } 
      // Audio languages count only for movies; a value of literally "null" is skipped.
      if (JujiUtil.isMovieCategory(showCategory) && !TextUtils.isEmpty(audioTrackLang) && !"null".equals(audioTrackLang)) {
        List<String> audioLangList = new ArrayList<>();
        if (!TextUtils.isEmpty(audioTrackLang)) {
          // Quotes and brackets are removed before the comma split. For example, ["en","zh","fr"]
          // becomes "en,zh,fr" and then [en, zh, fr]. The list is cut to two items, and the second
          // gets a fixed suffix character.
          String audioLangStr = audioTrackLang.replace("\"", "").replace("[", "").replace("]", "");
          if (Config.ENABLE_DEBUG_MODE)
            LogProviderAsmProxy.d("ItemHeadFullDetail", " audiolangStr : " + audioLangStr); 
          audioLangList.addAll(Arrays.asList(audioLangStr.split(",")));
          if (audioLangList.size() > 2) {
            audioLangList = audioLangList.subList(0, 2);
            audioLangList.set(1, audioLangList.get(1) + "\u7b49");
          } 
          if (audioLangList.size() > 0) {
            if (Config.ENABLE_DEBUG_MODE)
              LogProviderAsmProxy.d("ItemHeadFullDetail", " audiolangList : " + audioLangList.size()); 
            if (genreTagNeedAddDot()) {
              this.mTagStringBd.append(" \u00b7 ");
              this.mTagStringBd.append(JujiUtil.joinStrings(audioLangList, ""));
            } else if (this.mTagStringBd.length() <= 0) {
              this.mTagStringBd.append(JujiUtil.joinStrings(audioLangList, ""));
            } else {
              this.mTagStringBd.append(" \u00b7 ");
              this.mTagStringBd.append(JujiUtil.joinStrings(audioLangList, ""));
            } 
          } 
        } 
      } 
      // Child programs need a minimum of 0 or more and a maximum above 0. Integer division rounds
      // down, so 30 to 72 months shows 2 and 6.
      if (JujiUtil.isChildCategory(showCategory) && ageMonthMin >= 0 && ageMonthMax > 0) {
        // ages are given in months and shown in years
        String ageRange = String.format(Resources.getString(this.mRaptorContext.getResourceKit().getResources(), 2131624025), Integer.valueOf(ageMonthMin / 12), Integer.valueOf(ageMonthMax / 12));
        if (genreTagNeedAddDot()) {
          this.mTagStringBd.append(" \u00b7 ").append(ageRange);
        } else if (this.mTagStringBd.length() <= 0) {
          this.mTagStringBd.append(ageRange);
        } else {
          this.mTagStringBd.append(" \u00b7 ").append(ageRange);
        } 
      } 
      // The update notice always takes the separator, even when it is the first tag part.
      if (!TextUtils.isEmpty(updateNoticeStr))
        this.mTagStringBd.append(" \u00b7 ").append(updateNoticeStr); 
      if (this.mTagStringBd.length() <= 0) {
        DetailHelper.setVisibilityIfChanged(this.mTvUpdateTag, 8);
      } else {
        if (Config.ENABLE_DEBUG_MODE)
          LogProviderAsmProxy.d("ItemHeadFullDetail", "mTagStringBf length:" + this.mTagStringBd.length() + ", mTagStringBf:" + this.mTagStringBd.toString()); 
        this.tagString = this.mTagStringBd.toString();
        // The tag view text is only updated when it differs from the last value set. The view is
        // always made visible.
        if (!TextUtils.isEmpty(this.tagString) && !this.tagString.equals(this.mLastUpdateTagString)) {
          this.mLastUpdateTagString = this.tagString;
          this.mTvUpdateTag.setText(this.mLastUpdateTagString);
        } 
        DetailHelper.setVisibilityIfChanged(this.mTvUpdateTag, 0);
      } 
      // The description is shown only when the view, the text and a bound program all exist. Cast
      // names come from the performers, or from the program's guests when there are no performers.
      if (this.mJuqingTextView != null && !TextUtils.isEmpty(desc) && this.mProgramRBO != null) {
        DetailHelper.setVisibilityIfChanged(this.mJuqingTextView, 0);
        ViewUtils.setVisibility(this.mjuqingWrapperView, 0);
        if (performer != null && performer.size() > 0) {
          handleDescText(this.mJuqingTextView, performer, desc);
        } else {
          handleDescText(this.mJuqingTextView, this.mProgramRBO.getShow_guest(), desc);
        } 
      } else {
        ViewUtils.setVisibility(this.mjuqingWrapperView, 8);
      } 
    } 
    LogProviderAsmProxy.d("ItemHeadFullDetail", "=mDoubanDesc==");
    if (this.mDoubanDesc != null)
      DetailHelper.setVisibilityIfChanged(this.mDoubanDesc, 0); 
    // Fresh builders are created here, so the next call starts empty. Contents are cleared only
    // when a call reaches this point.
    this.mHeatYearStringBd = new StringBuilder(26);
    this.mTagStringBd = new StringBuilder(26);
    this.mPerformer = performer;
    // The unfocused look is reapplied after each bind, and it restyles any new span text.
    handleDescTextFocus(false);
    if (Config.ENABLE_DEBUG_MODE)
      LogProviderAsmProxy.e("ItemHeadFullDetail", "showBaseUIInfo coast:" + (System.currentTimeMillis() - startTime)); 
  }
  
  /**
   * Returns the name logo, or null when the program, its show or the logo is missing.
   */
  private TitleRBO getTitleRBO() {
    return (this.mProgramRBO != null && this.mProgramRBO.show != null && this.mProgramRBO.show.nameLogo != null) ? this.mProgramRBO.show.nameLogo : null;
  }
  
  /**
   * Shows the title as marquee text and hides the logo image; it does nothing when the title view
   * is missing.
   */
  private void setTitleText(String title) {
    if (this.mTvTitle == null)
      return; 
    if (Config.ENABLE_DEBUG_MODE)
      LogProviderAsmProxy.d("ItemHeadFullDetail", "setTitleText : " + title); 
    TitleRBO titleRBO = getTitleRBO();
    // the logo URL is always null, so the text title is always shown
    String logoUrl = null;
    if (TextUtils.isEmpty(logoUrl)) {
      this.mProgramLogo.setVisibility(View.GONE);
      this.mTvTitle.setVisibility(View.VISIBLE);
      this.mTvTitle.setText(title);
      if (this.mTvTitle != null)
        this.mTvTitle.startMarquee(); 
    } else {
      int width = this.mDP180;
      int height;
      this.mProgramLogo.setVisibility(View.VISIBLE);
      this.mProgramLogo.setImageDrawable(null);
      this.mTvTitle.setText(title);
      this.mTvTitle.setVisibility(View.GONE);
      switch (Integer.valueOf(titleRBO.nameUrlShape).intValue()) {
        case 1:
          height = this.mDP100;
          width = this.mDP320;
          this.mProgramLogo.setScaleType(ImageView.ScaleType.FIT_START);
          break;
        case 2:
          width = this.mDP180;
          this.mProgramLogo.setScaleType(ImageView.ScaleType.FIT_END);
          height = width;
          break;
        case 3:
          height = this.mDP280;
          width = this.mDP120;
          this.mProgramLogo.setScaleType(ImageView.ScaleType.FIT_END);
          break;
        default:
          height = width;
          break;
      } 
      Loader loader = ImageLoader.create(this.mRaptorContext.getContext()).load(logoUrl).into(new ProgramLogoImageUser(this, titleRBO, title));
      try {
        ViewGroup.LayoutParams layoutParams = this.mProgramLogo.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        this.mProgramLogo.setLayoutParams(layoutParams);
      } catch (Exception exception) {
        exception.printStackTrace();
      } 
      loader.limitSize(width, height);
      loader.start();
    } 
  }
  
  /**
   * True when the year view exists and has visibility 0, the value showBaseUIInfo sets when the
   * year line has text. The tag separator therefore follows the year line of the same bind.
   */
  private boolean genreTagNeedAddDot() {
    return (this.mTvHeatYear != null && this.mTvHeatYear.getVisibility() == 0);
  }
  
  /**
   * Returns -1 when the download view is gone, for example after onDestroy.
   */
  public int getTicketCount() {
    return (this.mDownloadView != null) ? this.mDownloadView.getTicketCount() : -1;
  }
  
  public void updateVideoGroup(VideoGroup videoGroup, String videoId) {
    LogProviderAsmProxy.d("ItemHeadFullDetail", "updateVideoGroup videoId : " + videoId);
  }
  
  public void onClickXGou(boolean clicked) {
    if (this.mDownloadView != null)
      this.mDownloadView.onClickXGou(clicked); 
  }
  
  /**
   * Charge updates reach only the download view, and they are dropped once that view is released.
   */
  public void updateChargeMsg(IXGou xGou, boolean isCharge, String message, boolean refresh) {
    if (this.mDownloadView != null)
      this.mDownloadView.updateChargeMsg(xGou, isCharge, message, refresh); 
  }
  
  public void setDataSourceType(String srcType) {
    this.srcType = srcType;
    LogProviderAsmProxy.d("ItemHeadFullDetail", "setDataSourceType : " + this.srcType);
  }
  
  /**
   * Only a ProgramRBO payload is bound, together with the stored srcType. The parent binding runs
   * for every node, including ones without a payload.
   */
  @Override
  public void bindData(ENode node) {
    if (Config.ENABLE_DEBUG_MODE)
      LogProviderAsmProxy.d("ItemHeadFullDetail", "bindData : " + node); 
    if (node != null && node.data != null && node.data.s_data != null && node.data.s_data instanceof ProgramRBO) {
      ProgramRBO programRBO = (ProgramRBO)node.data.s_data;
      bindData(programRBO, this.srcType);
    } 
    super.bindData(node);
  }
  
  /**
   * Stores the program and source type, then stops when the show is missing, which leaves the
   * icons, download view and texts from the previous bind in place. Otherwise it refreshes the
   * icons, binds the download view with a fixed page tag, extracts the show fields and renders
   * them. Any exception during extraction or rendering is logged, which can leave the header
   * partly updated.
   */
  public void bindData(ProgramRBO programRBO, String srcType) {
    if (programRBO == null) {
      LogProviderAsmProxy.e("ItemHeadFullDetail", "bindData error!");
      return;
    } 
    if (Config.ENABLE_DEBUG_MODE) {
      LogProviderAsmProxy.d("ItemHeadFullDetail", "bindData programRBO : " + programRBO);
      LogProviderAsmProxy.d("ItemHeadFullDetail", "bindData dataSourceType : " + srcType);
    } 
    this.mProgramRBO = programRBO;
    this.srcType = srcType;
    if (this.mProgramRBO.show == null) {
      LogProviderAsmProxy.e("ItemHeadFullDetail", "mProgramRBO ShowFullRBO is null");
      return;
    } 
    addDefIcon(programRBO);
    if (this.mDownloadView != null)
      this.mDownloadView.bindData(getRaptorContext(), this.mProgramRBO, "4KBlueray_Detail", srcType); 
    try {
      String mark = "";
      if (this.mProgramRBO.show != null) {
        mark = this.mProgramRBO.show.getdetailMark();
        if (DebugConfig.DEBUG && this.mProgramRBO.show.nameLogo != null)
          LogProviderAsmProxy.d("ItemHeadFullDetail", "nameLogo=" + this.mProgramRBO.show.nameLogo.nameUrl + ",nameurl=" + this.mProgramRBO.show.nameLogo.nameUrlShape); 
      } 
      if (DebugConfig.DEBUG)
        LogProviderAsmProxy.d("ItemHeadFullDetail", "mark=" + mark); 
      String showName = this.mProgramRBO.getShow_showName();
      int lastSequence = this.mProgramRBO.getShow_lastSequence();
      // The sequence count is the size of the general sequence list, or 0 when there is none;
      // showBaseUIInfo needs more than 1 to show episode text.
      int sequenceCount = (this.mProgramRBO.getVideoSequenceRBO_GENERAL() != null) ? this.mProgramRBO.getVideoSequenceRBO_GENERAL().size() : 0;
      int isDynTotal;
      if (this.mProgramRBO.show != null) {
        isDynTotal = this.mProgramRBO.show.getIsDynTotal();
      } else {
        isDynTotal = 0;
      } 
      int episodeTotal = this.mProgramRBO.getShow_episodeTotal();
      String updateNotice = this.mProgramRBO.getShow_updateNotice();
      long totalVv = this.mProgramRBO.getShow_showTotalVv();
      String doubanScore;
      if (this.mProgramRBO.show != null) {
        doubanScore = this.mProgramRBO.show.doubanScore;
      } else {
        doubanScore = "0";
      } 
      List<String> performer = this.mProgramRBO.getShow_performer();
      List<String> hosts = this.mProgramRBO.getShow_host();
      List<String> guests = this.mProgramRBO.getShow_guest();
      List<String> areas = this.mProgramRBO.getShow_area();
      String audioTrackLang = this.mProgramRBO.getShow_audioTrackLang();
      // The year is converted to text through String.valueOf.
      String year = String.valueOf(this.mProgramRBO.getYear());
      List<String> genres = this.mProgramRBO.getShow_genre();
      String desc = this.mProgramRBO.getShow_showDesc();
      boolean isFavorite = this.mProgramRBO.isFavorite;
      int ageMonthMin = this.mProgramRBO.getShow_AgeMonthMin();
      int ageMonthMax = this.mProgramRBO.getShow_AgeMonthMax();
      int showCategory = this.mProgramRBO.getShow_showCategory();
      boolean isCharge = this.mProgramRBO.isChargeProgram();
      long playSet;
      if (this.mProgramRBO.show != null) {
        playSet = this.mProgramRBO.show.playSet;
      } else {
        playSet = 0L;
      } 
      if (this.mProgramRBO.show == null)
        mark = null; 
      showBaseUIInfo(showName, lastSequence, sequenceCount, isDynTotal, episodeTotal, updateNotice, totalVv, doubanScore, performer, hosts, guests, areas, audioTrackLang, year, genres, desc, isFavorite, ageMonthMin, ageMonthMax, showCategory, isCharge, playSet, mark, true, this.mProgramRBO.competitionInfo, this.mProgramRBO.getShow_seconds(), this.mProgramRBO.getShow_screenTag());
    } catch (Exception exception) {
      LogProviderAsmProxy.w("ItemHeadFullDetail", "show network ProgramRBO base info error", exception);
    } 
  }
  
  //视频暂停
  public void showVideoPauseIcon(boolean isShow) {}
  
  //显示封面
  public void showVideoCoverImageView(boolean isShow, boolean force) {
    if (Config.ENABLE_DEBUG_MODE)
      LogProviderAsmProxy.i("ItemHeadFullDetail", "showVideoCoverImageView isShow=" + isShow + " force=" + force); 
  }
  
  /**
   * Toggles the text title when the video floats; it expects mTvTitle and mProgramLogo to exist.
   */
  public void setVideoFloat(boolean isFloat) {
    TitleRBO titleRBO = getTitleRBO();
    String nameUrl = (titleRBO != null) ? titleRBO.nameUrl : null;
    // Float always shows the text title. Leaving float hides it only when a logo URL exists and
    // the logo is shown, and otherwise leaves it as it is.
    if (isFloat) {
      this.mTvTitle.setVisibility(View.VISIBLE);
    } else if (!TextUtils.isEmpty(nameUrl) && !isFloat && this.mProgramLogo.getVisibility() == 0) {
      this.mTvTitle.setVisibility(View.GONE);
    } 
  }
  
  @Override
  public void updateItemSelector() {}
  
  //播放下个提示
  public void showPlayNextTips(String tips) {}
  
  public void showVideoCoverImageView(boolean isShow) {
    showVideoCoverImageView(isShow, false);
  }
  
  /**
   * The stored flag decides in requestFocus whether a request with direction value 130 is
   * deferred.
   */
  public void setSelect(boolean isSelected) {
    this.isSelected = isSelected;
  }
  
  @Override
  public Item getItemView() {
    return this;
  }
  
  public View getMainView() {
    return (View)this.mComponentRootView;
  }
  
  /**
   * Delegates to the download view, and returns null once that view has been released.
   */
  public View getLastFocusView() {
    return (this.mDownloadView != null) ? this.mDownloadView.getLastFocusView() : null;
  }
  
  @Override
  public ViewGroup getComponentView() {
    return this.mComponentRootView;
  }
  
  public View getXuanjiLayout() {
    return null;
  }
  
  /**
   * Stops the marquee, empties the builders, destroys and drops the download view, and unbinds
   * image badges before removing them. After this call the download delegates that check for null
   * do nothing.
   */
  @Override
  public void onDestroy() {
    LogProviderAsmProxy.d("ItemHeadFullDetail", " onDestroy ");
    if (this.mTvTitle != null)
      this.mTvTitle.stopMarquee(); 
    if (this.mHeatYearStringBd != null)
      this.mHeatYearStringBd.setLength(0); 
    if (this.mTagStringBd != null)
      this.mTagStringBd.setLength(0); 
    if (this.mDownloadView != null) {
      this.mDownloadView.onDestroy();
      this.mDownloadView = null;
    } 
    if (this.llIcon != null) {
      for (int i = 0; i < this.llIcon.getChildCount(); i++) {
        View view = this.llIcon.getChildAt(i);
        if (view instanceof UrlImageView)
          ((UrlImageView)view).unbind(); 
      } 
      this.llIcon.removeAllViews();
    } 
  }
  
  /**
   * Focuses the download view's last focused child. It returns true when that child already has
   * focus, or when the child is shown and a focus request was made, whatever requestFocus
   * returned. It returns false when no such child exists or it is not shown.
   */
  public boolean requestFocusAtVideoBox() {
    LogProviderAsmProxy.d("ItemHeadFullDetail", "requestFocusAtVideoBox");
    View view = (this.mDownloadView != null) ? this.mDownloadView.getLastFocusView() : null;
    if (view != null) {
      if (view.hasFocus()) {
        if (Config.ENABLE_DEBUG_MODE)
          LogProviderAsmProxy.i("ItemHeadFullDetail", "requestFirstFocus return firstFocusView:" + view); 
        return true;
      } 
      if (view.isShown()) {
        view.requestFocus();
        if (Config.ENABLE_DEBUG_MODE)
          LogProviderAsmProxy.i("ItemHeadFullDetail", "requestFirstFocus success:" + view); 
        return true;
      } 
      if (Config.ENABLE_DEBUG_MODE)
        LogProviderAsmProxy.i("ItemHeadFullDetail", "requestFirstFocus firstFocusView is invisible:" + view); 
    } 
    if (Config.ENABLE_DEBUG_MODE)
      LogProviderAsmProxy.i("ItemHeadFullDetail", "requestFirstFocus firstFocusView fail"); 
    return false;
  }
  
  @Override
  public View focusSearch(View focused, int direction) {
    if (focused == null)
      return super.focusSearch(focused, direction); 
    return super.focusSearch(focused, direction);
  }
  
  /**
   * When the description dialog shows, the focus render is stopped through a task posted 20 ms
   * later on the context's weak handler; nothing happens without a handler.
   */
  public void descDialogOnShow() {
    if (Config.ENABLE_DEBUG_MODE)
      LogProviderAsmProxy.d("ItemHeadFullDetail", "descDialogOnShowListener onShow"); 
    if (this.mRaptorContext != null && this.mRaptorContext.getWeakHandler() != null)
      this.mRaptorContext.getWeakHandler().postDelayed(new FocusRenderStopTask(this), 20L); 
  }
  
  /**
   * When the dialog closes, the focus render is restarted. The focused description look is
   * reapplied if the wrapper still holds focus, because showBaseUIInfo may have reset it to
   * unfocused in the meantime.
   */
  public void descDialogOnDismiss() {
    if (Config.ENABLE_DEBUG_MODE)
      LogProviderAsmProxy.d("ItemHeadFullDetail", "descDialogOnDismissListener onDismiss"); 
    if (getParentRootView() != null && getParentRootView().getFocusRender() != null) {
      getParentRootView().getFocusRender().start();
      if (DetailHelper.isViewFocused(this.mjuqingWrapperView))
        handleDescTextFocus(true); 
    } 
  }
  
  /**
   * The dialog URL is produced on the io scheduler, because subscribeOn sets where the source runs
   * whatever its position in the chain, and the observer receives the result on the main thread.
   */
  public final void showHalfDescDialog(RaptorContext raptorContext, ProgramRBO programRBO) {
    Observable.create(new DescDialogUrlObservable(this, programRBO)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new DescUriObserver(this, raptorContext));
  }
  
  /**
   * Replaces the title only when the view exists, the text is non-empty and the config switch
   * allows updates.
   */
  public void updateTitle(String title) {
    if (this.mTvTitle != null && !TextUtils.isEmpty(title) && DetailConfig.isTitleUpdateEnabled())
      setTitleText(title); 
  }
  
  /**
   * Returns the spm of the hosting context when it implements ISpm, and null otherwise.
   */
  public String getActivitySpm() {
    if (this.mRaptorContext != null && this.mRaptorContext.getContext() != null && this.mRaptorContext.getContext() instanceof ISpm)
      return ((ISpm)this.mRaptorContext.getContext()).getSpm(); 
    return null;
  }
  
  /**
   * Follows the reporter to its parameter getter and returns its TBS info. It returns null when
   * there is no context or reporter, when the reporter is not a business reporter, or when the
   * getter or its info is missing.
   */
  public TBSInfo getTBSInfo() {
    Reporter reporter;
    if (this.mRaptorContext != null && this.mRaptorContext.getReporter() != null) {
      reporter = this.mRaptorContext.getReporter();
      if (reporter instanceof BusinessReporter) {
        IReportParamGetter iReportParamGetter = ((BusinessReporter)reporter).getReportParamGetter();
        if (iReportParamGetter != null && iReportParamGetter.getTbsInfo() != null)
          return iReportParamGetter.getTbsInfo(); 
      } 
    } 
    return null;
  }
  
  @Override
  public boolean hasFocus() {
    return super.hasFocus();
  }
}
