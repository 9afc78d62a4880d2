/*
 * Maps a virtual channel cloud view id to bundled lab data: four known ids each read one asset
 * JSON file as a string, and only "cvLab" has a display name.
 */
package home.virtualchannel;

import com.youku.tv.uiutils.file.FileUtils;
import com.youku.uikit.UIKitConfig;

public class CloudViewLabUtils {

    public static String getCloudViewLabJson(String virtualChCloudViewId){
        // Comparing on the literal makes a null id safe to pass; it, like any unknown id, returns
        // null.
        if("cvLab".equals(virtualChCloudViewId)){
            return FileUtils.readAssetFileAsString(UIKitConfig.getAppContext(),"virtual_channel/cv_lab.json");
        }else if("cvLabCard".equals(virtualChCloudViewId)){
            return FileUtils.readAssetFileAsString(UIKitConfig.getAppContext(),"virtual_channel/cv_lab_card.json");
        }else if("cvLabComplex".equals(virtualChCloudViewId)){
            return FileUtils.readAssetFileAsString(UIKitConfig.getAppContext(),"virtual_channel/cv_lab_complex.json");
        }
        else if("cvLabPreview".equals(virtualChCloudViewId)){
            return FileUtils.readAssetFileAsString(UIKitConfig.getAppContext(),"virtual_channel/cv_lab_preview.json");
        }else{
            return null;
        }

    }

    public static String getCloudViewLabName(String virtualChCloudViewId){
        // Every id other than "cvLab" gives null.
        if("cvLab".equals(virtualChCloudViewId)){
            return "Cloud View Lab";
        }else{
            return null;
        }

    }


}
