/*
 * Builds the request for the search start-ad mtop API. The constructor captures system info built
 * from the layout version's string, the app's package name and the search mode. buildParams puts
 * these three values into a JSON object under their own names. checkValid accepts every instance.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.normal.ctx.ad

import com.youku.raptor.framework.model.params.FormParam
import com.yunos.lego.LegoApp
import com.yunos.tv.yingshi.boutique.bundle.search.base.def.SearchMode
import com.yunos.tv.yingshi.boutique.bundle.search.base.mtop.MtopReq
import com.yunos.tv.yingshi.boutique.bundle.search.base.system.MtopSystemInfo
import org.json.JSONObject

class SearchAdReq(searchMode: SearchMode, layoutVersion: FormParam.LAYOUT_VERSION): MtopReq() {
    override var VERSION = "1.0"
    override var API_NAME = "mtop.yunos.tvsearch.startAd"
    var systemInfo = MtopSystemInfo.build(layoutVersion.versionStr)
    var packageName: String? = LegoApp.ctx().packageName
    /**
     * The value sent is the enum constant's name in lower case, so a constant named FULL would be
     * sent as "full".
     */
    val searchMode = searchMode.name.lowercase()
    override fun buildParams(): JSONObject {
        val out = JSONObject()
        out.put("systemInfo", systemInfo)
        out.put("packageName", packageName)
        out.put("searchMode", searchMode)
        return out
    }

    override fun checkValid(): Boolean {
        return true
    }

}
