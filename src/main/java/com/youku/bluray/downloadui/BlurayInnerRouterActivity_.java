package com.youku.bluray.downloadui;

import android.os.Bundle;

/**
 * BluRay inner router page, reuses the parent's parameter parsing and routing with its own layout
 */
public class BlurayInnerRouterActivity_ extends BlurayRouterActivity_ {

    public void onCreate(Bundle bundle) {
        // The parent routes first and may already have finished; the layout is still set.
        super.onCreate(bundle);
        setContentView(R.layout.bluray_inner_router);
    }
}
