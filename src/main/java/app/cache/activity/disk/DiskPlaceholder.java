/*
 * Declares an empty class with no fields or methods.
 */
package app.cache.activity.disk;

public class DiskPlaceholder {
}
