// Stand-in for the maker's player engine (not rebuilt here): a video view over Android's VideoView.
// It plays the url of its playback info, or for a video known only by its id the stream of the
// play-info server's answer that the info asks for (no answer: an error); the HLS playlist it reads gives the
// duration, and its position then moves on while it plays, to the end. It reports its state (-1
// error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed), its position each
// second while playing, and hands keys to its media controller.
// What it knows of a video with an id comes from the play-info server's answer for it.
package com.yunos.tv.media.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import org.json.JSONArray;
import org.json.JSONObject;

import com.yunos.tv.player.data.PlaybackInfo;
import com.yunos.tv.player.entity.Audiolang;
import com.yunos.tv.player.entity.Definition;
import com.yunos.tv.player.entity.OttVideoInfo;
import com.yunos.tv.player.error.IMediaError;
import com.yunos.tv.player.listener.IAdActionListener;
import com.yunos.tv.player.listener.IAdStateChangeListener;
import com.yunos.tv.player.listener.OnVideoInfoListener;
import com.yunos.tv.player.listener.OnVideoStateChangeListener;
import com.yunos.tv.player.media.IMediaPlayer;

public class TVBoxVideoView extends FrameLayout {
    /** Player events: (position, duration) in milliseconds while playing. */
    public interface VideoListener {
        void onPlayerEvent(int what, int extra);
    }

    /** The error of a video that has no stream here. */
    public static final int ERROR_NO_STREAM = 28001;

    private final VideoView mVideoView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mState;
    /** The duration of the stream's playlist (0: unread), and when the position last started moving. */
    private int mStreamDuration;
    private long mPlayingSince;
    private boolean mFullScreen;
    private String mLanguage;
    private float mSpeed = 1f;
    private IMediaError mMediaError;
    private PlaybackInfo mPlaybackInfo;
    private OttVideoInfo mVideoInfo;
    private OnVideoInfoListener mVideoInfoListener;
    private MediaController mMediaController;
    private MediaCenterView mMediaCenterView;

    private VideoListener mVideoListener;
    private OnVideoStateChangeListener mStateListener;
    private IMediaPlayer.OnPreparedListener mPreparedListener;
    private IMediaPlayer.OnCompletionListener mCompletionListener;
    private IMediaPlayer.OnErrorListener mErrorListener;
    private IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener;
    private IMediaPlayer.OnCurrentPositionChanged mPositionListener;
    private IMediaPlayer.OnFirstFrameListener mFirstFrameListener;

    private final Runnable mPositionTicker = new Runnable() {
        @Override
        public void run() {
            if (mState == 3) {
                int position = getCurrentPosition();
                int duration = getDuration();
                if (mStreamDuration > 0 && position >= mStreamDuration) {
                    completed();
                    return;
                }
                if (mPositionListener != null) {
                    mPositionListener.onPositionChanged(position, duration);
                }
                if (mVideoListener != null) {
                    mVideoListener.onPlayerEvent(position, duration);
                }
                mHandler.postDelayed(this, 1000L);
            }
        }
    };

