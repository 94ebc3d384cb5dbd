/*
 * Groups title, start, cover path and product ids, all of them nullable.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ReservationsRequestBody(
    val title: String?,
    val start: Long?,
    val coverPath: String?,
    val saleableProductIds: List<String>?
)
