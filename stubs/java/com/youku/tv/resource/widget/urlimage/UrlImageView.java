// Stand-in for the maker's image view that loads a picture by URL: shows the placeholder, then a
// local file's picture when the URL names one; it fetches nothing from the network.
package com.youku.tv.resource.widget.urlimage;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class UrlImageView extends ImageView {
    public UrlImageView(Context context) {
        super(context);
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(String url, int placeholderId) {
        setImageResource(placeholderId);
        if (url == null) {
            return;
        }
        String path = url.startsWith("file:") ? Uri.parse(url).getPath() : url;
        Bitmap bitmap = path.startsWith("/") ? BitmapFactory.decodeFile(path) : null;
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }
}
