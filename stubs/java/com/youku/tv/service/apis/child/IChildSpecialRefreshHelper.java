// Stand-in for the child module's service interface: the refresh helpers a page takes for the child
// data. No child module is in this build, so the router has no such service.
package com.youku.tv.service.apis.child;

import com.youku.raptor.framework.RaptorContext;

import java.util.ArrayList;

import app.tv.lib.common.refresh.child.helper.RefreshHelper;

public interface IChildSpecialRefreshHelper {
    ArrayList<RefreshHelper> createRefreshHelpers(RaptorContext raptorContext);
}
