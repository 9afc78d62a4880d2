/*
 * Empty marker interface that declares no methods.
 */
package app.player.api;

public interface JujiEventListener {
}
