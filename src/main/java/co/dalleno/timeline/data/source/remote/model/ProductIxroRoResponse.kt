/*
 * Gson model of one timeline product. The JSON keys sellingPrice and flash fill price and isFlash,
 * and every default applies to absent fields.
 */
package co.dalleno.timeline.data.source.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductIxroRoResponse(
    val productId: String = "",
    val name: String = "",
    val imageUrl: String = "",
    @SerializedName("sellingPrice")
    val price: String = "",
    @SerializedName("flash")
    val isFlash: Boolean = false,
    val createdAt: Long = 0L,
    val spotStartTime: Long = 0L,
    val spotEndTime: Long = 0L,
)
