package app.video.ui.manager;

/**
 * The state that all video holders share: whether a video fills the screen.
 */
public class PlayerManager {
    private static final PlayerManager sInstance = new PlayerManager();

    private final VideoState videoState = new VideoState();

    public static PlayerManager getInstance() {
        return sInstance;
    }

    public VideoState getVideoState() {
        return videoState;
    }

    public static class VideoState {
        public boolean videoFullScreen;

        public void setVideoFullScreen(boolean fullScreen) {
            videoFullScreen = fullScreen;
        }
    }
}
