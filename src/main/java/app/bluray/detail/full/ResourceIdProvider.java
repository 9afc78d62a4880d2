package app.bluray.detail.full;

public class ResourceIdProvider {
    /**
     * Single place that hands out the colour of the focused description text.
     */
    public static int getResourceId(){
        return R.color.detail_desc_text_focused;
    }
}
