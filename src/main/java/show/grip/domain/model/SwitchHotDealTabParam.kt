/*
 * A parcelable value holding one URL string, so it can travel in a Bundle.
 */
package show.grip.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SwitchHotDealTabParam(
    val hotDealTabUrl: String,
) : Parcelable
