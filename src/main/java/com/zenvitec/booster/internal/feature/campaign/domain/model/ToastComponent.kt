/*
 * DialogComponent value holding text and color as non-null strings.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class ToastComponent(
    val text: String,
    val color: String,
) : DialogComponent
