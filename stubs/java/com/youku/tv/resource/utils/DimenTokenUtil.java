// Stand-in for the maker's theme dimension tokens: a token names a dimension resource of the app,
// in pixels (0 when the app has none).
package com.youku.tv.resource.utils;

import android.content.Context;

import com.youku.android.mws.provider.OneService;

public class DimenTokenUtil {
    public static float getDimension(String token) {
        Context context = OneService.getAppCxt();
        int id = context.getResources().getIdentifier(token, "dimen", context.getApplicationContext().getPackageName());
        return id == 0 ? 0 : context.getResources().getDimension(id);
    }
}
