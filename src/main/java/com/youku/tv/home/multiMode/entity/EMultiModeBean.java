/*
 * isValid is true only when the mode list exists and holds at least one mode.
 */
package com.youku.tv.home.multiMode.entity;

import java.io.Serializable;
import java.util.List;

/** The modes of the multi-mode. */
public class EMultiModeBean implements Serializable {
    public List<EMultiModeItem> modelList;

    public boolean isValid() {
        return modelList != null && !modelList.isEmpty();
    }
}
