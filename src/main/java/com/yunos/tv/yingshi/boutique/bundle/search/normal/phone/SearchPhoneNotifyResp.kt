/*
 * Holds the notify response, which has no fields; checkValid accepts every response.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.normal.phone

import com.youku.ott.ottarchsuite.support.api.MtopPublic

@Suppress("unused")
class SearchPhoneNotifyResp: MtopPublic.MtopDo() {

    override fun checkValid(): Boolean {
        return true
    }
}
