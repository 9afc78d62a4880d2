package app.tv.lib.home.task;

import com.youku.tv.home.activity.TabActivity_;

import home.tabform.api.TabFormController;

/** The channel page as its data loader's token. */
public class TabDataCallback implements TabFormController.TabFormToken {
    public final TabActivity_ activity;

    public TabDataCallback(TabActivity_ activity) {
        this.activity = activity;
    }
}
