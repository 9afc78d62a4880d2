// Stand-in for the plug-in container's activity base: the plug-in's screens run as plain activities.
package com.calbetra.agileplugin.component;

import android.app.Activity;

public class AgilePluginActivity extends Activity {
}
