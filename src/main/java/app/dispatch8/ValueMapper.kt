/*
 * Maps one input to one output, with the conversion chosen by the integer kind. Each branch casts
 * the input to the type it expects and returns a flag, a field, an inflated view binding, a
 * transformed list or a stream. The kind is fixed at construction, so an instance always runs the
 * same branch and keeps no other state. An input of the wrong type throws at the branch's cast,
 * and any kind not listed falls to the last branch, which consumes a one-time event.
 */
package app.dispatch8

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.flip.UpdateCameraFacingArgs
import app.model7.AuthUser
import app.model7.Live
import app.model7.PersonalInfo
import app.model7.Profile2
import app.ui.binding.ClosableHeaderBinding
import app.ui.binding.InfoTextBinding
import collectionutils.CollectionOps
import core.Pair2
import core.UnmatchedBranchException
import events.OneTimeEvent
import firestore.ListChangeEvent
import formatting.ValueFormatter
import kotlin.jvm.functions.Function1 as UnaryFunction
import live.grip.data.launch.model.response.GripLiveLaunchResponse
import live.grip.data.product.model.entity.GripLiveProductEntity
import messages.MessageOrder
import notification.settings.GripLiveNotificationSettingsModel
import selection.SelectionEvent
import selection.SelectionEventBase
import show.grip.data.firestore.entity.BoosterFirestoreEntity
import show.grip.data.firestore.entity.GameStateFirestoreEntity
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.data.firestore.entity.MetaBulkFirestoreEntity
import show.grip.domain.model.Roulette
import camera.CameraFacing
import streamer.LiveStreamerErrorState
import streamimpl.EmptyDataStream
import streams.DataStream
import support.OptionalChecks
import java.util.Optional
import java.util.concurrent.TimeUnit

class ValueMapper(val kind: Int) : UnaryFunction<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        // True only for RESUMED; STARTED or CREATED give false.
        0 -> (p as Lifecycle.State).let { state ->
            return@let state == Lifecycle.State.RESUMED
        }
        1 -> (p as GripLiveNotificationSettingsModel).let { settings ->
            return@let settings.isMarketingEnabled
        }
        2 -> (p as ViewGroup).let { parent ->
            val inflater = LayoutInflater.from(parent.context)
            // With attachToParent false, the parent supplies only the context and layout params,
            // and the returned binding's root is not yet added to it.
            InfoTextBinding.inflate(inflater, parent, false)
        }
        // Sorts the messages with MessageOrder, keeps only those carrying a game, and converts
        // each game to a GameStateFirestoreEntity. An empty list gives an empty list.
        3 -> (p as List<MessageFirestoreEntity>).let { messageEntities ->
            (CollectionOps.sorted(MessageOrder<MessageFirestoreEntity>(), messageEntities) as Iterable<MessageFirestoreEntity>)
                .mapNotNull { entity -> entity.game?.let { GameStateFirestoreEntity.fromFirestore(it) } }
        }
        4 -> (p as ListChangeEvent).let { change ->
            return@let change.document.convertTo(BoosterFirestoreEntity::class.java) as BoosterFirestoreEntity
        }
        5 -> (p as GripLiveLaunchResponse).let { response ->
            response.authorizeCode
        }
        6 -> (p as LiveStreamerErrorState).let { state ->
            state is LiveStreamerErrorState.ConnectFailed
        }
        7 -> (p as Pair2<*, *>).let { pair ->
            pair.second as String?
        }
        8 -> (p as ViewGroup).let { parent ->
            val inflater = LayoutInflater.from(parent.context)
            ClosableHeaderBinding.inflate(inflater, parent, false)
        }
        9 -> (p as Optional<*>).let { optional ->
            optional.orElse(null) as List<*>?
        }
        10 -> (p as Live).let { live ->
            live.label
        }
        11 -> (p as Live).let { live ->
            !(live.location?.shortAddress).isNullOrEmpty()
        }
        12 -> (p as Optional<*>).let { optional ->
            OptionalChecks.check(optional, "it")
        }
        13 -> (p as Roulette).let { roulette ->
            if (roulette.remainDuration == 0L) roulette.baseDuration else roulette.remainDuration
        }
        14 -> (p as SelectionEvent).let { event ->
            val base: SelectionEventBase = event
            base.payload
        }
        15 -> (p as Long).let { value ->
            ValueFormatter.format(value, false)
        }
        16 -> (p as List<*>).let { items ->
            items.size
        }
        17 -> (p as Profile2).let { profile ->
            profile.userName
        }
        18 -> (p as DataStream<*>).let { stream ->
            stream.withCount(10L).withDuration(5000L, TimeUnit.MILLISECONDS)
        }
        19 -> (p as PersonalInfo).let { info ->
            info.content
        }
        20 -> (p as AuthUser).let { authUser ->
            authUser.account.isLoggedIn()
        }
        21 -> (p as List<GripLiveProductEntity>).let { productEntities ->
            productEntities.map { it.toModel() }
        }
        22 -> (p as MetaBulkFirestoreEntity).let { entity ->
            if (entity.lc != null) DataStream.of(entity.lc) else EmptyDataStream.INSTANCE
        }
        23 -> (p as Char).let { c ->
            c in '0'..'9' || c == ','
        }
        24 -> (p as Boolean).let { value ->
            value
        }
        25 -> (p as Boolean).let { value ->
            return@let !value
        }
        26 -> (p as List<*>).let { items ->
            !items.isEmpty()
        }
        27 -> (p as Long).let { value ->
            value >= 4500L
        }
        28 -> (p as Pair2<*, *>).let { pair ->
            val cameraFacing = pair.first as CameraFacing
            val withEffect = pair.second as Boolean?
            // Resolved by the facing's declaration order
            val changeTo = when (cameraFacing.ordinal) {
                0 -> CameraFacing.FRONT
                1 -> CameraFacing.BACK
                else -> throw UnmatchedBranchException(0)
            }
            // withEffect must be present; a null second element throws NullPointerException.
            UpdateCameraFacingArgs(changeTo, withEffect!!)
        }
        else -> (p as OneTimeEvent).let { event ->
            // The content is handed out only once; an already handled event fails here
            var content: Any? = null
            if (!event.hasBeenHandled) {
                // The flag is set on the event object itself, so every other holder of the same
                // event also sees it as handled.
                event.hasBeenHandled = true
                content = event.content
            }
            // Throws IllegalArgumentException when the event was already handled or its content is
            // null, and ClassCastException when the content is not a Uri.
            requireNotNull(content) as Uri
        }
    }
}
