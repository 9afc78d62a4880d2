/*
 * Receives DetailDataLoader results for loadProgram and stores the program on the presenter, so a
 * later loadProgram call with a view attached can show it without reloading. A shown result is
 * also pushed to the view if one is attached, while a refreshed result is only stored. Null
 * results, errors and toolbar lists are ignored.
 */
package app.download.list;

import com.youku.uikit.model.entity.EButtonNode;

import app.detail.data.loader.DetailDataLoader;

import app.player.detail.DetailDataResult;

import java.util.List;

public class ProgramLoadCallback implements DetailDataLoader.DataLoadListener {
    public final MyBlurayMultiPresenter presenter;

    public ProgramLoadCallback(MyBlurayMultiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgramShown(DetailDataResult result) {
        if (result != null) {
            MyBlurayMultiPresenter.updateProgram(presenter, result.program);
            if (MyBlurayMultiPresenter.getViewIfAttached(presenter) != null) {
                ((MyBlurayMultiView) MyBlurayMultiPresenter.getProgramView(presenter))
                                      .showProgram(MyBlurayMultiPresenter.getProgram(presenter));
            }
        }
    }

    @Override
    public void onToolBarShown(List<EButtonNode> list) {

    }

    @Override
    public void onProgramRefreshed(DetailDataResult result) {
        if (result != null) {
            MyBlurayMultiPresenter.setProgram(presenter, result.program);
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
