/*
 * Immutable value holding a category's sequence number, name and live flag.
 */
package co.dalleno.category.home.data.source.local.model

import androidx.annotation.Keep

@Keep
data class CategoryLiveEntity(
    val idx: Int = 0,

    val sequence: Int,

    val name: String,

    val isLive: Boolean
) {
    companion object
}
