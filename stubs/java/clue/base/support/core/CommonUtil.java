// Stand-in for the maker's tracking SDK's common helpers: joins a list's items into text.
package clue.base.support.core;

import java.util.List;

public class CommonUtil {
    /** The items' texts with the separator between them (none when it is null); null for no list. */
    public static String join(List<?> list, String separator) {
        if (list == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0 && separator != null) {
                out.append(separator);
            }
            out.append(list.get(i));
        }
        return out.toString();
    }
}
