// Stand-in for the maker's TV toast: a system toast of the texts added to its builder.
package com.youku.tv.resource.widget;

import android.content.Context;
import android.widget.Toast;

public class YKToast {
    private final Toast mToast;

    YKToast(Toast toast) {
        mToast = toast;
    }

    public void show() {
        mToast.show();
    }

    public static class YKToastBuilder {
        private Context mContext;
        private int mDuration = Toast.LENGTH_SHORT;
        private final StringBuilder mText = new StringBuilder();

        public YKToastBuilder() {
        }

        public YKToastBuilder(Context context) {
            mContext = context;
        }

        /** Adds the text of a string resource (the context must be set). */
        public YKToastBuilder addText(int resId) {
            return addText(mContext.getString(resId));
        }

        public YKToastBuilder setContext(Context context) {
            mContext = context;
            return this;
        }

        /** 0 is short, any other value long. */
        public YKToastBuilder setDuration(int duration) {
            mDuration = duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
            return this;
        }

        private int mGravity = -1;

        public YKToastBuilder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public YKToastBuilder addText(CharSequence text) {
            if (text != null) {
                mText.append(text);
            }
            return this;
        }

        public YKToast build() {
            Toast toast = Toast.makeText(mContext, mText.toString(), mDuration);
            if (mGravity != -1) {
                toast.setGravity(mGravity, 0, 0);
            }
            return new YKToast(toast);
        }
    }
}
