package play.menu.factory;

import android.content.Context;

import d.q.m.w.b.feedback.PlayMenuPage;

/**
 * 页面创建器
 */
public abstract class PageCreator {

    /**
     * 创建页面
     */
    public abstract PlayMenuPage createPage(Context context);

    /**
     * 页面的Type ID
     */
    public abstract int getType();
}
