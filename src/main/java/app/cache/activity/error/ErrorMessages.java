/*
 * Maps error codes to user-facing prompt text. The table is built once into a static map that
 * getErrorMessage reads.
 */
package app.cache.activity.error;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {

    public static Map<Integer, String> errorMessages = createErrorMessages();

    /**
     * Builds a new HashMap on every call; getErrorMessage consults only the one stored in
     * errorMessages.
     */
    public static Map<Integer, String> createErrorMessages() {
        Map<Integer, String> m = new HashMap<>();
        //会员相关
        m.put(124012, "请登录会员后重试");
        m.put(128003, "请登录会员后重试");
        //版权屏蔽
        m.put(131002, "抱歉,该视频已被屏蔽");
        m.put(134001, "由于版权原因不支持下载");
        //U盘相关异常
        m.put(240001, "请断电重启设备后尝试");
        m.put(240005, "请检查U盘是否正常挂载");
        m.put(250001, "请删除重试");
        //存储空间不足
        m.put(340001, "空间不足，清理空间后点击继续");
        //网络异常
        m.put(340005, "网络异常，请检查网络连接");
        //磁盘异常
        m.put(340100, "磁盘异常，请断电重启设备后尝试");
        return m;
    }

    // 根据错误返回提示文案
    public static String getErrorMessage(int errorCode, String errorType) {
        // Unknown codes get a generic retry message. For 340001 and 240001, the table text is
        // skipped: errorType "0" selects one message and any other value, including null, another.
        // Other known codes return their table text.
        if (errorMessages.containsKey(errorCode)) {
            if (errorCode == 340001) {
                if ("0".equals(errorType)) {
                    return "本地空间不足，清理空间后点击继续";
                }
                return "usb空间不足，清理空间后点击继续";
            }
            if (errorCode == 240001) {
                if ("0".equals(errorType)) {
                    return "本地存储异常，请断电重启设备后尝试";
                }
                return "usb存储异常，请重新连接设备后尝试";
            }
            return errorMessages.get(errorCode);
        } else {
            return "请稍后重试";
        }
    }
}
