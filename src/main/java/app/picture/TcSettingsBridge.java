package app.picture;

import com.youku.bluray.PQSettings.tc.TCEnumSetData;
import com.youku.bluray.PQSettings.tc.TCInfoSetData;
import com.youku.bluray.PQSettings.tc.TCRangeSetData;
import com.youku.bluray.PQSettings.tc.TCSetData;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The bridge to the TV's system settings (Skyworth "Tianci" TVs): each setting sent is kept by
 * name, and the answer is a TCInfoSetData with the setting's current value (null for a setting
 * of another kind, which the TV does not take).
 */
public class TcSettingsBridge {
    public static final TcSettingsBridge instance = new TcSettingsBridge();

    public final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<String, String>();

    public TCSetData setData(TCSetData data) {
        String value = null;
        if (data instanceof TCEnumSetData) {
            value = ((TCEnumSetData) data).getCurrent();
        } else if (data instanceof TCRangeSetData) {
            value = String.valueOf(((TCRangeSetData) data).getCurrent());
        }
        if (value != null && data.getName() != null) {
            values.put(data.getName(), value);
        }
        TCInfoSetData info = new TCInfoSetData();
        info.setName(data.getName());
        info.setCurrent(value);
        return info;
    }
}
