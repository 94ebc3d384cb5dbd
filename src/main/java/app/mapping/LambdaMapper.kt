/*
 * Maps an integer kind to one of many small conversions over an untyped value. Each branch casts
 * value to the type it expects and returns a Boolean, String, Int, Uri, view binding, copied state
 * or Unit. If kind does not match the runtime type of value, the cast throws, so callers must pair
 * them correctly. The untyped Function1 shape lets an instance serve as the delegate of the
 * adapters in this package.
 */
package app.mapping

import io.reactivex.rxjava3.core.Flowable
import Vy.q_2
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.callbacks5.ReviewDetailStringIdProvider
import app.convert.getOrNull
import app.dispatch5.ColorIdSupplier
import app.routing2.StringResourceProvider
import app.shorts.model.ShortsPlayerState
import app.ui.binding.ReviewBaseBinding
import co.dalleno.common.ui.widget.player.VideoPlayerView
import app.dialog6.AlertDialogBuilder
import jz.b_2
import mappers.IntMapper
import java.util.Optional
import java.util.concurrent.TimeUnit
import app.model7.ActivatedProduct
import app.model7.CategoryProduct
import app.model7.CoreLiveEntry
import state.ResultState
import ui.rx.OptionalMapFunction
import show.grip.data.database.entities.CommentEntryListInfoEntity
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.firestore.entity.MetaBulkFirestoreEntity
import show.grip.domain.model.OpenSchemeWebCallbackData
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.WelriViaModel
import show.grip.presentation.galnoto.GalnoToItem

internal class LambdaMapper(
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Kinds 0 to 28 each have their own branch. Any other kind, including negatives, falls to else
     * and treats value as a CategoryProduct.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> (value as List<*>).isNotEmpty()
            1 -> (value as CharSequence).isEmpty()
            2 -> {
                val parent = value as ViewGroup
                // Passing false means the binding uses parent only for layout parameters and is
                // not attached to it, so attaching is left to the caller.
                val binding = ReviewBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding
            }

            3 -> {
                val playerState = value as ShortsPlayerState
                // copy leaves the original state untouched and flips only isPlayWhenReady. For
                // example, true becomes false and every other field is kept.
                playerState.copy(isPlayWhenReady = !playerState.isPlayWhenReady)
            }

            4 -> (value as Optional<*>).isPresent

            // Kinds 5 and 6 are identical: both call q on the Flowable with 2000 milliseconds.
            5 -> (value as Flowable<*>).q(2000L, TimeUnit.MILLISECONDS)
            6 -> (value as Flowable<*>).q(2000L, TimeUnit.MILLISECONDS)
            7 -> {
                val prdItem = (value as GalnoToItem)
                prdItem.isLast
            }

            8 -> (value as ReviewDetail).sellerComment.orEmpty()
            // An empty Optional and a null productId both yield an empty string, never null.
            9 -> ((value as Optional<*>).getOrNull() as ReviewDetail.Product?)?.productId.orEmpty()
            10 -> {
                // Only the cast is performed. A non-View value throws; anything else yields Unit.
                value as View
                Unit
            }
            11 -> (value as ResultState) == ResultState.FinishedState
            12 -> !(value as Boolean)
            // An empty Optional gives 0. A present one is mapped through OptionalMapFunction, and
            // the result must be an Int or the cast throws.
            13 -> (value as Optional<Any?>).map(OptionalMapFunction(1, IntMapper(9))).orElse(0) as Int
            14 -> {
                val loginDialogBuilder = (value as AlertDialogBuilder)
                // Message, title and cancelable are set on the builder passed in, and the branch
                // returns Unit, so the caller's builder is configured in place.
                loginDialogBuilder.setMessage(ReviewDetailStringIdProvider(1))
                loginDialogBuilder.setTitle(StringResourceProvider(1))
                loginDialogBuilder.setCancelable(ColorIdSupplier(0), false)
                Unit
            }

            15 -> (value as WelriViaModel).run {
                !hiddenProduct.markAsSeen && hiddenProduct.text.isNotEmpty()
            }

            16 -> ((value as Optional<*>).getOrNull() as ActivatedProduct?)?.name.orEmpty()
            17 -> (value as Long).toString()
            18 -> (value as MoreListEntity).more
            19 -> (value as CommentEntryListInfoEntity).commentCount
            // get() throws NoSuchElementException on an empty Optional, unlike kinds 9 and 16,
            // which fall back to an empty string.
            20 -> (value as Optional<*>).get() as CoreLiveEntry
            21 -> (value as CharSequence).isNotEmpty()
            // True only when the position is exactly 0. For example, 0L gives true and 1L gives
            // false.
            22 -> (value as VideoPlayerView.PlayerProgress).position == 0L
            // True if a comment user is present or guest mode is on. For example, (empty, true)
            // gives true and (empty, false) gives false.
            23 -> (value as Pair<Optional<*>, Boolean>).let { (commentUserOpt, isGuestMode) ->
                commentUserOpt.isPresent || isGuestMode
            }

            // When n is null, q_2.b is returned; otherwise n is passed to b_2.b.
            24 -> (value as MetaBulkFirestoreEntity).n?.let { b_2.b(it) } ?: q_2.b
            // Requires at least two items, so a one-item list gives false, unlike kind 0, which is
            // true for any non-empty list.
            25 -> (value as List<*>).size > 1
            26 -> Uri.parse((value as OpenSchemeWebCallbackData.Param).scheme)
            27 -> Uri.parse((value as OpenSchemeWebCallbackData.Param).scheme)
            // RESUMED is the highest lifecycle state, so this is true only while the lifecycle is
            // resumed.
            28 -> (value as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
            else -> (value as CategoryProduct).name
        }
    }
}
