/*
 * Builds the request for the common search node API, asking for the phone_search_basic node from a
 * given source. buildParams sends nodeType and source. customProperty adds the layout version
 * string and a left-mode flag. The property field holds system info built from the same version
 * string. checkValid accepts every instance.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.normal.phone

import com.youku.raptor.framework.model.params.FormParam
import com.yunos.tv.yingshi.boutique.bundle.search.base.mtop.MtopReq
import com.yunos.tv.yingshi.boutique.bundle.search.base.system.MtopSystemInfo
import org.json.JSONObject

class SearchPhoneQrcodeReq(
    val layoutVersion: FormParam.LAYOUT_VERSION,
    val source: String
) : MtopReq() {
    override val API_NAME = "mtop.yunos.tvsearch.common.node"
    override val VERSION = "1.0"

    val property: String = MtopSystemInfo.build(layoutVersion.versionStr)

    val nodeType = "phone_search_basic"

    override fun buildParams(): JSONObject {
        val data = JSONObject()
        data.put("nodeType", nodeType)
        data.put("source", source)
        return data
    }

    override fun customProperty(): JSONObject {
        return JSONObject().apply {
            put("layout_version", layoutVersion.versionStr)
            // The flag is true only for VERSION_12; every other layout version sends false.
            put("is_search_left_mode", layoutVersion == FormParam.LAYOUT_VERSION.VERSION_12)
        }
    }

    override fun checkValid(): Boolean {
        return true
    }
}
