// Stand-in for the Kakao SDK's template content block (see DefaultTemplate.kt).
package com.kakao.sdk.template.model

data class Content(
    val title: String? = null,
    val imageUrl: String? = null,
    val link: Link,
    val description: String? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
)
