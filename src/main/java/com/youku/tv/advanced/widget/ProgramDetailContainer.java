/*
 * Shows a program's detail panel: a name line that is either a remotely loaded logo image or plain
 * text, then a row of marks, score and tag text, a subtitle line and an actor line, all read from
 * an ENode whose payload is EItemClassicData and its extra JSON. bindData decides whether a node
 * differs from what is shown or pending; without animation it updates at once, with animation it
 * parks the node in mPendingData and starts a 300 ms fade-out whose listener is given this view.
 * doProgramUpdate fills the name first, then the detail rows against a fixed pixel width budget.
 * Logo drawables are shared through the LogoDrawableCache singleton keyed by URI, and an in-flight
 * load is held in mLogoTicket so it can be cancelled.
 */
package com.youku.tv.advanced.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;
import com.youku.raptor.framework.animation.interpolators.CubicBezierInterpolator;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.entity.EUnknown;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.resource.widget.YKCorner;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.text.TextMeasurer;
import com.youku.uikit.model.entity.EExtra;
import com.youku.uikit.model.entity.item.EItemClassicData;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.bitmap.Loader;
import com.yunos.tv.bitmap.Ticket;

import app.advanced.program.detail.cache.LogoDrawableCache;
import app.advanced.program.detail.constant.LogoConstants;
import app.advanced.program.detail.listener.FadeInListener;
import app.advanced.program.detail.listener.FadeOutListener;
import app.advanced.program.detail.listener.LogoLoadCallback;

import java.io.Serializable;
import java.util.List;

public class ProgramDetailContainer extends FrameLayout {

    public static final String TAG = "ProgramDetailContainer";

    /**
     * Panel size in pixels, converted once from 420 x 340 dp when the class loads; WIDTH minus the
     * left padding is the width budget for the detail row and the actor line.
     */
    public static final int WIDTH = ResourceKit.getGlobalInstance().dpToPixel(420);
    public static final int HEIGHT = ResourceKit.getGlobalInstance().dpToPixel(340);

    public Animation mFadeInAnimation;
    public Animation mFadeOutAnimation;

    /**
     * Node currently shown; set only by doProgramUpdate and cleared by unbindData.
     */
    public ENode mData;
    /**
     * Node waiting to be shown after a fade-out; non-null only between an animated bindData and
     * its consumption, and cleared by unbindData.
     */
    public ENode mPendingData;

    /**
     * Optional replacement for the default validity test in isValidProgramData.
     */
    public ProgramDataChecker mProgramDataChecker;

    public View mProgramInfoContainer;

    public View mProgramNameContainer;
    public ImageView mProgramLogo;
    public TextView mProgramName;

    public YKCorner mCorner;
    public DefinitionMarkView mDefinitionMark;
    public TextView mScore;
    public TextView mTagSet;
    public TextView mActors;
    public TextView mProgramDesc;

    /**
     * Logo shape code from the "nameLogoShape" JSON key; 1 to 3 pick a box size and scale rule,
     * anything else falls back to the 160 x 160 dp box.
     */
    public int mLogoShape;
    /**
     * Extra factor applied to every logo box size; 1.0 leaves the dp sizes unchanged.
     */
    public float mLogoScale = 1.0f;
    public String mLogoUri;

    /**
     * Handle of the current asynchronous logo load, used to cancel it before a new load or on
     * unbind.
     */
    public Ticket mLogoTicket;

    /**
     * Uptime in ms when the last fade-out was requested; isFadeAnimationRunning ignores animation
     * state once this is over 1000 ms old.
     */
    public long mLastAnimTimeStamp;

    public ProgramDetailContainer(@NonNull Context context) {
        super(context);
    }

