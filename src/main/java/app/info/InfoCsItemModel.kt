/*
 * Compose-stable value holding one customer-service entry as a title and description.
 */
package app.info

import androidx.compose.runtime.Stable

@Stable
data class InfoCsItemModel (
    val title : String,
    val desc : String,
)
