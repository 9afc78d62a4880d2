// Stand-in for the image library's demo page button: loads the link typed on the page into the
// page's picture through the image loader stand-in.
package lib.tv.base.image.tools;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yunos.tv.bitmap.ImageLoader;

public class DemoClickListener implements View.OnClickListener {
    private final Activity activity;

    public DemoClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = ((TextView) activity.findViewById(com.youku.bluray.tv.R.id.image_load_url)).getText().toString();
        ImageLoader.create(activity).load(url).into((ImageView) activity.findViewById(com.youku.bluray.tv.R.id.image_load_result)).start();
    }
}
