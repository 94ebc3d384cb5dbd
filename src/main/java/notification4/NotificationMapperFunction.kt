/*
 * Holds many unrelated conversions in one function object and picks one by the index given at
 * construction. Each branch casts its untyped input to the type it expects. The caller must
 * therefore pair an index with a value of the matching type. Most branches assert non-null with
 * !!, so a null or mistyped input throws instead of yielding a default. Any index outside 0 to 28
 * falls through to the final branch.
 */
package notification4

import app.dialog6.AlertDialogBuilder
import app.model7.Live
import app.model7.Profile
import databinding.ItemAudienceBinding
import dialog.button.ButtonBlock
import dialog.message.MessageBlock
import dialog.title.TitleBlock
import live.viewmodel2.LiveViewModel
import notification.settings.NotificationSettingsModel
import castevent.SelectionEvent
import timber.log.Timber
import show.grip.R
import show.grip.data.api.apis.CheckInvitationCodeResponse
import show.grip.data.database.entities.MoreListEntity
import show.grip.domain.model.WebDestination
import show.grip.presentation.galnoto.GalnoToPhase
import show.grip.presentation.galnoto.GalnoToViewModel.GalnoToItem
import show.grip.presentation.shared.view.TimeDealTimerView
import state.ResultState
import v1.ProfileEditForm
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional
import java.util.concurrent.TimeUnit
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle

/**
 * mapIndex is fixed for the instance, so every invocation of one instance runs the same branch.
 */
class NotificationMapperFunction(val mapIndex: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when(mapIndex) {
            0 -> {
                val settings = value as NotificationSettingsModel?
                return settings!!.isFollowEnabled
            }
            1 -> {
                // Only the pair's first element is used, cast to Optional. The second element is
                // ignored.
                val userIdOpt = value as Pair<*, *>?
                return userIdOpt!!.first as Optional<*>
            }
            2 -> {
                // Yields true only when termsOfUse is false, the description has non-whitespace
                // text, and it differs from the profile's stored description. For example, a blank
                // description gives false before the comparison runs.
                val userAndDescription = value as Pair<*, *>?
                val user = userAndDescription!!.first as Profile?
                val description = userAndDescription.second as String?

                return !user!!.termsOfUse && description!!.isNotBlank() && (user.userProfileDescription != description)
            }
            3 -> {
                // endAt is compared with System.currentTimeMillis, so it is read as epoch
                // milliseconds. The result is true once the deal has ended.
                val i = value as TimeDealTimerView.Deal?
                return i!!.endAt < System.currentTimeMillis()
            }
            4 -> {
                // Configures the builder in place and returns Unit, so this branch is used only
                // for its side effect.
                val builder = value as AlertDialogBuilder?
                builder!!.setTitle(TitleBlock(2));
                builder!!.setMessage(MessageBlock(1));
                builder!!.setButton(ButtonBlock(0), true);
                return Unit
            }
            5 -> {
                // With ==, a null phase yields false instead of throwing.
                val phase = value as GalnoToPhase?
                return phase == GalnoToPhase.CONNECTED
            }
            6 -> {
                val result = value as GalnoToItem?
                return result!!.value()
            }
            7 -> {
                // Safe calls make a null pair or a null inner pair yield null. Otherwise the
                // result is the inner pair's second element.
                val resultText = value as Pair<Pair<*, *>, *>?
                return resultText?.first?.second as String?
            }
            8 -> {
                // Stays true while current is below total. For example, 3 of 5 gives true and 5 of
                // 5 gives false.
                val item = value as GalnoToItem?
                return item!!.current < item.total
            }
            9 -> {
                val parent = value as ViewGroup?
                val inflater = LayoutInflater.from(parent!!.context)
                // Passing false for attachToParent means the root is inflated with the parent's
                // layout params but not added to the parent.
                return ItemAudienceBinding.inflate(inflater, parent!!, false)
            }
            10 -> {
                val live = value as Live?
                return live!!.owner
            }
            11 -> {
                // Only ACTIVATE and SEMI_ACTIVATE give true. Null and every other state give
                // false.
                val state = value as LiveViewModel.ActivationState?
                return state == LiveViewModel.ActivationState.ACTIVATE || state == LiveViewModel.ActivationState.SEMI_ACTIVATE
            }
            12 -> {
                // A null message becomes an empty string.
                val resultState = value as ResultState?
                return resultState!!.message() ?: "";
            }
            13 -> {
                val live = value as Live?
                if (live!!.notice.isNullOrEmpty()) {
                    return R.string.live_cast_presenter_without_notice_status_desc;
                } else {
                    return R.string.live_cast_presenter_with_notice_status_desc;
                }
            }
            14 -> {
                // Optional.get throws NoSuchElementException when the Optional is empty.
                val optional = value as Optional<Boolean?>?
                return optional!!.get()
            }
            15 -> {
                // Checks only that the first element is non-null. The second element is not read.
                val result = value as Pair<*, *>?
                return result!!.first != null
            }
            16 -> {
                val list = value as List<*>?
                return !list!!.isEmpty()
            }
            17 -> {
                val event = value as SelectionEvent?
                return event!!.value
            }
            18 -> {
                // There is no !! here. A null rank becomes the text "null" through Kotlin's
                // nullable toString.
                val rank = value as Long?
                return rank.toString()
            }
            19 -> {
                val profile = value as Profile?
                return profile!!.userName
            }
            20 -> {
                val profileEditForm = value as ProfileEditForm?
                return Unit
            }
            21 -> {
                val entity = value as MoreListEntity?
                return entity!!.more
            }
            22 -> {
                val throwable = value as Throwable?
                Timber.tag("GameRepositoryImpl")
                Timber.e(throwable)
                return Unit
            }
            23 -> {
                val checkInvitationCode = value as CheckInvitationCodeResponse?
                return checkInvitationCode!!.result
            }
            24 -> {
                // Both the URL and the parameter map must be non-null, or !! throws.
                val urlAndParams = value as Pair<String?, Map<String, String>?>?
                val webDestination =
                    WebDestination(
                        urlAndParams!!.first!!,
                        urlAndParams.second!!
                    )
                return webDestination
            }
            25 -> {
                // Any character counts, so whitespace-only text gives true.
                val type = value as CharSequence?
                return type!!.length > 0
            }
            26 -> {
                // take(10) completes the stream after ten items. timeout then fails it if the
                // first item or any later item takes longer than 5000 ms to arrive.
                val timeoutFlowable = value as Flowable<*>?
                return timeoutFlowable!!
                    .take(10)
                    .timeout(5000, TimeUnit.MILLISECONDS)
            }
            27 -> {
                val state = value as Lifecycle.State?
                return state!!.isAtLeast(Lifecycle.State.RESUMED)
            }
            28 -> {
                val list = value as List<*>?
                return list!!.isNotEmpty()
            }
            else -> {
                // True only when both flags are false. A null flag throws.
                val pair = value as Pair<Boolean?, Boolean?>?
                return (!pair!!.first!!) && (!pair.second!!)
            }
        }
    }
}
