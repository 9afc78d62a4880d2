/*
 * Holds the ordered tab list built from a catalog reply. parseHomeTabInfo creates an instance and
 * calls fillTabs once, which turns each child catalog into a HomeTab in the same order and records
 * where the "最新上线" tab sits; getTab and getCount then read that list by position.
 */
package bluray.mtop.api;

import com.youku.bluray.downloadui.base.mtop.bean.Catalog;
import com.youku.bluray.downloadui.base.mtop.bean.HomeTab;
import com.youku.bluray.downloadui.base.mtop.bean.NodeSetEnum;

import java.util.ArrayList;

public class HomeTabInfo {
    public ArrayList<HomeTab> tabs;

    // index of the "最新上线" tab
    public int latestTabIndex = 1;
	
	public HomeTabInfo() {
		tabs = new ArrayList<HomeTab>();
    }
	
    public void fillTabs(Catalog catalog) {
    	final ArrayList<Catalog> childCatalogs = catalog.child;
        for (int i = 0 ; i < childCatalogs.size() ; i++) {
            final Catalog oneCatalog = childCatalogs.get(i);
                final HomeTab TabItem = new HomeTab();
                TabItem.setTabId(oneCatalog.id);
                TabItem.setTitle(oneCatalog.name);
                TabItem.setBizType(oneCatalog.bizType);
                TabItem.setNodeSet(oneCatalog.nodeSet);
                TabItem.setIs4K(NodeSetEnum.CATEGORY_4K.match(oneCatalog.nodeSet) || NodeSetEnum.CATEGORY_4K_HDR.match(oneCatalog.nodeSet));
                // A child whose name is null throws a NullPointerException, which parseHomeTabInfo
                // catches and turns into a null result.
                if (oneCatalog.name.equals("最新上线")) {
                	latestTabIndex = i;
                }
                tabs.add(TabItem);
        }
    }
    
    @Override
	public String toString() {
		if (tabs != null) {
			StringBuilder sb = new StringBuilder();
			sb.append("***** HomeTabInfo *****");
			for (int i = 0; i<tabs.size(); i++) {
				sb.append(tabs.get(i).toString());
				sb.append("\n");
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	public int getCount() {
    	return (tabs != null ? tabs.size() : 0);
    }
    
    public HomeTab getTab(int pos) {
    	if (tabs != null && pos >= 0 && pos < getCount()) {
    		return tabs.get(pos);
    	}
    	// An out-of-range position, e.g. 5 with 3 tabs, gets a fresh empty HomeTab rather than
    	// null.
    	return new HomeTab();
    }

}
