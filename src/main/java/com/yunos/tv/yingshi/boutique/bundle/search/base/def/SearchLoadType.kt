package com.yunos.tv.yingshi.boutique.bundle.search.base.def

/**
 * Search load type
 */
enum class SearchLoadType {
    FULL_SCREEN,

    EMBED
}
