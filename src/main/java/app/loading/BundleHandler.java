package app.loading;

import android.os.Bundle;

/**
 * A page that names its layout and reads its start bundle once the views exist.
 */
public interface BundleHandler {
    int getLayoutId(Bundle bundle);

    void initData(Bundle bundle);
}
