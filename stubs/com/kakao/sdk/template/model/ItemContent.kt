// Stand-in for the Kakao SDK's template item block (see DefaultTemplate.kt).
package com.kakao.sdk.template.model

data class ItemContent(
    val profileText: String? = null,
    val profileImageUrl: String? = null,
)
