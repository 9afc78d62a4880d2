package app.youku.tv.home.profile.presenter;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import java.util.Map;

/** The preferences page's view and its life: T is the preferences it shows. */
public interface ProfilePrefsPresenter<T> {
    View createView(Activity activity);

    /** Shows the preferences; a change of a choice is kept and sent with the page's link parameters. */
    void bindData(T prefs, Map<String, String> linkParams);

    void showError();

    boolean handleKeyEvent(KeyEvent event);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();
}
