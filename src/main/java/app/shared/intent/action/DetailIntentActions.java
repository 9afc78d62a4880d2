package app.shared.intent.action;

/**
 * The action of an intent that opens a program's detail page by its extras (a D-mode caller's
 * videoId and cmdInfo).
 */
public class DetailIntentActions {
    public static final String ACTION_DETAIL = "com.youku.tv.action.DETAIL";
}
