/*
 * Plain value pairing a sharing type string with its content.
 */
package com.zenvitec.booster.internal.feature.component

internal data class SharingComponent(
    val type: String,
    val content: String
)
