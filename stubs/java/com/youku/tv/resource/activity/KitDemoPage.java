// Stand-in for the resource kit's demo pages that the tree does not hold (mask, tag, toast, dialog,
// resource, play-loading and theme-test pages): each shows the name of the demo it stands for, and
// the resource page the type that it was asked for.
package com.youku.tv.resource.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class KitDemoPage extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        String type = getIntent().getStringExtra("type");
        text.setText(getClass().getSimpleName().replace("Activity_", "") + (type == null ? "" : ": " + type));
        text.setTextColor(Color.WHITE);
        text.setTextSize(24);
        text.setGravity(Gravity.CENTER);
        setContentView(text);
    }
}
