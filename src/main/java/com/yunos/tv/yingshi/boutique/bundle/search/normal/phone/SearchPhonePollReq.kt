/*
 * Describes the phone jump-info poll request, whose only data is a system-info property built by
 * the no-argument builder. checkValid always passes.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.normal.phone

import com.youku.ott.ottarchsuite.support.api.MtopPublic
import com.yunos.tv.yingshi.boutique.bundle.search.base.system.MtopSystemInfo

class SearchPhonePollReq : MtopPublic.MtopBaseReq() {
    var API_NAME = "mtop.yunos.tvirs.weixinapp.jump.info.get"
    var VERSION = "1.0"
    var NEED_ECODE = false
    var NEED_SESSION = false

    val property: String = MtopSystemInfo.build()

    override fun checkValid(): Boolean {
        return true
    }

}
