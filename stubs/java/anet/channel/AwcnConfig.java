// Stand-in for the maker's network SDK settings: keeps the switch that is set.
package anet.channel;

public class AwcnConfig {
    private static boolean sHttpsSniEnable = true;

    public static void setHttpsSniEnable(boolean enable) {
        sHttpsSniEnable = enable;
    }
}
