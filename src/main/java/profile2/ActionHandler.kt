/*
 * Dispatches a single-argument callback to one of several unrelated actions, picked by the integer
 * id fixed at construction. Each branch casts the receiver and the argument to the types it
 * expects without checking them. Callers must therefore pair each id with matching receiver and
 * argument types, or the cast throws ClassCastException when the callback is invoked. Most
 * branches run a side effect and return Unit. Ids 3 and 4 return a computed value instead.
 */
package profile2

import analytics.LogType.Reservation.ReservationAlarmLogType
import android.text.SpannableStringBuilder
import androidx.navigation.fragment.findNavController
import app.profile.actions.ProfileActions
import griplog.GripLog
import timber.log.Timber
import nav.NavControllerHolder
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.contents.ContentsNavDestFragment
import show.grip.presentation.gameresult.drawone.DrawOneResultFragment
import show.grip.presentation.grouppurchase.GroupPurchaseResultDialogFragment
import show.grip.presentation.shared.NavOwnDialogFragment
import app.live.adapter.StreamerRepository
import util.appendColoredText
import app.common2.dismissSafely
import versioning.AppVersion

/**
 * Shared single-argument callback; [id] selects which action runs against [receiver].
 */
internal class ActionHandler(private val receiver: Any, private val id: Int) : (Any) -> Any {
    /**
     * Any id outside 0 to 8 falls to the else branch, which treats the receiver as a reservation
     * alarm log type and the value as a log builder.
     */
    override fun invoke(value: Any): Any = when (id) {
        0 -> {
            (receiver as ProfileActions).mainActions.onError(value as Throwable)
            Unit
        }
        1 -> {
            Timber.tag("ImageCropper")
            Timber.d("doOnError")
            Unit
        }
        2 -> {
            (receiver as NoticeListViewModel)._navigateToUserPage.setData(
                (value as UserEntry).userId,
                UserPageTabType.HOME,
            )
            Unit
        }
        3 -> {
            // Builds colored text from the value string, followed by a string resource. The
            // branch's result is the builder itself, because append returns it.
            val builder = SpannableStringBuilder()
            val fragment = receiver as DrawOneResultFragment
            appendColoredText(builder, fragment.requireContext(), 2131099688, value as String)
            builder.append(fragment.requireContext().getString(2132018037))
        }
        4 -> {
            val showLessThan = (value as MessageFirestoreEntity).showLessThan
            // True when no upper version bound is set, or when the version reported by showVersion
            // sorts strictly below showLessThan. Equal versions yield false.
            showLessThan == null ||
                AppVersion((receiver as StreamerRepository).showVersion.invoke())
                    .compareTo(AppVersion(showLessThan)) < 0
        }
        5 -> {
            (receiver as NavOwnDialogFragment).dismissSafely()
            Unit
        }
        6 -> {
            (receiver as ContentsNavDestFragment).findNavController().navigateUp()
            Unit
        }
        7 -> {
            (receiver as NavControllerHolder).navController().navigateUp()
            Unit
        }
        8 -> {
            val fragment = receiver as GroupPurchaseResultDialogFragment
            // Dismisses only when the fragment reports it was canceled; otherwise the dialog stays
            // open.
            if (fragment.isCanceled) {
                fragment.dismiss()
            }
            Unit
        }
        else -> {
            val builder = value as GripLog.Builder
            val logType = receiver as ReservationAlarmLogType
            builder.showReserveId = logType.reservationId
            builder.alarmStatus = logType.isAlarmOn
            Unit
        }
    }
}
