package app.bluray.module.detail.base;

/**
 * Functions of the detail page that a head item can be given.
 */
public interface DetailFunction {
}
