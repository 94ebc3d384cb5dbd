/*
 * Turns one argument into one result, with the branch chosen by the integer kind fixed at
 * construction, so one class can serve as many unrelated one-argument callbacks. Each call casts
 * the argument to the type its branch expects and returns the converted value, or Unit for
 * branches that only act. No state beyond kind is kept, so calls may repeat in any order.
 */
package app.dispatch9

import activation.ActivationState
import adapter.FunctionWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import binding.ImageTextBinding
import app.ui.binding.TitleTextBinding
import collections.ListUtils
import app.dispatch5.ColorIdSupplier
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.dordavel.channel.plugin.android.util.Utils
import app.convert.getOrNull
import app.convert.toOptional
import dialog.ConfirmDialogBuilder
import functions.MapperDispatcher
import java.util.Optional
import java.util.concurrent.TimeUnit
import timber.log.Timber as Logger
import app.model7.ActivatedProduct
import app.model7.GalnoTo
import model.Profile
import navigation.NavigationTarget
import app.live.product.DrawableResourceProvider
import reactive.EventStream
import reactive.ReactiveValue
import show.grip.data.cache.entity.MoreListCacheEntity
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.firestore.entity.LiveSysInfoFirestoreEntity
import show.grip.data.firestore.entity.MessageBulkFirestoreEntity
import show.grip.domain.model.Game
import show.grip.domain.model.RouletteResult
import show.grip.domain.model.ranking.GripperRanking
import util.BooleanUtils

/** Single-argument callbacks, selected by [kind]. */
class FunctionDispatcher(val kind: Int) : (Any?) -> Any? {
    /**
     * Every branch casts p, so an argument of another type throws ClassCastException. Any kind
     * outside 0 to 28 falls to the final branch, which treats p as a QuerySnapshot, keeps only
     * ADDED changes and flattens their messages.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> (p as GripperRanking).lastUpdatedTime
        1 -> (p as Optional<MoreListCacheEntity>)
            .getOrNull()?.cursor.toOptional()
        // A null cover URL becomes an empty string; kinds 11, 19 and 28 handle null the same way.
        2 -> (p as GalnoTo).coverUrl ?: ""
        3 -> !(p as Boolean)
        4 -> p as Boolean
        // For a 42-character text this gives "42/100".
        5 -> "${(p as CharSequence).length}/100"
        6 -> {
            val inflater = LayoutInflater.from((p as ViewGroup).context)
            // Passing false inflates with the parent's layout parameters without adding the view
            // to it.
            DataBindingUtil.inflate<TitleTextBinding>(inflater, 2131558526, p, false)
        }
        7 -> (p as EventStream<*>).debounce(2000L, TimeUnit.MILLISECONDS)
        8 -> (p as EventStream<*>).debounce(2000L, TimeUnit.MILLISECONDS)
        9 -> (p as DocumentSnapshot).toObject(LiveSysInfoFirestoreEntity::class.java)
        10 -> (p as Optional<*>).flatMap(FunctionWrapper(0, MapperDispatcher(7)))
        11 -> (p as Optional<ActivatedProduct>).getOrNull()?.price ?: ""
        12 -> {
            val inflater = LayoutInflater.from((p as ViewGroup).context)
            DataBindingUtil.inflate<ImageTextBinding>(inflater, 2131558776, p, false)
        }
        // Casts before subtracting, then clamps: 0.75 gives 0.5, 0.25 gives 1.5 clamped to 1, and
        // 1 or more gives 0.
        13 -> ((1 - p as Float) * 2).coerceIn(0f, 1f)
        14 -> BooleanUtils.of(
            (p as Optional<ActivatedProduct>).getOrNull()?.type?.isStoreFirstPurchase(),
        )
        15 -> ListUtils.fromList(p as List<*>)
        16 -> {
            val builder = p as ConfirmDialogBuilder
            builder.drawable(DrawableResourceProvider(3))
            builder.color(ColorIdSupplier(0), true)
            Unit
        }
        // Truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
        17 -> (p as Double).toLong()
        18 -> {
            val state = p as ActivationState.Value
            // Only ACTIVATE and SEMI_ACTIVATE give true; every other state gives false.
            state == ActivationState.Value.ACTIVATE || state == ActivationState.Value.SEMI_ACTIVATE
        }
        19 -> (p as Profile).profileUrl ?: ""
        20 -> (p as MoreListEntity).cursor
        21 -> {
            // The tag applies only to the next log call, so it must be set before the error is
            // logged.
            Logger.tag("NotificationRepository")
            Logger.e(RuntimeException("Fail to update token", p as Throwable?))
            Unit
        }
        // RESUMED is the highest lifecycle state, so this is true only while resumed.
        22 -> (p as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
        23 -> ReactiveValue.just(p as NavigationTarget)
        24 -> Utils.getHtmlFormattedText(p as String?)
        25 -> {
            val game = p as Game
            game is Game.Draw || game is Game.HandsUp
        }
        26 -> {
            p as Boolean
            Unit
        }
        27 -> {
            p as View
            Unit
        }
        28 -> (p as RouletteResult).requirements ?: ""
        else -> (p as QuerySnapshot).documentChanges
            .filter { it.type == DocumentChange.Type.ADDED }
            .map { it.document.toObject(MessageBulkFirestoreEntity::class.java) }
            .flatMap { it.messages }
    }
}
