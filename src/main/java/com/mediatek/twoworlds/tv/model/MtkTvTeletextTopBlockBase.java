/*
 * Describes one block entry of teletext navigation: the page it points to, whether it has a name,
 * and that name. The data is set and read through public fields or plain accessors.
 */
package com.mediatek.twoworlds.tv.model;

// / Teletext top block base
public class MtkTvTeletextTopBlockBase {
    public MtkTvTeletextPageBase blockPageAddr;
    public boolean blockHasName;
    public String blockName;

    /**
     * Starts with an empty page object, no name and an empty string, so the getters return
     * non-null values until a setter replaces them.
     */
    public MtkTvTeletextTopBlockBase() {
        blockPageAddr = new MtkTvTeletextPageBase();
        blockHasName = false;
        blockName = "";
    }

    public String getBlockName() {
        return blockName;
    }

    public MtkTvTeletextPageBase getBlockPageAddr() {
        return blockPageAddr;
    }

    public boolean isBlockHasName() {
        return blockHasName;
    }

    public void setBlockHasName(boolean blockHasName) {
        this.blockHasName = blockHasName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setBlockPageAddr(MtkTvTeletextPageBase blockPageAddr) {
        this.blockPageAddr = blockPageAddr;
    }
}
