/*
 * Wraps one ad item and, when built, works out two resource URLs from it (the backup resource and
 * the main resource) and the local cache path that the shared AdCacheHelper maps each to. The
 * update methods then point the ad item at either the local copy or the original URL. They do
 * nothing when the item is invalid or the chosen path is empty.
 */
package com.youku.tv.home.mastheadAD.entity;

import android.text.TextUtils;

import com.alimm.xadsdk.base.model.AdvItem;
import com.youku.raptor.framework.model.entity.BaseEntity;
import com.youku.tv.home.mastheadAD.helper.AdCacheHelper;

import app.tv.home.module.masthead.util.AdItemUtils;

public class EAdInfoItem extends BaseEntity {
    public AdvItem adItem;
    public String BRSOrinPath;
    public String BRSLocalPath;
    public String RSOrinPath;
    public String RSLocalPath;

    /**
     * The four paths are worked out only here, so a file cached after this object is built is not
     * seen until a new instance is made.
     */
    public EAdInfoItem(AdvItem adItem) {
        this.adItem = adItem;
        BRSOrinPath = AdItemUtils.getBRSOrinPath(adItem);
        BRSLocalPath = AdCacheHelper.getInstance().getResourceLocalPath(adItem, BRSOrinPath);
        RSOrinPath = AdItemUtils.getRSOrinPath(adItem);
        RSLocalPath = AdCacheHelper.getInstance().getResourceLocalPath(adItem, RSOrinPath);
    }

    @Override
    public boolean isValid() {
        return AdItemUtils.isValidItem(adItem);
    }

    public void updateBRSPath(final boolean fromLocal) {
        if (!isValid()) {
            return;
        }
        // If fromLocal is true but BRSLocalPath is empty, the backup URL is left as it is and does
        // not fall back to the original.
        if (fromLocal && !TextUtils.isEmpty(BRSLocalPath)) {
            adItem.setBackupResUrl("file://" + BRSLocalPath);
        } else if (!fromLocal && !TextUtils.isEmpty(BRSOrinPath)) {
            adItem.setBackupResUrl(BRSOrinPath);
        }
    }

    public void updateRSPath(final boolean fromLocal) {
        if (!isValid()) {
            return;
        }
        if (fromLocal && !TextUtils.isEmpty(RSLocalPath)) {
            adItem.setResUrl(RSLocalPath);
        } else if (!fromLocal && !TextUtils.isEmpty(RSOrinPath)) {
            adItem.setResUrl(RSOrinPath);
        }
    }

    @Override
    public String toString() {
        return "EAdInfoItem-" + AdItemUtils.describe(adItem);
    }
}
