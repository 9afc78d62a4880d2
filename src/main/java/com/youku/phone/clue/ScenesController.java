/*
 * Holds the tracking control for one scene: its identifier, a whitelist flag, a page-level permit
 * and a list of blacklisted spans. Equality and hashing compare the blacklist through the text
 * that CommonUtil.join builds from it, rather than element by element.
 */
package com.youku.phone.clue;

import android.support.annotation.Keep;

import clue.base.support.core.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 页面埋点控制类
 */
@Keep
public final class ScenesController {
    /**
     * 场景标识
     */
    public String scenes;
    /**
     * 是否白名单
     */
    public boolean isWhite;
    /**
     * 当前scenes的命中率，页面级别命中率
     */
    public int hitPermit;

    /**
     * span黑名单
     */
    public List<String> spanBlackList = new ArrayList<>();

    /**
     * Leaves scenes null, isWhite false, hitPermit 0 and an empty blacklist.
     */
    public ScenesController(){}
    public ScenesController(String scenes,boolean isWhite,int hitPermit){
        this(scenes,isWhite,hitPermit,null);
    }
    public ScenesController(String scenes,boolean isWhite,int hitPermit,List<String> list){
        this.scenes = scenes;
        this.isWhite = isWhite;
        this.hitPermit = hitPermit;
        // A null list keeps the default empty list. A non-null list is held as given, not copied,
        // so later changes made by the caller show up here.
        if(list != null){
            this.spanBlackList = list;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScenesController scenesController = (ScenesController) o;
        // Two controllers whose lists join to the same text count as equal.
        return isWhite == scenesController.isWhite
                && hitPermit == scenesController.hitPermit
                && Objects.equals(scenes, scenesController.scenes)
                && Objects.equals(CommonUtil.join(spanBlackList,null),CommonUtil.join(scenesController.spanBlackList,null));
    }

    @Override
    public int hashCode() {
        // Hashes the joined text of the list, as equals compares it.
        return Objects.hash(scenes, isWhite, hitPermit,CommonUtil.join(spanBlackList,null));
    }

    @Override
    public String toString(){
        // The blacklist is joined with commas inside the brackets.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ScenesController {scenes='").append(scenes).append("', isWhite=")
                .append(isWhite).append(", hitPermit=").append(hitPermit).append(", spanBlackList=[")
                .append(CommonUtil.join(spanBlackList,",")+"]}");
        return stringBuilder.toString();
    }
}
