package app.bluray.module.detail.base;

/**
 * The detail page's video playback, as a head item can be given it.
 */
public interface VideoManager {
}
