/*
 * Declares an empty marker type with no fields or behavior.
 */
package app.bluray.detail.full;

public class EmptyToken {
}
