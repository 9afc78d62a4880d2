// Stand-in for the player SDK's preferences: the definition (huazhi) the viewer chose, -1 when
// none was.
package com.yunos.tv.playvideo.tools;

import android.content.Context;

import com.youku.raptor.framework.Raptor;

public class MalvPreferenceUtils {
    public static int getSavedHuazhiIndex() {
        return Raptor.getAppCxt().getSharedPreferences("player_settings", Context.MODE_PRIVATE).getInt("definition", -1);
    }
}
