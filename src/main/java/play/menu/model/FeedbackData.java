package play.menu.model;

import com.youku.tv.common.video.VideoMenuItem;

import java.util.List;

/**
 * One page of the player's menu: its tab, the type of page that shows it (0 a list of entries,
 * 11 the episodes), its entries and the one selected.
 */
public class FeedbackData {
    public VideoMenuItem itemType;
    public int panelType;
    public String title;
    public List<PlayMenuItem> items;
    public int selectedIndex = -1;
}
