// Stand-in for the host's service interface through which a page's UI context gets the bluray
// module's components and items.
package com.youku.tv.service.apis.bluray;

import com.youku.raptor.framework.RaptorContext;

public interface IBlurayUIRegistor {
    void regist(RaptorContext raptorContext);
}
