/*
 * Either enabled with its entry message, button text and landing URL, or disabled with none.
 */
package com.zenvitec.booster.internal.feature.config.domain.model

internal sealed class ExternalPointPlugin {
    data class Enabled(
        val entryViewMessage: String,
        val exchangeButtonText: String,
        val landingUrl: String
    ) : ExternalPointPlugin()

    object Disabled : ExternalPointPlugin()
}
