// Stand-in for the Kakao SDK's feed message template (see DefaultTemplate.kt).
package com.kakao.sdk.template.model

data class FeedTemplate(
    val content: Content,
    val itemContent: ItemContent? = null,
    val buttons: List<Button>? = null,
    val buttonTitle: String? = null,
) : DefaultTemplate
