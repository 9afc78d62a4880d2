/*
 * Contract for a controller bound to a tab page form, plus an empty token type.
 */
package home.tabform.api;

import com.youku.uikit.form.impl.TabPageForm;

public interface TabFormController {
    public interface TabFormToken {
    }

    void bindTabForm(TabPageForm tabPageForm);
    void onPrepared();
    void release();
}
