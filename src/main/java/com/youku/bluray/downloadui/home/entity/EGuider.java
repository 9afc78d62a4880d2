/*
 * Holds the guide-layer data as public fields, and counts it as usable when it has an animation
 * type with at least one file URL, or when it has either the mask picture or the cover picture.
 */
package com.youku.bluray.downloadui.home.entity;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.youku.raptor.framework.model.entity.BaseEntity;

import java.util.List;

/**
 * 导视数据
 */
@Keep
public class EGuider extends BaseEntity {

    public static final String TYPE_ANIMATION_STATIC = "static";
    public static final String TYPE_ANIMATION_LOTTIE = "lottie";
    // 动画类型，默认static
    public String animationType = TYPE_ANIMATION_STATIC;
    // 动画文件cdn地址
    public List<String> fileCdnUrls;
    // 按钮跳转地址
    public String buttonUrl;
    //蒙层图片地址
    public String middlePic;
    //前净背景图片地址
    public String coverPic;

    @Override
    public boolean isValid() {
        // Either group alone is enough: for example, animationType "lottie" with an empty
        // fileCdnUrls list is still valid if coverPic is set.
        return (!TextUtils.isEmpty(animationType) && (fileCdnUrls != null && fileCdnUrls.size() > 0))
                || (!TextUtils.isEmpty(middlePic) || !TextUtils.isEmpty(coverPic));
    }
}