    private final MediaPlayer.OnPreparedListener mPrepared = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            setState(2);
            if (mPreparedListener != null) {
                mPreparedListener.onPrepared(mp);
            }
            start();
            if (mFirstFrameListener != null) {
                mFirstFrameListener.onFirstFrame();
            }
        }
    };

    public TVBoxVideoView(Context context) {
        this(context, null);
    }

    public TVBoxVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        // The system's video view takes focus; the TV player's picture is no focus target.
        mVideoView.setFocusable(false);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoView.setOnPreparedListener(mPrepared);
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completed();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail(what, extra, "media player error");
                return true;
            }
        });
    }

    /** Starts the video that the info names; the page name only labels it. */
    public void setVideoInfo(PlaybackInfo info, String pageName) {
        mPlaybackInfo = info;
        mMediaError = null;
        mVideoInfo = null;
        mStreamDuration = 0;
        String uri = info == null ? null : info.getString("uri");
        boolean asking = info != null && !TextUtils.isEmpty(info.getString("filed_id"))
                && learnVideoInfo(info, info.getString("filed_id"), TextUtils.isEmpty(uri));
        if (TextUtils.isEmpty(uri) && !asking) {
            fail(ERROR_NO_STREAM, 0, "no stream for " + (info == null ? null : info.getString("filed_id")));
            return;
        }
        setState(1);
        if (!TextUtils.isEmpty(uri)) {
            play(info, uri);
        }
    }

    private void play(final PlaybackInfo info, final String uri) {
        mVideoView.setVideoURI(Uri.parse(uri));
        mVideoView.seekTo(info.getInt("position", 0));
        // The playlist's segment durations make the stream's; a stream it cannot read stays with the
        // system video view (which under Robolectric prepares only when told).
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (java.io.InputStream in = uri.startsWith("/") ? new java.io.FileInputStream(uri) : new java.net.URL(uri).openStream()) {
                    double seconds = 0;
                    for (String line : com.yunos.tv.common.utils.IOUtils.readString(in).split("\n")) {
                        if (line.startsWith("#EXTINF:")) {
                            seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                        }
                    }
                    final int duration = (int) (seconds * 1000);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mPlaybackInfo == info && mState == 1 && duration > 0) {
                                mStreamDuration = duration;
                                mPrepared.onPrepared(null);
                            }
                        }
                    });
                } catch (Exception e) {
                    android.util.Log.w("TVBoxVideoView", "playlist unread " + uri + ": " + e);
                }
            }
        }, "TVBoxVideoView-stream").start();
    }

    private void completed() {
        setState(5);
        if (mCompletionListener != null) {
            mCompletionListener.onCompletion(null);
        }
    }

    /**
     * Asks the play-info server (the one the client's setting debug.upssdk.ups-domain names) for the
     * video, off the main thread, and keeps what its answer tells: the definitions (one a stream),
     * the audio languages, the picture and audio types by language; the playing info gets the
     * language and types of the stream it plays. A video the server does not know has no info.
     * With streamWanted, the answer's playing stream plays, and no answer is an error. Returns
     * whether it asks.
     */
    private boolean learnVideoInfo(final PlaybackInfo info, final String vid, final boolean streamWanted) {
        final String domain = com.yunos.tv.common.utils.SystemProp.get("debug.upssdk.ups-domain", "");
        if (domain.isEmpty()) {
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject error = null;
                try {
                    String token = info.getSToken();
                    java.net.URLConnection connection = new java.net.URL("https://" + domain + "/ups/get.json?vid="
                            + java.net.URLEncoder.encode(vid, "UTF-8") + (TextUtils.isEmpty(token) ? ""
                            : "&stoken=" + java.net.URLEncoder.encode(token, "UTF-8"))).openConnection();
                    JSONObject data = new JSONObject(com.yunos.tv.common.utils.IOUtils.readString(connection.getInputStream()))
                            .optJSONObject("data");
                    if (data != null && !data.has("error")) {
                        keepVideoInfo(info, data, streamWanted);
                        return;
                    }
                    error = data == null ? null : data.optJSONObject("error");
                } catch (Exception e) {
                    android.util.Log.w("TVBoxVideoView", "no video info for " + vid + ": " + e);
                }
                if (streamWanted) {
                    playWhenAsked(info, null, error == null ? ERROR_NO_STREAM : error.optInt("code"),
                            "no stream for " + vid + (error == null ? "" : ": " + error.optString("note")));
                }
            }
        }, "TVBoxVideoView-info").start();
        return true;
    }

    private void keepVideoInfo(final PlaybackInfo info, JSONObject data, final boolean streamWanted) throws Exception {
        final OttVideoInfo videoInfo = new OttVideoInfo();
        JSONArray streams = data.optJSONArray("stream");
        JSONObject tracks = data.optJSONObject("dvd");
        JSONObject video = data.optJSONObject("video");
        JSONArray pictures = video == null || video.optJSONObject("type") == null ? new JSONArray()
                : video.optJSONObject("type").optJSONArray("video");
        JSONArray languages = tracks == null ? null : tracks.optJSONArray("lang");
        JSONArray audios = tracks == null ? null : tracks.optJSONArray("audio");
        // the stream playing: the local file's stream type, else that of the picture type the request
        // prefers (its user preference's hbr_attribute), else the definition it asks, else the first
        String wanted = info.getString("local_play_stream_type");
        String hdrWanted = new JSONObject(info.getString("user_preference", "{}")).optString("hbr_attribute");
        for (int i = 0; TextUtils.isEmpty(wanted) && i < pictures.length(); i++) {
            if (pictures.getJSONObject(i).optString("code").equals(hdrWanted)) {
                wanted = pictures.getJSONObject(i).optString("stream_type");
            }
        }
        JSONObject playing = null;
        for (int i = 0; streams != null && i < streams.length(); i++) {
            JSONObject stream = streams.getJSONObject(i);
            Definition definition = new Definition();
            definition.definition = i;
            definition.url = stream.optString("m3u8_url");
            videoInfo.definitions.add(definition);
            String language = stream.optString("audio_lang");
            if (!videoInfo.languageDefinitions.containsKey(language)) {
                videoInfo.languageDefinitions.put(language, new java.util.ArrayList<Definition>());
            }
            videoInfo.languageDefinitions.get(language).add(definition);
            if (playing == null || stream.optString("stream_type").equals(wanted)
                    || TextUtils.isEmpty(wanted) && i == info.getInt("definition", -1)) {
                playing = stream;
            }
        }
        java.util.List<String> codes = new java.util.ArrayList<>(videoInfo.languageDefinitions.keySet());
        for (int i = 0; languages != null && i < languages.length(); i++) {
            Audiolang audiolang = new Audiolang();
            audiolang.lang = languages.getJSONObject(i).optString("name");
            audiolang.langcode = languages.getJSONObject(i).optString("code");
            videoInfo.audiolangs.add(audiolang);
            if (!codes.contains(audiolang.langcode)) {
                codes.add(audiolang.langcode);
            }
        }
        JSONArray audioTypes = new JSONArray();
        for (int i = 0; audios != null && i < audios.length(); i++) {
            audioTypes.put(new JSONObject().put("display_name", audios.getJSONObject(i).optString("name"))
                    .put("audio_stream_type", audios.getJSONObject(i).optString("code")));
        }
        JSONObject videoTypesByLanguage = new JSONObject();
        JSONObject audioTypesByLanguage = new JSONObject();
        for (String code : codes) {
            videoTypesByLanguage.put(code, pictures);
            audioTypesByLanguage.put(code, audioTypes);
        }
        videoInfo.extendValues.put("video_types", videoTypesByLanguage);
        videoInfo.extendValues.put("audio_types", audioTypesByLanguage);
        // separate audio tracks to switch between: the stream's tracks come in CMAF form
        videoInfo.extendValues.put("cmafVersion", languages != null || audios != null ? 1 : 0);
        String hdrType = null;
        for (int i = 0; playing != null && i < pictures.length(); i++) {
            if (pictures.getJSONObject(i).optString("stream_type").equals(playing.optString("stream_type"))) {
                hdrType = pictures.getJSONObject(i).optString("code");
            }
        }
        final String language = playing == null ? null : playing.optString("audio_lang");
        final String hdr = hdrType;
        // the audio type the request prefers (prefer_audio_type) where the answer has it, else the first
        String audioWanted = info.getString("prefer_audio_type");
        String audioType = audioTypes.length() > 0 ? audioTypes.getJSONObject(0).getString("audio_stream_type") : null;
        for (int i = 0; i < audioTypes.length(); i++) {
            if (audioTypes.getJSONObject(i).getString("audio_stream_type").equals(audioWanted)) {
                audioType = audioWanted;
            }
        }
        final String audio = audioType;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlaybackInfo != info) {
                    return;
                }
                putIfAbsent(info, "language", language);
                putIfAbsent(info, "hdr_type", hdr);
                putIfAbsent(info, "audio_streamtype", audio);
                mVideoInfo = videoInfo;
                if (mVideoInfoListener != null) {
                    mVideoInfoListener.onVideoInfoReady(videoInfo);
                }
            }
        });
        if (streamWanted) {
            playWhenAsked(info, playing == null ? null : playing.optString("m3u8_url", null), ERROR_NO_STREAM, "no stream in the answer");
        }
    }

    /** The stream the answer names plays, unless another video came since; no stream is the error given. */
    private void playWhenAsked(final PlaybackInfo info, final String stream, final int code, final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlaybackInfo == info && mState == 1) {
                    if (TextUtils.isEmpty(stream)) {
                        fail(code, 0, message);
                    } else {
                        play(info, stream);
                    }
                }
            }
        });
    }

    private static void putIfAbsent(PlaybackInfo info, String key, String value) {
        if (info.getString(key) == null && value != null) {
            info.putString(key, value);
        }
    }

    private void fail(final int code, final int extra, final String message) {
        mMediaError = new IMediaError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public int getExtra() {
                return extra;
            }

            @Override
            public String getErrorReason() {
                return message;
            }

            @Override
            public String getErrorMsg() {
                return message;
            }
        };
        setState(-1);
        if (mErrorListener != null) {
            mErrorListener.onError(mMediaError);
        }
    }

    private void setState(int state) {
        if (mStreamDuration > 0) {
            mVideoView.seekTo(getCurrentPosition());
            mPlayingSince = android.os.SystemClock.uptimeMillis();
        }
        mState = state;
        if (mStateListener != null) {
            mStateListener.onStateChange(state);
        }
        if (state == 3) {
            mHandler.removeCallbacks(mPositionTicker);
            mHandler.postDelayed(mPositionTicker, 1000L);
        }
    }

    public void start() {
        if (mState == 2 || mState == 4 || mState == 5) {
            mVideoView.start();
            setState(3);
        }
    }

    public void pause() {
        if (mState == 3) {
            mVideoView.pause();
            setState(4);
        }
    }

    public void stopPlayback() {
        mHandler.removeCallbacks(mPositionTicker);
        mVideoView.stopPlayback();
        setState(0);
    }

    public void seekTo(int position) {
        mVideoView.seekTo(position);
        mPlayingSince = android.os.SystemClock.uptimeMillis();
        if (mSeekCompleteListener != null) {
            mSeekCompleteListener.onSeekComplete();
        }
    }

    public boolean isPlaying() {
        return mState == 3;
    }

    public boolean isPause() {
        return mState == 4;
    }

    public int getCurrentState() {
        return mState;
    }

    /** Of a stream whose playlist it read, the position moves on while it plays. */
    public int getCurrentPosition() {
        int position = mVideoView.getCurrentPosition();
        if (mStreamDuration > 0 && mState == 3) {
            position = (int) Math.min(mStreamDuration, position + android.os.SystemClock.uptimeMillis() - mPlayingSince);
        }
        return position;
    }

    public int getDuration() {
        return mStreamDuration > 0 ? mStreamDuration : mVideoView.getDuration();
    }

    public IMediaError getMediaError() {
        return mMediaError;
    }

    public PlaybackInfo getPlaybackInfo() {
        return mPlaybackInfo;
    }

    /** There are no ads here. */
    public boolean isAdPlaying() {
        return false;
    }

    public boolean isAdComplete() {
        return true;
    }

    /** 4: the system player. */
    public int getVideoViewType() {
        return 4;
    }

    public void setMediaController(MediaController controller) {
        mMediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    public Object getMediaController() {
        return mMediaController;
    }

    public void setMediaCenterView(MediaCenterView centerView) {
        mMediaCenterView = centerView;
    }

    public MediaCenterView getMediaCenterView() {
        return mMediaCenterView;
    }

    public void setIsFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /** The name only labels the video; the system player shows none. */
    public void setToPlayVideoName(String name) {
    }

    /** Where the video comes from, for the engine's stats: the system player keeps none. */
    public void setVideoFrom(int from, boolean force) {
    }

    /** Nothing is preloaded here. */
    public void setPreLoadVideoInfo(PlaybackInfo info) {
    }

    /** The speed is kept and answered back; the system video view plays at its normal speed. */
    public boolean setPlaySpeed(float speed) {
        mSpeed = speed;
        return true;
    }

    private int mDimensionMode;

    /** 0 the video's own ratio, 1 stretched over the whole view: kept and answered back. */
    public void setDimensionMode(int mode) {
        mDimensionMode = mode;
    }

    public int getDimensionMode() {
        return mDimensionMode;
    }

    /** The audio stream type to play, e.g. a cmfa stream: kept on the playing info and answered back there; the system player has one track. */
    public void setAudioEffect(String audioStreamType) {
        if (mPlaybackInfo != null && !TextUtils.isEmpty(audioStreamType)) {
            mPlaybackInfo.putString("audio_streamtype", audioStreamType);
        }
    }

    public void setLanguage(String language) {
        mLanguage = language;
        if (mPlaybackInfo != null && !TextUtils.isEmpty(language)) {
            mPlaybackInfo.putString("language", language);
        }
    }

    /** Whether trailers skip their head; the system player plays them whole. */
    public void onTrailerChange(boolean skipHead) {
    }

    public void setVideoListener(VideoListener listener) {
        mVideoListener = listener;
    }

    public void setOnVideoStateChangeListener(OnVideoStateChangeListener listener) {
        mStateListener = listener;
    }

    /** Told once the play-info server's answer gives the video's info. */
    public void setOnVideoInfoListener(OnVideoInfoListener listener) {
        mVideoInfoListener = listener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mErrorListener = listener;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        mSeekCompleteListener = listener;
    }

    public void setOnPositionChangedListener(IMediaPlayer.OnCurrentPositionChanged listener) {
        mPositionListener = listener;
    }

    public void setOnFirstFrameListener(IMediaPlayer.OnFirstFrameListener listener) {
        mFirstFrameListener = listener;
    }

    // There are no ads, engine analytics or extended info here: these listeners are never told.
    public void setOnAdRemainTimeListener(IMediaPlayer.OnAdRemainTimeListener listener) {
    }

    public void setOnPlayerUTListener(IMediaPlayer.OnPlayerUTListener listener) {
    }

    public void setOnAdStateChangeListener(IAdStateChangeListener listener) {
    }

    public void setAdActionListener(IAdActionListener listener) {
    }

    /** What the player knows of the playing video, once the play-info server answered; else null. */
    public OttVideoInfo getVideoInfo() {
        return mVideoInfo;
    }

    /** The language code playing now, that of the playback info unless one was set since. */
    public String getCurrentLanguage() {
        if (!TextUtils.isEmpty(mLanguage)) {
            return mLanguage;
        }
        return mPlaybackInfo == null ? null : mPlaybackInfo.getLanguage();
    }

    public float getPlaySpeed() {
        return mSpeed;
    }

    /** Never told, as the ad listeners above. */
    public void setOnInfoExtListener(IMediaPlayer.OnInfoExtListener listener) {
    }

    /** Android's player reports no playing statistics, so this listener hears nothing. */
    public void setOnInfoExtendListener(IMediaPlayer.OnInfoExtendListener listener) {
    }

    public android.view.SurfaceView getSurfaceView() {
        return mVideoView;
    }

    /**
     * The player's command channel. 15 moves the start of the playing video to the given time; the
     * other commands have nothing to drive on the system player.
     */
    public Object commonApi(int code, Object value) {
        if (code == 15 && value instanceof Integer) {
            seekTo((Integer) value);
        }
        return null;
    }
}
