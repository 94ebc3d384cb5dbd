/*
 * Pairs a page id with its destination: a campaign id, a deep-link URL, or Unknown.
 */
package com.zenvitec.booster.internal.feature.page.domain

internal data class Page(
    val id: String,
    val destination: Destination
) {
    sealed class Destination {
        data class Campaign(val campaignId: String) : Destination()
        data class DeepLink(val url: String) : Destination()
        object Unknown : Destination()
    }
}
