/*
 * Describes one group entry of teletext navigation: the page it points to, whether it has a name,
 * and that name. The data is set and read through public fields or plain accessors.
 */
package com.mediatek.twoworlds.tv.model;

public class MtkTvTeletextTopGroupBase {
    public MtkTvTeletextPageBase groupPageAddr;
    public boolean groupHasName;
    public String groupName;

    /**
     * Starts with an empty page object and an empty name, so the getters return non-null values
     * until a setter replaces them.
     */
    public MtkTvTeletextTopGroupBase() {
        groupPageAddr = new MtkTvTeletextPageBase();
        groupHasName = false;
        groupName = "";
    }

    public String getGroupName() {
        return groupName;
    }

    public MtkTvTeletextPageBase getGroupPageAddr() {
        return groupPageAddr;
    }

    public boolean isGroupHasName() {
        return groupHasName;
    }

    public void setGroupHasName(boolean groupHasName) {
        this.groupHasName = groupHasName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupPageAddr(MtkTvTeletextPageBase groupPageAddr) {
        this.groupPageAddr = groupPageAddr;
    }
}
