/*
 * Parcelable referrer kinds for page logs, where each subclass fixes the referrer string and
 * carries an optional id. Being sealed, a when over them can cover every kind.
 */
package co.dalleno.common.grip.logger.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
sealed class PageLogReferrer(open val referrer: String, open val referrerId: String? = null) : Parcelable {

    @Parcelize
    data class DeepLink(override val referrerId: String?) : PageLogReferrer("url_scheme", referrerId)

    @Parcelize
    data class AppLink(override val referrerId: String?) : PageLogReferrer("universal_link", referrerId)

    @Parcelize
    data class Swipe(override val referrerId: String?) : PageLogReferrer("swipe")

    @Parcelize
    data class Page(val referrerPage: String, override val referrerId: String?) : PageLogReferrer("page", referrerId)
}
