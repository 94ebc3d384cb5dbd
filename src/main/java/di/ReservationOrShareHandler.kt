/*
 * The three untyped fields are cast differently for each kind. For kind 0, first is the value
 * list, second the key list and third the Uri; otherwise first is the view model and second and
 * third are the alert strings.
 */
package di

import android.app.Application
import android.net.Uri
import co.dalleno.common.grip.logger.model.PageLogReferrer
import app.deeplink.BaseQueryParam
import app.events.CallbackSink
import app.main.navigation.UserActionViewModel
import app.navigation5.NavDestination
import app.navigation.route.ContentKey2
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ReservationPushSubscriptionResult
import show.grip.domain.model.ShareData

/**
 * Kind 0 maps a content key to a quick play destination using the deep link's keys, values and uri;
 * any other kind handles a reservation push subscription result for the view model.
 */
class ReservationOrShareHandler(
    val first: Any?,
    val second: Any?,
    val third: Comparable<*>,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val contentKey = value as ContentKeyWithCover
                val keys = second as List<*>
                val values = first as List<*>
                // Keys and values are parallel lists: for keys [a, CommentSeqKey] and values ["x",
                // "17"] the index is 1 and commentSeq is 17. An absent key gives -1, getOrNull
                // yields null, and no comment seq is set.
                val commentIndex = keys.indexOf(ContentKey2.CommentKey2.CommentSeqKey.instance)
                val commentSeq = (values.getOrNull(commentIndex) as String?)?.toLongOrNull()
                val data = third as Uri
                return NavDestination.QuickPlay(
                    contentKey = contentKey,
                    referrer = PageLogReferrer.DeepLink(data.toString()),
                    commentSeq = commentSeq,
                    sharedFrom = BaseQueryParam.SharedFromParam.getIntValue(data),
                    referrerUniqueId = BaseQueryParam.ReferrerUniqueIdParam.resolve(data),
                    shareType = ShareData.ShareType.CONTENT
                )
            }
            else -> {
                val showAlert = (value as ReservationPushSubscriptionResult).showAlert
                val viewModel = first as UserActionViewModel
                if (showAlert) {
                    // An alert posts the pair of the second and third strings to the view model's
                    // alert event; otherwise a middle toast shows a string resource.
                    viewModel.reservationAlertEvent.postValue(Pair(second as String, third as String))
                } else {
                    val sink: CallbackSink = viewModel.commonBrabeLia
                    val message = viewModel.getApplication<Application>().getString(2132018941)
                    sink.showMiddleToast(message)
                }
                // Unit is returned because invoke must return a non-null Any.
                return Unit
            }
        }
    }
}
