/*
 * Declares a public class with no fields, methods or constants.
 */
package app.bluray.dialog;

public class DialogConstants {
}
