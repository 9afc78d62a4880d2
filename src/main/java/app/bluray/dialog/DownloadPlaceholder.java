/*
 * Declares an empty public class with no fields, constructors of its own or methods.
 */
package app.bluray.dialog;

public class DownloadPlaceholder {
}
