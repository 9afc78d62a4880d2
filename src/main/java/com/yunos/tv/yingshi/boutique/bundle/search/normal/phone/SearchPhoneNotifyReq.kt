/*
 * Describes the phone jump-result notify request, which carries a message code and a system-info
 * property string built by the no-argument MtopSystemInfo.build. checkValid accepts every
 * instance.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.normal.phone

import com.youku.ott.ottarchsuite.support.api.MtopPublic
import com.yunos.tv.yingshi.boutique.bundle.search.base.system.MtopSystemInfo

class SearchPhoneNotifyReq(msgCode: Int) : MtopPublic.MtopBaseReq() {
    var API_NAME = "mtop.yunos.tvirs.weixinapp.uri.jump.result"
    var VERSION = "1.0"
    var NEED_ECODE = false
    var NEED_SESSION = false

    val msgCode: Int = msgCode

    var property: String = MtopSystemInfo.build()

    override fun checkValid(): Boolean {
        return true
    }

}
