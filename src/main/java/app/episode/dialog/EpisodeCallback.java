/*
 * Receives detail-loader results for a DownloadManager presenter. A refresh only sets the
 * presenter's selected source to the result's show id. A shown program hides the loading state,
 * keeps the program, opens the show's episodes and pushes the program to the attached view. Errors
 * become a toast when a view is attached.
 */
package app.episode.dialog;

import com.youku.uikit.model.entity.EButtonNode;

import app.detail.data.loader.DetailDataLoader;
import app.player.detail.DetailDataResult;

import java.util.List;

/**
 * 剧集列表数据获取回调
 */
public class EpisodeCallback implements DetailDataLoader.DataLoadListener {

    public final DownloadManager presenter;

    public EpisodeCallback(DownloadManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgramRefreshed(DetailDataResult resultData) {
        if (resultData != null) {
            DownloadManager.setSelectedSource(presenter, resultData.showId);
        }
    }

    @Override
    public void onProgramShown(DetailDataResult resultData) {
        // program信息
        if (resultData != null) {
            // 隐藏展示页面loading
            DownloadManager.dismissLoadingStatic(presenter);
            // The loaded program is kept, so opening the episodes shows it instead of loading it again.
            presenter.program = resultData.program;
            DownloadManager.openEpisode(presenter, resultData.showId);
            // The view may already be gone, so it is checked before showProgram; the program
            // passed is read back from the presenter after the assignment above.
            if (DownloadManager.getView(presenter) != null) {
                DownloadManager.getView(presenter).showProgram(DownloadManager.getProgram(presenter));
            }

        }
    }

    @Override
    public void onToolBarShown(List<EButtonNode> node) {

    }

    @Override
    public void onError(Throwable ex) {
        // A null exception or a missing view skips the toast entirely.
        if (ex != null && DownloadManager.getView(presenter) != null) {
            DownloadManager.getView(presenter).showToast(ex.getMessage());
        }
    }
}
