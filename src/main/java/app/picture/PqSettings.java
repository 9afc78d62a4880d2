/*
 * Declares no members; PqSettingsImpl implements it, so it only names the type.
 */
package app.picture;

public interface PqSettings {
}
