package internal.plugin.common.playrecommend.presenter;

/** Loads the recommendations for the video that ended, and follows its page's life. */
public interface PlayPresenter {
    void bind(String videoId, String programId);

    void pause();

    void stop();

    void destroy();
}
