/*
 * Gates custom navigation behind the enable_custom_nav switch and moves tab data between ETabList
 * objects and the shared CustomNavManager and CustomNavConfig singletons. create and
 * preloadCustomChannel act only while the switch is on, while fillCustomData and
 * updateTabListCache ignore it. Both list methods rewrite channelList in place, creating it when
 * null, and then recompute channelIndex from the new contents.
 */
package com.youku.tv.home.customnav;

import android.support.annotation.Keep;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.common.entity.ECustomChannel;
import com.youku.tv.common.entity.ETabList;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.model.entity.ETabNode;

import lib.tv.home.nav.custom.CustomNavProvider;
import lib.tv.home.nav.custom.page.CustomNavPage;
import lib.tv.home.nav.custom.page.CustomNavPageImpl;
import lib.tv.home.nav.custom.data.CustomNavManager;
import lib.tv.home.nav.custom.data.CustomNavConfig;
import lib.runtime.config.store.ConfigItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名: CustomNavImpl
 * @描述: 自定义导航Provider实现类
 */
@Keep
public class CustomNavImpl implements CustomNavProvider {
    public static final String TAG = "CustomNavImpl";

    /**
     * Defaults to false, so with no stored value the provider returns no page and skips
     * preloading; the value is read again on every call.
     */
    public static ConfigItem<Boolean> ENABLE_CUSTOM_NAV = new ConfigItem("enable_custom_nav", false);

    @Override
    public CustomNavPage create(RaptorContext raptorContext, CustomNavPage.Callback callback) {
        if(ENABLE_CUSTOM_NAV.getValue()) {
            return new CustomNavPageImpl(raptorContext, callback);
        } else {
            return null;
        }
    }

    @Override
    public void preloadCustomChannel(ECustomChannel eCustomChannel) {
        if(ENABLE_CUSTOM_NAV.getValue()) {
            CustomNavManager.getInstance().preloadCustomChannel(eCustomChannel);
        }
    }

    @Override
    public void fillCustomData(ETabList eTabList) {
        try {
            CustomNavManager.getInstance().setChannelIndex(eTabList.channelIndex);
            // Copied into a new list before channelList is cleared below, so the merged result
            // survives even if the manager returns channelList itself or a list backed by it.
            List<ETabNode> tabNodes = new ArrayList<>(CustomNavManager.getInstance().mergeChannelList(eTabList.channelList));
            // 1.更新到缓存
            if (eTabList.channelList == null) {
                eTabList.channelList = new ArrayList<>();
            }
            eTabList.channelList.clear();
            eTabList.channelList.addAll(tabNodes);
            // 2.更新channelIndex
            eTabList.channelIndex = CustomNavManager.getInstance().getChannelIndex(eTabList.channelList);
        } catch (Exception e) {
            // Any failure, a null eTabList included, is only logged, and channelList and
            // channelIndex may then be left out of step.
            Log.w(TAG, "mergeETabNodeList failed: " + Log.getSimpleMsgOfThrowable(e));
        }
    }

    @Override
    public void updateTabListCache(ETabList eTabList) {
        // 1.更新到缓存
        if (eTabList.channelList == null) {
            eTabList.channelList = new ArrayList<>();
        }
        eTabList.channelList.clear();
        // Unlike fillCustomData, the stored order replaces the incoming list outright: the
        // AI-sorted list in AI mode, otherwise the saved custom list. With no try/catch here, a
        // null eTabList throws.
        List<ETabNode> homePageazyList = new ArrayList<>();
        if (CustomNavConfig.getInstance().isAIMode()) {
            homePageazyList.addAll(CustomNavManager.getInstance().getAiSortedList());
        } else {
            homePageazyList.addAll(CustomNavManager.getInstance().getCustomList());
        }
        eTabList.channelList.addAll(homePageazyList);
        // 2.更新channelIndex
        eTabList.channelIndex = CustomNavManager.getInstance().getChannelIndex(homePageazyList);
    }

    @Override
    public boolean isAIMode() {
        return CustomNavConfig.getInstance().isAIMode();
    }
}
