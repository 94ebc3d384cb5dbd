/*
 * Maps a key to the item's destination, or null when unmapped.
 */
package com.zenvitec.booster.internal.feature.component

internal class DestinationLookup(
    private val item: BottomSheetComponent.Item,
) : (String) -> String? {
    override fun invoke(key: String) = item.destinationMap[key]
}
