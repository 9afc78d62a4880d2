/*
 * Holds the start-ad response in a nullable node, and checkValid accepts every response.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.normal.ctx.ad

import com.youku.ott.ottarchsuite.support.api.MtopPublic
import com.youku.raptor.framework.model.entity.ENode

class SearchAdResp : MtopPublic.MtopDo() {
    var data: ENode? = null
    override fun checkValid(): Boolean {
        return true
    }
}
