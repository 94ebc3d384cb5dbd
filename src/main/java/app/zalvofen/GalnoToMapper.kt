/*
 * Maps one untyped argument to a result picked by the constructor's id. The branches cover
 * unrelated conversions: reading titles and names, turning Firestore snapshots into entities or
 * message lists, choosing camera facing or a navigation target, inflating view bindings, and
 * computing boolean gates, some wrapped in Flowables. Each branch casts arg to the type it
 * expects, so a value of another type throws ClassCastException. Any id not listed falls through
 * to reading a RouletteResult's background image URL.
 */
package app.zalvofen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import camera.CameraFacing
import app.databinding.MergeItemBinding
import app.databinding.RowItemBinding
import app.main.navigation.LoadMoreType
import app.model7.ActivatedProduct
import app.model7.Live
import app.model7.GalnoTo
import app.model7.LiveInfo
import app.model7.LiveState
import app.navigation5.NavDestination
import app.streaming.warning.WarningState
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import grip.domain.sns.model.GripSnsType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.toFlowable
import java.util.Optional
import show.grip.data.api.apis.GetQuestionForInitialQuizResponse
import show.grip.data.firestore.entity.LiveInfoFirestoreEntity
import show.grip.data.firestore.entity.MessageBulkFirestoreEntity
import show.grip.data.firestore.entity.MetaBulkFirestoreEntity
import show.grip.domain.model.RouletteResult
import show.grip.presentation.galnoto.GalnoToPhase
import timber.log.Timber

/** Single-argument lambda bodies merged into one class; [id] selects the body. */
class GalnoToMapper(private val id: Int) : Function1<Any?, Any?> {

    /**
     * Results are returned as Any?, so callers must cast them back to the type of the branch their
     * id selects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> (arg as GalnoTo).title

            1 -> (arg as LiveInfo).name ?: ""

            2 -> {
                arg as String
                LoadMoreType.INITIAL
            }

            // Emits true when count is positive and the box is unchecked, or when it is checked
            // and text is non-empty. For example, (2, false, null) gives true, (2, true, "") gives
            // false, and (0, false, "x") gives false. Text must be non-null when count > 0 and the
            // box is checked, because !! is applied to it.
            3 -> {
                val (count, isChecked, text) = arg as Triple<Int, Boolean, CharSequence?>
                if (count > 0 && !isChecked) {
                    Flowable.just(true)
                } else if (count > 0 && isChecked && text!!.length > 0) {
                    Flowable.just(true)
                } else {
                    Flowable.just(false)
                }
            }

            // The two-argument inflate takes the parent group directly, unlike case 14, which
            // passes false for attachToParent.
            4 -> {
                val group = arg as ViewGroup
                val inflater = LayoutInflater.from(group.context)
                MergeItemBinding.inflate(inflater, group)
            }

            // A null snapshot throws at !!. Firestore's toObject returns null when the document
            // does not exist.
            5 -> (arg as DocumentSnapshot?)!!.toObject(LiveInfoFirestoreEntity::class.java)

            // A null n list becomes an empty Flowable, so nothing is emitted downstream.
            6 -> {
                val entity = arg as MetaBulkFirestoreEntity
                entity.n?.toFlowable() ?: Flowable.empty<Any>()
            }

            // Only ADDED changes are kept, so modified and removed documents are ignored. The
            // messages of every added bulk entity are flattened into one list, in change order.
            7 -> {
                val messagesSnapshot = arg as QuerySnapshot
                messagesSnapshot.documentChanges
                    .filter { it.type == DocumentChange.Type.ADDED }
                    .map { it.document.toObject(MessageBulkFirestoreEntity::class.java) }
                    .flatMap { it.messages }
            }

            8 -> {
                // Timber.tag applies only to the next log call, so it must come right before
                // Timber.e.
                Timber.tag("LiveFirestoreDataSource")
                Timber.e(RuntimeException("timeDeal error", arg as Throwable?))
                Unit
            }

            // The cast still checks the type, but the value is dropped and Unit is returned; case
            // 23 does the same for a String.
            9 -> {
                arg as Int
                Unit
            }

            // Every warning state except GOOD counts as true.
            10 -> (arg as WarningState) != WarningState.GOOD

            11 -> if (arg as Boolean) CameraFacing.FRONT else CameraFacing.BACK

            12 -> (arg as GalnoToPhase) == GalnoToPhase.COUNT_DOWN

            13 -> if (arg as Boolean) "ico_review_smile_off.json" else "ico_review_smile_on.json"

            14 -> {
                val viewGroup = arg as ViewGroup
                val inflater = LayoutInflater.from(viewGroup.context)
                RowItemBinding.inflate(inflater, viewGroup, false)
            }

            15 -> !(arg as CharSequence).isBlank()

            // The order of checks matters. A finished live with a player Error gives true. An
            // Error otherwise emits nothing. IDLE gives true. Any state other than PLAYING or
            // PAUSE emits nothing. PLAYING or PAUSE gives false.
            16 -> {
                val (liveState, playerState, playerEvent) =
                    arg as Triple<LiveState, VideoPlayerView.PlayerState, VideoPlayerView.PlayerEvent>
                if (liveState.status.isFinished() && playerEvent is VideoPlayerView.PlayerEvent.Error) {
                    Flowable.just(true)
                } else if (playerEvent is VideoPlayerView.PlayerEvent.Error) {
                    Flowable.empty<Boolean>()
                } else if (playerState == VideoPlayerView.PlayerState.IDLE) {
                    Flowable.just(true)
                } else if (playerState != VideoPlayerView.PlayerState.PLAYING && playerState != VideoPlayerView.PlayerState.PAUSE) {
                    Flowable.empty<Boolean>()
                } else {
                    Flowable.just(false)
                }
            }

            // An empty Optional yields an empty string.
            17 -> {
                val optional = arg as Optional<ActivatedProduct>
                if (optional.isPresent) optional.get().name else ""
            }

            18 -> (arg as Live).title

            19 -> (arg as GetQuestionForInitialQuizResponse).result

            20 -> !(arg as Boolean)

            // RESUMED is the highest lifecycle state, so this is true only while resumed.
            21 -> (arg as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)

            22 -> {
                Timber.tag("Launch")
                // A null argument is logged as "null".
                Timber.d("isRemoteConfigFetched : ${arg as Boolean?}")
                Unit
            }

            23 -> {
                arg as String
                Unit
            }

            24 -> (arg as List<*>).contains(GripSnsType.FACEBOOK)

            25 -> (arg as String).length > 0

            26 -> !(arg as Boolean)

            // false leads to a login dialog built with a null argument.
            27 -> if (arg as Boolean) NavDestination.Proceed else NavDestination.LoginDialog(null)

            28 -> arg as Boolean

            else -> (arg as RouletteResult).imageUrlBg ?: ""
        }
    }
}
