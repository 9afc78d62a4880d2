/*
 * Base for pages shown in the play-menu pager. Subclasses set contentView and implement bindData.
 * PlayMenuPageAdapter adds getContentView to the pager container, so contentView must be a
 * ViewGroup by then or the cast throws. Subscriptions registered through addDisposable are
 * disposed when onDestroy runs.
 */
package d.q.m.w.b.feedback;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Form;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import play.menu.model.FeedbackData;

/**
 * 播放菜单页面的基类
 */
public abstract class PlayMenuPage extends Form {

    public View contentView;
    public CompositeDisposable disposables;

    public PlayMenuPage(RaptorContext context) {
        super(context);
    }

    /**
     * 绑定数据
     *
     * @param data data
     */
    public abstract void bindData(@Nullable FeedbackData data);


    /**
     * 页面内容视图，一般是ViewGroup或View
     */
    @Override
    public ViewGroup getContentView() {
        return (ViewGroup) this.contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }

    /**
     * The composite is created lazily on first use.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * clear disposes the held subscriptions but leaves the composite usable, so addDisposable
     * still works after onDestroy.
     */
    public void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }
}
