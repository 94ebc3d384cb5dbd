package show.grip.data.api.apis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Bid entry whose JSON "value" field maps to price, with profilePath optional.
 */
@Keep
data class AuctionBidInfoResponse(
    val userId: String,
    val nickname: String,
    val profilePath: String?,
    @SerializedName("value")
    val price: Long,
)
