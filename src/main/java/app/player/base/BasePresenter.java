package app.player.base;

/**
 * A presenter that a detail loader hands to its listener.
 */
public interface BasePresenter {
}
