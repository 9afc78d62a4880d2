/*
 * Holds a phone QR-code search response: an MTOP data object whose page node is unpacked into the
 * QR-code settings the search page needs. checkValid first runs parseNode, which takes the single
 * item node and copies fields from its classic-data extra JSON. It then rejects the response
 * unless expireSeconds, rotationTime and rotationContinueTime are above zero and url is a valid
 * string. Every field except layoutVersion is marked transient, so serializers that honor
 * transient skip them and they are set in code instead.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.normal.phone

import android.os.SystemClock

import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.StrUtil
import com.youku.ott.ottarchsuite.support.api.MtopPublic
import com.youku.raptor.framework.model.entity.ENode
import com.youku.raptor.framework.model.params.FormParam
import com.youku.uikit.model.entity.item.EItemClassicData

import app.tv.video.client.module.bundle.search.common.log.LogTagUtil

class SearchPhoneQrcodeResp(layoutVersion: FormParam.LAYOUT_VERSION) : MtopPublic.MtopDo() {
    @Transient
    val mBuildTick: Long = SystemClock.uptimeMillis() // 构造该类的时间
    @Transient
    private var bParsed: Boolean = false
    val layoutVersion: FormParam.LAYOUT_VERSION = layoutVersion

    @Transient
    var itemNode: ENode? = null
    @Transient
    var pageNode: ENode? = null
    @Transient
    var expireSeconds: Int = 0
    @Transient
    var rotationTime: Int = 0
    @Transient
    var rotationContinueTime: Int = 0
    @Transient
    var url: String? = null
    @Transient
    var phoneSearchTitle: String? = null
    @Transient
    var phoneSearchLogo: String? = null
    @Transient
    var enablePollRequest: Boolean = false

    /**
     * Checks run in order and only the first failure is logged before returning false. For
     * example, a parsed response with expireSeconds 300 but rotationTime 0 logs the rotationTime
     * warning and is rejected.
     */
    override fun checkValid(): Boolean {
        if (!parseNode()) {
            LogEx.w(LogTagUtil.getTag(this), "parse failed")
        } else if (expireSeconds <= 0) {
            LogEx.w(LogTagUtil.getTag(this), "invalid expireSeconds: $expireSeconds")
        } else if (rotationTime <= 0) {
            LogEx.w(LogTagUtil.getTag(this), "invalid rotationTime: $rotationTime")
        } else if (rotationContinueTime <= 0) {
            LogEx.w(LogTagUtil.getTag(this), "invalid rotationContinueTime: $rotationContinueTime")
        } else if (!StrUtil.isValidStr(url)) {
            LogEx.w(LogTagUtil.getTag(this), "invalid url")
        } else {
            return true
        }
        return false
    }

    /**
     * 注：
     * 必须保证同一时刻只会有一个线程调用到该函数，且后续过程没有引用 pageNode 的地方，否则存在线程安全问题
     */
    private fun parseNode(): Boolean {
        // bParsed stays false when any condition below fails, so a later call tries again. Once it
        // is true, later calls return true without reading pageNode again.
        if (!bParsed && pageNode?.isValid == true) { // 只解析一次
            pageNode?.let {
                val itemNodes = it.itemNodes
                // Only a page with exactly one item node qualifies, so zero or two items leave the
                // response unparsed.
                if (itemNodes.size == 1 && itemNodes[0]?.data != null && itemNodes[0].data.s_data is EItemClassicData) {
                    val extra = (itemNodes[0].data.s_data as EItemClassicData).extra
                    if (extra != null && extra.isValid) {
                        itemNode = itemNodes[0]

                        // These three counts must come out above zero or checkValid rejects the
                        // response, while the title, logo and poll flag below are not checked
                        // there.
                        expireSeconds = extra.xJsonObject.optInt("expireSeconds")
                        rotationTime = extra.xJsonObject.optInt("rotationTime")
                        rotationContinueTime = extra.xJsonObject.optInt("rotationContinueTime")
                        url = extra.xJsonObject.optString("url")

                        phoneSearchTitle = extra.xJsonObject.optString("phoneSearchTitle")
                        phoneSearchLogo = extra.xJsonObject.optString("phoneSearchLogo")

                        enablePollRequest = extra.xJsonObject.optBoolean("enablePollRequest")

                        bParsed = true
                        LogEx.d(LogTagUtil.getTag(this), "parse success")
                    }
                }
            }
        }
        return bParsed
    }
}
