// Stand-in for the maker's image view that loads a picture by URL: shows the placeholder, then a
// local file's picture when the URL names one; it fetches nothing from the network.
package com.youku.tv.resource.widget.urlimage;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class UrlImageView extends ImageView {
    public UrlImageView(Context context) {
        super(context);
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rounds the picture's corners to the given radius, in pixels. */
    public void setRadius(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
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

    /** Binds the URL's picture with no placeholder. */
    public void bind(String url) {
        bind(url, 0);
    }

    /** Drops the picture. */
    public void unbind() {
        setImageDrawable(null);
    }
}
