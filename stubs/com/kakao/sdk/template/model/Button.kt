// Stand-in for the Kakao SDK's template button (see DefaultTemplate.kt).
package com.kakao.sdk.template.model

data class Button(
    val title: String,
    val link: Link,
)
