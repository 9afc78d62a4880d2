/*
 * Turns an IOException into a numeric code and a code into a user-facing Chinese message.
 * mapErrorCode gives code 0 the default code before a message is looked up.
 */
package d.q.n.e.model;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Error codes of failures on the device, and their messages.
 */
public class ErrorUtils {
    public static final int DEFAULT_ERROR = 28000;
    public static final int TIMEOUT_ERROR = 28003;
    public static final int HOST_ERROR = 28004;
    public static final int CONNECT_ERROR = 28005;
    public static final int NETWORK_ERROR = 28006;

    public static int getDefaultErrorCode() {
        return DEFAULT_ERROR;
    }

    /**
     * The subclasses are checked in turn, and any other IOException falls through to
     * NETWORK_ERROR, so every failure gets a code.
     */
    public static int getErrorCode(IOException e) {
        if (e instanceof SocketTimeoutException) {
            return TIMEOUT_ERROR;
        } else if (e instanceof UnknownHostException) {
            return HOST_ERROR;
        } else if (e instanceof ConnectException) {
            return CONNECT_ERROR;
        }
        return NETWORK_ERROR;
    }

    public static String getErrorMessage(int code) {
        switch (code) {
            case TIMEOUT_ERROR:
                return "请求超时";
            case HOST_ERROR:
                return "域名解析失败";
            case CONNECT_ERROR:
                return "连接失败";
            case NETWORK_ERROR:
                return "网络错误";
            case DEFAULT_ERROR:
                return "数据解析失败";
            // Any code other than these five, including 0, gives an empty string.
            default:
                return "";
        }
    }

    /** A failure that carries no code of its own gets the default one. */
    public static int mapErrorCode(int code) {
        // For example, 0 becomes 28000 while 28003 stays 28003. Negative codes are kept as they
        // are.
        return code == 0 ? DEFAULT_ERROR : code;
    }
}
