package app.bluray.detail.full;

public class ResourceIdProvider {
    /**
     * Single place that hands out the activity_full_detail layout id.
     */
    public static int getResourceId(){
        return R.layout.activity_full_detail;
    }
}
