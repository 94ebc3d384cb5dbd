/*
 * Turns a reservation link into a QuickPlay destination. The reservation id is read and checked,
 * the reservation use case supplies the content key, and that key plus the link's share data
 * builds the destination.
 */
package di

import android.net.Uri
import co.dalleno.common.grip.logger.model.PageLogReferrer
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import app.usecase.ReservationDetailUseCase
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ShareData

/** The reserved live player link: the content of the live reservation `reservationId` names, played at once. */
class ContentKeyHolder(
    val getContentKey: ReservationDetailUseCase
) {
    fun parse(uri: Uri): Single<NavDestination> {
        // A missing or blank id yields InvalidParameter at once, and the use case is never called.
        val reservationId = BaseQueryParam.ReservationIdParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.ReservationIdParam.key))
        // No comment seq is passed, and the share type is always LIVE_RESERVATION.
        return getContentKey(reservationId).map { contentKey ->
            NavDestination.QuickPlay(
                contentKey as ContentKeyWithCover,
                PageLogReferrer.DeepLink(uri.toString()),
                null,
                sharedFrom = BaseQueryParam.SharedFromParam.getIntValue(uri),
                referrerUniqueId = BaseQueryParam.ReferrerUniqueIdParam.resolve(uri),
                shareType = ShareData.ShareType.LIVE_RESERVATION,
            )
        }
    }
}
