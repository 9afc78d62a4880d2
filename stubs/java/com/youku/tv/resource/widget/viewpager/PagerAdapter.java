// Stand-in for the maker's TV view pager's adapter: the support library's pager adapter.
package com.youku.tv.resource.widget.viewpager;

public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {
}
