/*
 * Product section state: a title and an immutable product list, both empty by default.
 */
package app.home2

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class HomeProductUiState(
    val title: String = "",
    val products: ImmutableList<HomeProductItemModel> = persistentListOf(),
)
