/*
 * Pairs a VideoFloatView with an integer index. Only the view has a setter, and toString prints
 * both values.
 */
package app.player.api;

public class VideoFloatItem {
    public int index;
    public VideoFloatView item;
    public VideoFloatItem(int index, VideoFloatView item) {
        this.index = index;
        this.item = item;
    }

    public int getIndex() {
        return index;
    }


    public VideoFloatView getItem() {
        return item;
    }

    @Override
    public String toString() {
        return "{VideoFloatItem : [name : " + this.getItem() + ", " + "index : " + this.getIndex() + "]}";
    }

    public void setItem(VideoFloatView item) {
        this.item = item;
    }
}
