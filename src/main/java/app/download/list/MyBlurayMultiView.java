/*
 * Callbacks the presenter uses to update the screen: the loaded program, the episode list, and the
 * result of deleting the show's database record.
 */
package app.download.list;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.yunos.tv.entity.ProgramRBO;

import app.download.presenter.DownloadView;

import java.util.List;

public interface MyBlurayMultiView extends DownloadView {


    void showProgram(ProgramRBO program);

    void showMovieRecords(List<MovieRecord> list);

    void showRemoveResult(boolean result);
}
