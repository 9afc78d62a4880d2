/*
 * Holds a mutable pair of ints, key and value, in public fields.
 */
package app.cache.activity.error;

public class IntPair {
    public int key;
    public int value;

    public IntPair(int key, int value) {
        this.key = key;
        this.value = value;
    }
}
