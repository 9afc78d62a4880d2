package app.base.common.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities, by class name, that the plug-in container leaves to the host.
 */
public class ActivityFilter {
    public static List<String> filterList = new ArrayList<String>();

    public static void setFilterList(List<String> list) {
        filterList = list == null ? new ArrayList<String>() : list;
    }
}
