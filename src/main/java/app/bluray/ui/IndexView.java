/*
 * View contract for the index screen: it shows the tab set and a page of programs, in addition to
 * the LoadingView states.
 */
package app.bluray.ui;

import com.youku.bluray.downloadui.base.mtop.bean.ProgramList;

import app.loading.LoadingView;
import bluray.mtop.api.HomeTabInfo;

public interface IndexView extends LoadingView {
    void showProgramList(ProgramList programList);

    void showTabs(HomeTabInfo tabs);
}
