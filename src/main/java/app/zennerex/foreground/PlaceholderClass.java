/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.zennerex.foreground;

public class PlaceholderClass {}
