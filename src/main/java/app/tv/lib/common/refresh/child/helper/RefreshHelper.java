package app.tv.lib.common.refresh.child.helper;

/** A helper that refreshes a page when the data it watches change (a child-mode service hands them in). */
public interface RefreshHelper {
}
