package core.tv.base.common.json;

import com.alibaba.fastjson.JSON;

/**
 * An object as its JSON text.
 */
public class JsonUtils {
    public static String toText(Object object) {
        return JSON.toJSONString(object);
    }
}
