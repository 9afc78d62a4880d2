/*
 * Plugin-side activity whose onCreate runs only the base setup, with no content and no navigation.
 */
package com.yunos.tv.bluray.activity;

import android.os.Bundle;

import com.calbetra.agileplugin.component.AgilePluginActivity;

public class BlurayGiftChargeActivity_  extends AgilePluginActivity {

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
}