    public ProgramDetailContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgramDetailContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mProgramNameContainer = findViewById(R.id.xadv_advance_program_name_container);
        mProgramLogo = (ImageView) findViewById(R.id.xadv_advance_program_name_logo);
        mProgramName = (TextView) findViewById(R.id.xadv_advance_program_name);
        mProgramInfoContainer = findViewById(R.id.xadv_advance_program_info_container);
        mCorner = (YKCorner) findViewById(R.id.xadv_advance_program_corner);
        mDefinitionMark = (DefinitionMarkView) findViewById(R.id.xadv_advance_program_definition_mark);
        mScore = (TextView) findViewById(R.id.xadv_advance_program_score);
        mTagSet = (TextView) findViewById(R.id.xadv_advance_program_tag_set);
        mActors = (TextView) findViewById(R.id.xadv_advance_program_actors);
        mProgramDesc = (TextView) findViewById(R.id.xadv_advance_program_desc);
    }

    /**
     * Skips work when the node equals the pending one, or when nothing is pending and it equals
     * the shown one. If a node is pending but the caller rebinds the shown node, it still proceeds
     * so the panel returns to it. In the animated path the node only waits in mPendingData;
     * doFadeOutAnimation may return without starting when a fade began less than 1000 ms ago and
     * is still running.
     */
    public void bindData(ENode data, boolean animation) {
        if(!isProgramDataEqual(mPendingData, data) && (mPendingData != null || !isProgramDataEqual(mData, data))) {
            if(animation) {
                mPendingData = data;
                doFadeOutAnimation(false);
            } else {
                doProgramUpdate(data);
            }
        }
    }

    /**
     * Resets the view to an empty state: drops shown and pending nodes, zeroes the fade timestamp
     * so the next fade is not throttled, cancels animations and any logo load, clears and hides
     * every text and mark, and evicts this logo's shared drawable from the cache.
     */
    public void unbindData() {
        mData = null;
        mPendingData = null;
        mLastAnimTimeStamp = 0;
        releaseAnimation();

        if(mLogoTicket != null) {
            mLogoTicket.cancel();
        }

        mProgramName.setText("");
        mProgramName.setVisibility(GONE);
        mScore.setText("");
        mScore.setVisibility(GONE);
        mTagSet.setText("");
        mTagSet.setVisibility(GONE);
        mActors.setText("");
        mActors.setVisibility(GONE);
        mProgramDesc.setText("");
        mProgramDesc.setVisibility(GONE);
        mDefinitionMark.clearText();
        mDefinitionMark.setVisibility(GONE);
        mCorner.setVisibility(GONE);
        mProgramLogo.setImageDrawable(null);

        LogoDrawableCache.getInstance().remove(mLogoUri);
    }

    /**
     * Publishes the logo currently displayed under its URI so another view, or
     * forceUseSharedLogoDrawable, can reuse it without reloading.
     */
    public void sharedLogoDrawable() {
        LogoDrawableCache.getInstance().put(mLogoUri, mProgramLogo.getDrawable());
    }

    /**
     * The shape is stored under one fixed key, so only the most recent call is kept regardless of
     * URI.
     */
    public void sharedLogoShape() {
        LogoDrawableCache.getInstance().put("logoShape", mLogoShape);
    }

    /**
     * If a drawable for the current URI is cached, any running load is cancelled and dropped first
     * so its callback cannot later replace the shared drawable; nothing happens when no node is
     * shown or the cache has no entry.
     */
    public void forceUseSharedLogoDrawable() {
        if(mData == null) {
            return;
        }
        Drawable logoDrawable = LogoDrawableCache.getInstance().get(mLogoUri);
        if(logoDrawable != null) {
            if (DebugConfig.isDebug()) {
                Log.d(LogoConstants.TAG, "forceUseSharedLogoDrawable: logo uri = " + mLogoUri);
            }
            if (mLogoTicket != null) {
                mLogoTicket.cancel();
                mLogoTicket = null;
            }
            onLogoImageLoaded(logoDrawable, mLogoShape);
        }
    }

    public View getProgramInfoContainer() {
        return mProgramInfoContainer;
    }

    public View getProgramNameContainer() {
        return mProgramNameContainer;
    }

    //set external logo scale, logo ratio will be kept
    public void setLogoScale(float scale) {
        // Relayout only on a real change; the current shape is reused, so the new scale takes
        // effect even before the next bind.
        if(mLogoScale != scale) {
            mLogoScale = scale;

            applyProgramLogoLayout(mLogoShape);
        }
    }

    public void setProgramDataChecker(ProgramDataChecker checker) {
        mProgramDataChecker = checker;
    }

    /**
     * A logo is used only when the URI is non-empty and the shape is 1, 2 or 3; otherwise the text
     * name from the "name" key is shown, and an empty name hides the whole name line.
     */
    private void updateProgramName(ENode data) {
        if(!isValidProgramData(data)) {
            hideProgramName();
            return;
        }

        // Cast relies on isValidProgramData having accepted the node; with a custom checker, that
        // checker must only pass nodes whose s_data is EItemClassicData.
        EUnknown extraData = ((EItemClassicData)data.data.s_data).extra;
        IXJsonObject xJsonObject = null;
        if(extraData != null) {
            xJsonObject = extraData.xJsonObject;
        }

        if(xJsonObject != null) {
            // The fields are overwritten from JSON even when the pair is rejected below, so later
            // cache and layout calls use these values.
            mLogoShape = xJsonObject.optInt("nameLogoShape");
            mLogoUri = xJsonObject.optString("nameLogo");

            if(!TextUtils.isEmpty(mLogoUri)
                    && (mLogoShape >= 1 && mLogoShape <= 3)) {
                if (DebugConfig.isDebug()) {
                    Log.d(TAG, "updateVideoName: nameLogoShape = " + mLogoShape + ", nameLogo = " + mLogoUri);
                }

                setNameLogo(mLogoUri, mLogoShape);

                mProgramLogo.setVisibility(VISIBLE);
                mProgramName.setVisibility(GONE);
            } else {
                String name = xJsonObject.optString("name");
                if (DebugConfig.isDebug()) {
                    Log.d(TAG, "updateVideoName: name = " + name);
                }

                mProgramLogo.setVisibility(GONE);

                if (!TextUtils.isEmpty(name)) {
                    mProgramName.setText(name);
                    mProgramName.setVisibility(VISIBLE);
                } else {
                    mProgramName.setVisibility(GONE);
                }
            }
        } else {
            hideProgramName();
        }
    }

    /**
     * Clearing the shape and URI keeps sharedLogoDrawable and forceUseSharedLogoDrawable from
     * acting on the previous program's logo.
     */
    private void hideProgramName() {
        mLogoShape = 0;
        mLogoUri = null;
        mProgramLogo.setVisibility(GONE);
        mProgramName.setVisibility(GONE);
    }

    private void hideProgramDetailInfo() {
        mCorner.setVisibility(GONE);
        mDefinitionMark.setVisibility(GONE);
        mScore.setVisibility(GONE);
        mTagSet.setVisibility(GONE);
        mProgramDesc.setVisibility(GONE);
        mActors.setVisibility(GONE);
    }

    /**
     * Lays out the detail row left to right against remainWidth: corner mark, definition mark,
     * score, then a tag string built from tip, genres, year and areas. Each part is shown only if
     * it fits, and marks and score also reserve a 10 dp gap. Subtitle and actors sit on their own
     * lines, so they do not draw from remainWidth.
     */
    private void updateProgramDetailInfo(ENode data) {
        if(!isValidProgramData(data)) {
            hideProgramDetailInfo();
            return;
        }

        // Same cast precondition as in updateProgramName: the node must already have passed
        // isValidProgramData.
        EItemClassicData classData = (EItemClassicData)data.data.s_data;

        EUnknown extraData = classData.extra;
        IXJsonObject xJsonObject = null;
        if(extraData != null) {
            xJsonObject = extraData.xJsonObject;
        }

        ResourceKit resourceKit = ResourceKit.getGlobalInstance();
        resourceKit.dpToPixel(4);

        if(xJsonObject != null) {
            // Budget starts at the panel width minus left padding; right padding is not
            // subtracted.
            final int TOTAL_WIDTH = WIDTH - getPaddingLeft();
            int remainWidth = TOTAL_WIDTH;

            if(DebugConfig.isDebug()) {
                Log.d(TAG, "updateProgramDetailInfo: total width = " + remainWidth);
            }

            //角标
            IXJsonObject jsonDefinitionMark = null;
            if(xJsonObject.has("definitionMark")) {
                jsonDefinitionMark = xJsonObject.optJSONObject("definitionMark");
            }

            String corner = null;
            if(xJsonObject.has("mark")) {
                corner = xJsonObject.optString("mark");
            }

            boolean hasCorner = false;
            // The corner is dropped when a definition mark is present and the corner text contains
            // the given marker, so only the definition mark is drawn for that case.
            if(!TextUtils.isEmpty(corner) && !(jsonDefinitionMark != null && corner.contains("帧享"))) {
                hasCorner = true;
            }

            if(hasCorner) {
                mCorner.parseMark(corner);
                mCorner.setVisibility(VISIBLE);
                // Corner width plus a 10 dp gap is taken out of the budget; the corner is shown
                // unconditionally, so remainWidth may already go negative here.
                remainWidth -= (mCorner.getCornerWidth() + resourceKit.dpToPixel(10));

                if(DebugConfig.isDebug()) {
                    Log.d(TAG, "updateProgramDetailInfo: set corner, remain width = " + remainWidth);
                }
            } else {
                mCorner.setVisibility(GONE);
            }

            //画质角标
            if(jsonDefinitionMark != null) {
                mDefinitionMark.bindData(jsonDefinitionMark);
                mDefinitionMark.setVisibility(VISIBLE);
                // Like the corner, the definition mark is always shown when present and its width
                // plus 10 dp is reserved even if that exceeds the budget.
                remainWidth -= mDefinitionMark.getMarkWidth() + resourceKit.dpToPixel(10);
                if(DebugConfig.isDebug()) {
                    Log.d(TAG, "updateProgramDetailInfo: set definition mark, remain width = " + remainWidth);
                }
            } else {
                mDefinitionMark.setVisibility(GONE);
            }

            boolean hasScore = false;
            if(xJsonObject.has("doubanRating")) {
                String score = String.valueOf(xJsonObject.optDouble("doubanRating"));
                if(!TextUtils.isEmpty(score)) {
                    score = "评分" + score;
                    // Score width includes the view's horizontal padding, since it is compared
                    // against the raw pixel budget.
                    float scoreWidth = TextMeasurer.measureText(score, mScore.getPaint()) + mScore.getPaddingLeft() + mScore.getPaddingRight();
                    // Score is all-or-nothing: it is shown only if the whole prefixed text fits,
                    // for example 120 px of text with 100 px left hides it and leaves the budget
                    // untouched.
                    if(remainWidth >= scoreWidth) {
                        hasScore = true;
                        mScore.setText(score);
                        remainWidth -= (scoreWidth + resourceKit.dpToPixel(10));
                        if(DebugConfig.isDebug()) {
                            Log.d(TAG, "updateProgramDetailInfo: set score " + score + ", remain width = " + remainWidth);
                        }
                    }
                }
            }

            if(hasScore) {
                mScore.setVisibility(VISIBLE);
            } else {
                mScore.setVisibility(GONE);
            }

            StringBuilder tagSet = new StringBuilder();
            String tmpStr;
            String yearStr;
            List<String> genreList;
            List<String> areaList;

            //年份、类型、地区
            //yearStr, genreList, areaList
            yearStr = xJsonObject.optString("year");

            tmpStr = xJsonObject.optString("genre");
            genreList = EExtra.toListFromString(tmpStr);

            tmpStr = xJsonObject.optString("area");
            areaList = EExtra.toListFromString(tmpStr);

            // Tip string is the first tag-set item, so tagSet is still empty here and the divider
            // branch below it never applies in this position.
            if(!TextUtils.isEmpty(classData.tipString)) {
                tmpStr = classData.tipString;
                if(tagSet.length() > 0) {
                    tmpStr = " · " + tmpStr;
                }
                float tipStrWidth = TextMeasurer.measureText(tmpStr, mTagSet.getPaint());
                if(remainWidth >= tipStrWidth) {
                    tagSet.append(tmpStr);
                    remainWidth -= tipStrWidth;
                    if(DebugConfig.isDebug()) {
                        Log.d(TAG, "updateProgramDetailInfo: set tip string " + tmpStr + ", remain width = " + remainWidth);
                    }
                }
            }

            if(genreList != null && genreList.size() > 0) {
                // The divider's width is taken out of the budget before fitting genres, because
                // getSlashText measures only the genre text and the divider is prefixed
                // afterwards.
                final float TAG_SET_EXTRA_DIVIDER_WIDTH = TextMeasurer.measureText(" · ", mTagSet.getPaint());
                int genreTotalLength = remainWidth;
                if(tagSet.length() > 0) {
                    // Compound assignment truncates to int: with 300 px left and a 12.5 px divider
                    // the genre budget becomes 287.
                    genreTotalLength -= TAG_SET_EXTRA_DIVIDER_WIDTH;
                }
                // At most two genres, joined by a single space, added greedily while they fit the
                // budget.
                tmpStr = getSlashText(genreList, " ", mTagSet.getPaint(), 2, genreTotalLength);
                if(!TextUtils.isEmpty(tmpStr)) {
                    if(tagSet.length() > 0) {
                        tmpStr = " · " + tmpStr;
                    }
                    tagSet.append(tmpStr);
                    // The prefixed text is measured as a whole, so the divider width is charged to
                    // the budget here.
                    remainWidth -= TextMeasurer.measureText(tmpStr, mTagSet.getPaint());
                }
                if(DebugConfig.isDebug()) {
                    Log.d(TAG, "updateProgramDetailInfo: set genre " + tmpStr + ", remain width = " + remainWidth);
                }
            }

            if(!TextUtils.isEmpty(yearStr)) {
                tmpStr = yearStr;
                if(tagSet.length() > 0) {
                    tmpStr = " · " + tmpStr;
                }
                float yearWidth = TextMeasurer.measureText(tmpStr, mTagSet.getPaint());
                // Year is all-or-nothing, like the tip string; a year that does not fit is dropped
                // while later areas may still be tried.
                if(remainWidth >= yearWidth) {
                    tagSet.append(tmpStr);
                    remainWidth -= yearWidth;
                    if(DebugConfig.isDebug()) {
                        Log.d(TAG, "updateProgramDetailInfo: set year " + tmpStr + ", remain width = " + remainWidth);
                    }
                }
            }

            if(areaList != null && areaList.size() > 0) {
                final float TAG_SET_EXTRA_DIVIDER_WIDTH = TextMeasurer.measureText(" · ", mTagSet.getPaint());
                int areaTotalLength = remainWidth;
                if(tagSet.length() > 0) {
                    areaTotalLength -= TAG_SET_EXTRA_DIVIDER_WIDTH;
                }
                // Passing -1 places no item cap on areas; only the width limits how many are kept.
                tmpStr = getSlashText(areaList, " ", mTagSet.getPaint(), -1, areaTotalLength);
                if(!TextUtils.isEmpty(tmpStr)) {
                    if(tagSet.length() > 0) {
                        tmpStr = " · " + tmpStr;
                    }
                    tagSet.append(tmpStr);
                    remainWidth -= TextMeasurer.measureText(tmpStr, mTagSet.getPaint());
                }
                if(DebugConfig.isDebug()) {
                    Log.d(TAG, "updateProgramDetailInfo: set area " + tmpStr + ", remain width = " + remainWidth);
                }
            }

            if(tagSet.length() > 0) {
                mTagSet.setText(tagSet.toString());
                mTagSet.setVisibility(VISIBLE);
            } else {
                mTagSet.setVisibility(GONE);
            }

            //副标题
            String showSubTitle = null;
            // The item title takes priority over the JSON "showSubTitle" value.
            if(!TextUtils.isEmpty(classData.title)) {
                showSubTitle = classData.title;
            } else {
                showSubTitle = xJsonObject.optString("showSubTitle");
            }

            if(!TextUtils.isEmpty(showSubTitle)) {
                mProgramDesc.setText(showSubTitle);
                mProgramDesc.setVisibility(VISIBLE);
                if(DebugConfig.isDebug()) {
                    Log.d(TAG, "updateProgramDetailInfo: set subTitle " + showSubTitle);
                }
            } else {
                mProgramDesc.setVisibility(GONE);
            }

            //演员信息
            StringBuilder actorSet = new StringBuilder();
            tmpStr = xJsonObject.optString("actor");
            List<String> actors;
            actors = EExtra.toListFromString(tmpStr);
            if(actors != null && actors.size() > 0) {
                // Actors get their own line, so the budget restarts from the full width minus 10
                // dp instead of using remainWidth.
                int actorTotalLength = TOTAL_WIDTH - resourceKit.dpToPixel(10);
                tmpStr = "主演：";
                // The prefix is appended whenever the actor list is non-empty, so the line can
                // show the prefix alone when not even the first name fits.
                actorSet.append(tmpStr);

                int remainLength = (int)(actorTotalLength - TextMeasurer.measureText(actorSet.toString(), mActors.getPaint()));
                String actorString = getSlashText(actors, " / ", mActors.getPaint(), -1, remainLength);
                actorSet.append(actorString);
            }

            if(actorSet.length() > 0) {
                mActors.setText(actorSet.toString());
                mActors.setVisibility(VISIBLE);
                if(DebugConfig.isDebug()) {
                    Log.d(TAG, "updateProgramDetailInfo: set actor " + actorSet.toString());
                }
            } else {
                mActors.setVisibility(GONE);
            }
        } else {
            hideProgramDetailInfo();
        }
    }

    /**
     * Name runs before the detail rows; both read the same node, and an invalid node hides both
     * parts.
     */
    public final void doProgramUpdate(ENode data) {
        mData = data;
        updateProgramName(mData);
        updateProgramDetailInfo(mData);
    }

    /**
     * force bypasses both the pending check and the running-fade throttle. When nothing is shown
     * yet there is nothing to fade out, so the pending node is applied at once, cleared, and faded
     * in.
     */
    public final void doFadeOutAnimation(boolean force) {
        if (!force && (mPendingData == null || isFadeAnimationRunning())) {
            return;
        }

        // Timestamp is taken before either branch, so even the immediate-update path opens the
        // 1000 ms window checked by isFadeAnimationRunning.
        mLastAnimTimeStamp = SystemClock.uptimeMillis();

        if (mData != null) {
            mFadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            mFadeOutAnimation.setDuration(300);
            mFadeOutAnimation.setInterpolator(CubicBezierInterpolator.Ease());
            mFadeOutAnimation.setAnimationListener(new FadeOutListener(this));

            this.startAnimation(mFadeOutAnimation);
        } else {
            doProgramUpdate(mPendingData);
            mPendingData = null;
            doFadeInAnimation();
        }
    }

    /**
     * Always builds a fresh 0-to-1 alpha animation of 300 ms with the same easing as the fade-out,
     * replacing any previous reference.
     */
    public final void doFadeInAnimation() {
        mFadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        mFadeInAnimation.setDuration(300);
        mFadeInAnimation.setInterpolator(CubicBezierInterpolator.Ease());
        mFadeInAnimation.setAnimationListener(new FadeInListener(this));

        this.startAnimation(mFadeInAnimation);
    }

    /**
     * Joins items greedily, measuring the accumulated string plus the next item each time, and
     * stops at the first item that would exceed width rather than skipping to shorter later ones.
     * A negative itemLimit means all items; zero yields an empty string. Example: items A, B, C
     * with separator " / " and limit 2 measure "A", then "A / B", and C is never considered.
     */
    private String getSlashText(List<String> source, String separator, Paint paint, int itemLimit, int width) {
        StringBuilder sb = new StringBuilder();
        int count = itemLimit;
        String title;
        if(source != null && source.size() > 0) {
            if(count >= 0) {
                count = Math.min(source.size(), count);
            } else {
                count = source.size();
            }
            for(int index = 0; index < count; ++index) {
                if(index == 0) {
                    title = source.get(index);
                } else {
                    title = separator + source.get(index);
                }

                float measureTextUtils = TextMeasurer.measureText(sb + title, paint);
                if(measureTextUtils > width) {
                    break;
                } else {
                    sb.append(title);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Box sizes in dp before scaling: shape 1 is 264 wide by 100 high, shape 2 is 160 square,
     * shape 3 is 110 wide by 180 high, and any other value uses 160 square. At scale 0.5, shape 1
     * becomes half of 264 by 100 dp, truncated to whole pixels.
     */
    private void applyProgramLogoLayout(int logoShape) {
        ViewGroup.LayoutParams lp = mProgramLogo.getLayoutParams();
        //根据logoShape，动态调整宽高
        switch (logoShape) {
            case 1:
                lp.height = (int) (ResourceKit.getGlobalInstance().dpToPixel(100) * mLogoScale);
                lp.width = (int) (ResourceKit.getGlobalInstance().dpToPixel(264) * mLogoScale);
                break;

            case 2:
                lp.height = (int)(ResourceKit.getGlobalInstance().dpToPixel(160) * mLogoScale);
                lp.width = (int)(ResourceKit.getGlobalInstance().dpToPixel(160) * mLogoScale);
                break;

            case 3:
                lp.height = (int) (ResourceKit.getGlobalInstance().dpToPixel(180) * mLogoScale);
                lp.width = (int) (ResourceKit.getGlobalInstance().dpToPixel(110) * mLogoScale);
                break;

            default:
                lp.height = (int) (ResourceKit.getGlobalInstance().dpToPixel(160) * mLogoScale);
                lp.width = (int) (ResourceKit.getGlobalInstance().dpToPixel(160) * mLogoScale);
                break;
        }
        mProgramLogo.setLayoutParams(lp);
    }

    /**
     * Layout is applied before loading so limitSize receives the new box size for this shape. A
     * cache hit is displayed synchronously; on a miss the old image is cleared first so the
     * previous program's logo does not linger while the load runs.
     */
    private void setNameLogo(String logoUri, int logoShape) {
        if(mLogoTicket != null) {
            mLogoTicket.cancel();
        }

        applyProgramLogoLayout(logoShape);

        Drawable logoDrawable = LogoDrawableCache.getInstance().get(logoUri);
        if(logoDrawable != null) {
            if (DebugConfig.isDebug()) {
                Log.d(TAG, "setNameLogo: hit cache, uri = " + logoUri);
            }
            onLogoImageLoaded(logoDrawable, logoShape);
        } else {
            mProgramLogo.setImageDrawable(null);
            // The callback receives the shape so the scale type can be chosen when the image
            // arrives.
            Loader logoLoader = ImageLoader.create(getContext()).load(logoUri).into(new LogoLoadCallback(this, logoShape));
            ViewGroup.LayoutParams lp = mProgramLogo.getLayoutParams();
            if (lp != null) {
                logoLoader.limitSize(lp.width, lp.height);
            }
            mLogoTicket = logoLoader.start();
        }
    }

    /**
     * Picks the scale type from the image's width-to-height ratio and the shape, then displays the
     * drawable. Shape 1: ratio above 3.2 uses FIT_END, so 400 x 100 (ratio 4.0) fits to the end
     * while 264 x 100 (2.64) fits to the start. Shape 2: ratio below 1.0 uses FIT_START. Shape 3:
     * ratio below 0.428 uses FIT_START. Other shapes, or a zero height, keep the previous scale
     * type.
     */
    public final void onLogoImageLoaded(Drawable logoDrawable, int logoShape) {
        int imageWidth = logoDrawable.getIntrinsicWidth();
        int imageHeight = logoDrawable.getIntrinsicHeight();

        if(imageHeight != 0) {
            float ratio = imageWidth * 1.0f / imageHeight;
            //调整缩放类型
            switch (logoShape) {
                case 1:
                    //如果图片宽高比很大，采用FIT_END，其他采用FIT_START
                    if (ratio > 3.2f) {
                        mProgramLogo.setScaleType(ImageView.ScaleType.FIT_END);
                    } else {
                        mProgramLogo.setScaleType(ImageView.ScaleType.FIT_START);
                    }
                    break;
                case 2:
                    //如果图片是竖长图，采用FIT_START，其他采用FIT_END
                    if (ratio < 1.0f) {
                        mProgramLogo.setScaleType(ImageView.ScaleType.FIT_START);
                    } else {
                        mProgramLogo.setScaleType(ImageView.ScaleType.FIT_END);
                    }
                    break;
                case 3:
                    if (ratio < 0.428f) {
                        mProgramLogo.setScaleType(ImageView.ScaleType.FIT_START);
                    } else {
                        mProgramLogo.setScaleType(ImageView.ScaleType.FIT_END);
                    }
                    break;
            }
        }
        //设置图片
        mProgramLogo.setImageDrawable(logoDrawable);
    }

    /**
     * Two nulls or the same reference count as equal, and exactly one null counts as different.
     * Otherwise the payloads are compared through EItemClassicData.equals, with any payload of
     * another type passed as null.
     */
    private boolean isProgramDataEqual(ENode oldData, ENode newData) {
        if(oldData == newData) {
            return true;
        } else if(oldData != null && newData != null) {
            EItemClassicData oldProgramData = null;
            if(oldData.data != null && oldData.data.s_data instanceof EItemClassicData) {
                oldProgramData = (EItemClassicData)oldData.data.s_data;
            }

            EItemClassicData newProgramData = null;
            if(newData.data != null && newData.data.s_data instanceof EItemClassicData) {
                newProgramData = (EItemClassicData)newData.data.s_data;
            }

            return EItemClassicData.equals(oldProgramData, newProgramData);
        }

        return false;
    }

    /**
     * A non-null checker fully replaces the default test, which needs a node with data whose
     * s_data is EItemClassicData.
     */
    public boolean isValidProgramData(ENode data) {
        if(mProgramDataChecker != null) {
            return mProgramDataChecker.check(data);
        }

        return data != null && data.data != null && (data.data.s_data instanceof EItemClassicData);
    }

    /**
     * Reports a fade as running only if it started within the last 1000 ms and either alpha
     * animation has started but not ended. Example: a fade-out started at 5000 ms and still
     * running reads true at 5400 ms but false at 6200 ms, so a new fade may begin.
     */
    private boolean isFadeAnimationRunning() {
        long current = android.os.SystemClock.uptimeMillis();
        long timeDiff = current - mLastAnimTimeStamp;

        //如果两次动画间隔超过1000ms，则立即执行新的动画
        if (timeDiff > 1000L) {
            return false;
        }

        if ((mFadeOutAnimation != null && mFadeOutAnimation.hasStarted() && !mFadeOutAnimation.hasEnded()) || (mFadeInAnimation != null && mFadeInAnimation.hasStarted() && !mFadeInAnimation.hasEnded())) {
            return true;
        }
        return false;
    }

    /**
     * Each animation is cancelled and its listener detached before the reference is dropped, so
     * later callbacks do not reach this view after unbind.
     */
    private void releaseAnimation() {
        if(mFadeOutAnimation != null) {
            mFadeOutAnimation.cancel();
            mFadeOutAnimation.setAnimationListener(null);
            mFadeOutAnimation = null;
        }

        if(mFadeInAnimation != null) {
            mFadeInAnimation.cancel();
            mFadeInAnimation.setAnimationListener(null);
            mFadeInAnimation = null;
        }
    }

    /**
     * Supplied through setProgramDataChecker to override the default validity test used before
     * every update.
     */
    public interface ProgramDataChecker {
        public boolean check(ENode data);
    }
}
