// Stand-in for the maker's network SDK config centre: keeps the session switch that is set.
package anetwork.channel.config;

public class NetworkConfigCenter {
    private static boolean sHttpSessionEnable = true;

    public static void setHttpSessionEnable(boolean enable) {
        sHttpSessionEnable = enable;
    }
}
