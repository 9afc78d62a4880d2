package app.media.page.detail.error;

import com.youku.android.mws.provider.mtop.MTopException;

/**
 * The message a failed load shows: the gateway's own message, none for any other failure.
 */
public class ErrorMessageHelper {
    public static String getErrorMessage(Exception e) {
        return e instanceof MTopException ? ((MTopException) e).getErrorMessage() : null;
    }
}
