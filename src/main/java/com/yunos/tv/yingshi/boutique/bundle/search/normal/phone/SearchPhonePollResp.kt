/*
 * Holds the polled result of a phone-side action, which is either a jump (type 1) or a suggestion
 * (type 2). The result carries an id, a uri, message fields, a success flag and a display name.
 * checkValid rejects a result that has a blank id, a type that is not positive or a blank uri.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.normal.phone

import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx
import com.youku.ott.ottarchsuite.support.api.MtopPublic
import com.yunos.tv.yingshi.boutique.bundle.search.base.util.logTag

class SearchPhonePollResp : MtopPublic.MtopDo() {

    companion object {
        const val TYPE_JUMP = 1
        const val TYPE_SUG = 2
    }

    var uniqueId: String? = null

    var uri: String? = null

    var msgCode: String? = null

    var msgInfo: String? = null

    var isSuccess: Boolean = false

    var type: Int = 0

    var showName: String? = null

    fun isJumpType() = type == TYPE_JUMP

    @Suppress("unused")
    fun isSugType() = type == TYPE_SUG

    override fun checkValid(): Boolean {
        // Checks run in order and stop at the first failure, so with a blank id and type 0 only
        // "uniqueId is empty" is logged.
        return when {
            uniqueId.isNullOrBlank() -> {
                LogEx.d(logTag, "uniqueId is empty")
                false
            }

            // Any positive type passes this check: type 3 is valid, yet both isJumpType and
            // isSugType return false for it.
            type <= 0 -> {
                LogEx.d(logTag, "invalid type")
                false
            }

            uri.isNullOrBlank() -> {
                LogEx.d(logTag, "uri is empty")
                false
            }

            else -> true
        }
    }
}
