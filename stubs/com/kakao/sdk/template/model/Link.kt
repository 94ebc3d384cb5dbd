// Stand-in for the Kakao SDK's template link (see DefaultTemplate.kt).
package com.kakao.sdk.template.model

data class Link(
    val webUrl: String? = null,
    val mobileWebUrl: String? = null,
)
