/*
 * Three-way comparisons for primitive ints and longs that return exactly -1, 0 or 1. They use no
 * subtraction, so extreme values cannot overflow.
 */
package app.bluray.playability;

public class CompareUtils {
    public static int compareInts(int a, int b) {
        if (a < b) {
            return -1;
        } else if (a == b) {
            return 0;
        } else {
            return 1;
        }
    }

    public static int compareLongs(long a, long b) {
        if (a < b) {
            return -1;
        } else if (a == b) {
            return 0;
        } else {
            return 1;
        }
    }
}
