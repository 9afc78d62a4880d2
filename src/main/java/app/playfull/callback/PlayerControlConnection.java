package app.playfull.callback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.youku.tv.playfull.BlurayControlService_;
import com.youku.tv.playfull.PlayFullActivity_;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.media.view.TVBoxVideoView;

import app.fullscreen.FullVideoHolder;

import org.json.JSONObject;

/**
 * The full-screen page as the player provider of the bluray control service, which the page binds
 * with the service's local action while it lives. It answers the player's state and takes the
 * messages that the service's clients send the player: "play", "pause", "seek" ({"percent": 0-100})
 * and "language" ({"language": code}); a seek or language sent before the video plays waits for it.
 */
public class PlayerControlConnection implements ServiceConnection, BlurayControlService_.BlurayPlayerProvider {
    public static final String LOCAL_BIND_ACTION = "com.youku.tv.business.bluray.aidl.LOCAL_BIND";

    public final PlayFullActivity_ activity;
    public BlurayControlService_ service;

    public PlayerControlConnection(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder instanceof BlurayControlService_.LocalBinder) {
            service = ((BlurayControlService_.LocalBinder) binder).getService();
            service.setPlayerProvider(this);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    /** The page leaves: the service has no player any more. */
    public void release() {
        if (service != null) {
            service.setPlayerProvider(null);
            service = null;
        }
    }

    /** Tells the service's clients the player's state. */
    public void notifyStateChanged() {
        if (service != null) {
            service.notifyPlayerStateChanged(getPlayerInfo());
        }
    }

    @Override
    public String getPlayerInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("videoId", PlayFullActivity_.getVideoId(activity))
                    .put("showId", PlayFullActivity_.getRequestId(activity))
                    .put("videoName", activity.videoName)
                    .put("online", PlayFullActivity_.getOnlinePlay(activity));
            FullVideoHolder holder = PlayFullActivity_.getVideoHolder(activity);
            if (holder != null) {
                TVBoxVideoView view = holder.getVideoView();
                info.put("state", view.getCurrentState()).put("position", view.getCurrentPosition())
                        .put("duration", view.getDuration()).put("language", view.getCurrentLanguage());
            }
        } catch (Exception e) {
            Log.w("PlayFullActivity", "player info " + e);
        }
        return info.toString();
    }

    @Override
    public boolean sendMessage(final String action, String json) {
        final JSONObject params;
        try {
            params = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (Exception e) {
            return false;
        }
        if (!"play".equals(action) && !"pause".equals(action) && !"seek".equals(action) && !"language".equals(action)) {
            return false;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                apply(action, params);
            }
        });
        return true;
    }

    public final void apply(String action, JSONObject params) {
        FullVideoHolder holder = PlayFullActivity_.getVideoHolder(activity);
        if (holder == null) {
            return;
        }
        if ("play".equals(action)) {
            holder.resumePlay();
        } else if ("pause".equals(action)) {
            holder.pausePlay();
        } else {
            // a seek or language waits in the page's pending values, which it applies once playing
            if ("seek".equals(action)) {
                activity.pendingSeekPercent = (float) params.optDouble("percent", 0);
            } else {
                activity.pendingLang = params.optString("language", null);
            }
            if (holder.getVideoView().isPlaying()) {
                PlayFullActivity_.triggerPlayingState(activity);
            }
        }
    }
}
