/*
 * Holds the content for a bottom sheet dialog: header texts, an animated image resource, a confirm
 * button label and a list of items, each with its own destination map.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent

public data class BottomSheetComponent(
    val title: String,
    val label: String,
    val imageResourceId: Int,
    val buttonText: String,
    val items: List<Item>
) : DialogComponent {
    public data class Item(
        val title: String,
        val label: String,
        val iconUrl: String,
        val buttonText: String,
        val destinationMap: Map<String, String>
    )
}
