package app.plugin.detail.page.fragment.factory;

import android.app.Activity;

import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.common.fragment.defination.FragmentType;
import com.youku.tv.detailV2.fragment.DetailV2Fragment;
import com.youku.tv.detailV3.fragment.DetailV3Fragment;

/**
 * Makes the detail page's fragment of a type: the program page v3 for PROGRAM_V3, else v2.
 */
public class FragmentFactory {
    private static final FragmentFactory INSTANCE = new FragmentFactory();

    public static FragmentFactory getInstance() {
        return INSTANCE;
    }

    public BaseFragment createFragment(Activity activity, FragmentType type) {
        BaseFragment fragment = type == FragmentType.PROGRAM_V3 ? new DetailV3Fragment() : new DetailV2Fragment();
        fragment.setFragmentType(type);
        return fragment;
    }
}
