/*
 * Defines a factory that builds an IHoverRender from a root layout's FocusRender and
 * FocusRootLayout. The factory also supplies the hover listener for that layout and lets callers
 * mark views as hovered. Callers can also give a view its own HoverParam values or a fixed
 * selector Rect. HoverParam is a mutable holder whose setters return the same instance, so options
 * can be chained after either constructor.
 */
package com.youku.raptor.framework.interfaces;

import android.graphics.Rect;
import android.view.View;

import com.youku.raptor.framework.focus.FocusRender;
import com.youku.raptor.framework.focus.FocusRootLayout;

/**
 * 创建Hover效果的Render
 * */
public interface IHoverRenderCreator {
    
    /**
     * 创建Hover效果的实际Render
     * @param render 当前RootLayout的FocusRender
     * */
    IHoverRender create(FocusRender render, FocusRootLayout rootLayout);
    
    /**
     * 创建获取FocusRootLayout的HoverListener
     * */
    View.OnHoverListener getHoverListener();
    
    /**
     * 获取认为被Hover到的View，注意，如果同时存在多个Hover View，请不要使用此接口
     * @return 返回被Hover的View
     * */
    @Deprecated
    View getHoveredView();
    
    void setHovered(View view, boolean hover);
    
    /**设置Hover的预置参数HoverParam*/
    void setHoverParams(View view, HoverParam param);
    
    /**以特定rect进行Hover*/
    void setHoverSelectorRect(View view, Rect r);
    
    
    /**
     * Holds per-view hover options: a corner radius, an optional offset rectangle, and three flags
     * that stay false until a setter turns them on.
     */
    static class HoverParam {
        public float mRadius;
        
        public Rect mOffsetRect;
        
        public boolean mClipToSeal;
        public boolean mDisableViewTreeClip;
        public boolean mDisableFocusParam;
        
        /**
         * Both presets are built with radius 0 and no offset rectangle. The setters change the
         * object they are called on, so chaining them on a preset changes it for every user.
         */
        public static final HoverParam HOVER_EMPTY = new HoverParam(0f);
        
        public static final HoverParam HOVER_DEFAULT = new HoverParam(0f);
        
        
        public HoverParam(float r) {
            this.mRadius = r;
            this.mOffsetRect = null;
        }
        
        /**
         * Copies the given rectangle, so later changes to the caller's Rect do not reach this
         * param.
         */
        public HoverParam(Rect rect, float r) {
            this.mRadius = r;
            this.mOffsetRect = new Rect(rect);
        }
        
        public HoverParam clipToSeal(boolean clip) {
            this.mClipToSeal = clip;
            return this;
        }
        
        public HoverParam disableViewTreeClip(boolean disable) {
            this.mDisableViewTreeClip = disable;
            return this;
        }
        
        public HoverParam disableFocusParam(boolean disable) {
            this.mDisableFocusParam = disable;
            return this;
        }
        
        public HoverParam radius(float r){
            this.mRadius = r;
            return this;
        }
        
        /**
         * Unlike the two-argument constructor, this keeps the given Rect itself, so later edits to
         * it show up here; passing null clears the offset.
         */
        public HoverParam rect(Rect r) {
            this.mOffsetRect = r;
            return this;
        }
        
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("[mRadius:");
            builder.append(mRadius);
            
            builder.append(" mOffsetRect:");
            builder.append(mOffsetRect);
            
            builder.append(" mClipToSeal:");
            builder.append(mClipToSeal);
            
            builder.append("]");
            
            return builder.toString();
        }
    }
}
