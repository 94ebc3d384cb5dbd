/*
 * Resolves a key via the item's destinationMap; unmapped keys give null.
 */
package com.zenvitec.booster.internal.feature.component

internal class DestinationResolver(
    private val item: BottomSheetComponent.Item,
) : (String) -> String? {
    override fun invoke(key: String) = item.destinationMap[key]
}
