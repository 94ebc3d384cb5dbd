/*
 * Casts its untyped input to the type that the constructor's kind expects, then applies one small
 * conversion. The conversion may pull out a field, test a condition, inflate a binding or reshape
 * an Rx stream. Kind is fixed per instance, so each instance acts as one typed function. A kind
 * with no branch of its own falls to the default, which turns a positive Int into its string and
 * anything else into "", so 5 becomes "5" and 0 becomes "". An input of the wrong type throws
 * ClassCastException.
 */
package app.raldanix

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat.fromHtml
import androidx.lifecycle.Lifecycle
import app.live.product.ProfileLiveProvider
import app.live.product.UnknownProfileProvider
import app.model7.AuthUser
import app.model7.GalnoTo
import app.model7.RenteNix
import app.model7.Notification
import app.model7.Profile
import app.ui.binding.ImageTextBinding
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import dialog.ConfirmDialogBuilder
import image.filter.Brightness
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable
import java.util.Optional
import java.util.concurrent.TimeUnit
import show.grip.R
import show.grip.data.api.responses.ContentKeyWithCoverAndUserResponse
import show.grip.domain.model.RouletteResult
import show.grip.presentation.filtercontrol.FilterWithIntensity
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import state.ResultState
import timber.log.Timber
import app.convert.toMaybe
import app.convert.toOptional
class LiveSwitchMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> (p0 as AuthUser).userId
        1 -> {
            // The first pair element is ignored; the result is true only when the lifecycle state
            // is RESUMED or later.
            val (_, state) = p0 as Pair<*, *>
            (state as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
        }
        2 -> (p0 as Profile).influencer
        3 -> {
            val group = p0 as ViewGroup
            val inflater = LayoutInflater.from(group.context)
            // Inflates with the group as parent for layout params but does not attach to it, so
            // the caller must add the view.
            ImageTextBinding.inflate(inflater, group, false)
        }
        // The returned stream errors if 2000 ms pass without an item.
        4 -> (p0 as Flowable<*>).timeout(2000L, TimeUnit.MILLISECONDS)
        // Emits only newly added documents, each turned into a Notification; modified and removed
        // changes are dropped.
        5 -> (p0 as QuerySnapshot).documentChanges.toObservable()
            .filter { it.type == DocumentChange.Type.ADDED }
            .map { it.document.toObject(Notification::class.java) }
        6 -> {
            val error = p0 as Throwable
            // Timber applies a tag to the next log call on this thread, so it must come before
            // e(). The code in the message is null unless the error is a
            // FirebaseFirestoreException.
            Timber.tag("LiveFirestoreDataSource")
            Timber.e(RuntimeException("totalLike error : ${(error as? FirebaseFirestoreException)?.code}", error))
            Unit
        }
        7 -> (p0 as GalnoTo).accUserCount
        8 -> {
            // True when the inner pair's first value equals the string.
            val (first, second) = p0 as Pair<Pair<*, *>, String>
            first.first == second
        }
        9 -> {
            val pair0 = p0 as Pair<Boolean, Boolean>
            // True only for the pair (true, false).
            pair0.first && !pair0.second
        }
        10 -> {
            val notification = p0 as Optional<Notification>
            if (notification.isPresent) {
                // An empty Optional still yields an Observable of one item, "", so both branches
                // emit exactly one value.
                Observable.just(fromHtml(notification.get().message, 0))
            } else {
                Observable.just("")
            }
        }
        11 -> {
            // Configures the builder in place; the branch returns Unit, not the builder.
            with(p0 as ConfirmDialogBuilder) {
                setLiveProfile(ProfileLiveProvider())
                setUnknownProfile(UnknownProfileProvider())
                setColorId({ R.color.edit_text_hint_color }, true)
            }
            Unit
        }
        12 -> (p0 as ResultState) is ResultState.ErrorState
        13 -> (p0 as Optional<*>).isPresent
        14 -> (p0 as List<*>).isNotEmpty()
        15 -> (p0 as RenteNix).highlights.isNotEmpty()
        16 -> (p0 as Optional<*>).isPresent
        17 -> Optional.of(p0 as ContentKeyWithCoverAndUserResponse)
            .flatMap { it.toOptional() }
            .map { it.toOptional() }
        18 -> !(p0 as Boolean)
        19 -> (p0 as Uri).toString()
        20 -> (p0 as EnrollBelteFenViewModel.Field) == EnrollBelteFenViewModel.Field.PRODUCT_NAME
        21 -> (p0 as VideoPlayerView.PlayerProgress).position.toInt()
        22 -> (p0 as Optional<*>).toMaybe()
        23 -> {
            // The error is only checked, not handled
            p0 as Throwable
            Unit
        }
        24 -> !(p0 as RouletteResult).win
        25 -> {
            // Optional(1500) gives true, while Optional(999) or an empty Optional gives false. A
            // present value that is not a Number throws ClassCastException.
            val optional = p0 as Optional<*>
            optional.isPresent && (optional.get() as Number).toLong() >= 1000L
        }
        26 -> {
            // Returns the string held in the inner pair; the outer pair's second value is ignored.
            val triple = p0 as Pair<Pair<*, String>, *>
            triple.first.second
        }
        27 -> (p0 as FilterWithIntensity).run {
            Brightness(intensity)
        }
        28 -> (p0 as CharSequence).isNotBlank()
        else -> (p0 as Int).takeIf { it > 0 }?.toString() ?: ""
    }
}
