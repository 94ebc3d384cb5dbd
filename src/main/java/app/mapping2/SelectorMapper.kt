/*
 * Maps one input to one output and picks the conversion by the kind given at construction. Each
 * branch casts p1 to the type it expects, so an input of the wrong type fails with
 * ClassCastException. Most branches read, negate or compare fields. A few build reactive streams,
 * inflate a view binding, set up a dialog or player holder, or log an error, and the side-effect
 * branches return Unit.
 */
package app.mapping2

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import app.common.ViewHelper
import app.convert.readLong
import app.convert.toOptional
import app.dispatch5.ColorIdSupplier
import app.model7.AuthUser
import app.model7.GalnoTo
import app.model7.Notification
import app.model7.PersonalInfo
import app.model7.Profile2
import app.model7.SearchHome
import app.resource.ResourceProvider
import app.style.ButtonStyle
import app.ui.binding.BaseItemBinding3
import co.dalleno.common.ui.widget.player.VideoPlayerView
import dialog.ConfirmDialogBuilder
import image.filter.Smooth
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import kN.a_2
import notification.settings.NotificationSettingsModel
import live.grip.data.streamer.model.entity.GripLiveStreamingEntity
import show.grip.data.api.responses.ContentKeyWithCoverResponse
import show.grip.data.firestore.entity.MetaBulkFirestoreEntity
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Location
import show.grip.domain.model.RouletteResult
import show.grip.presentation.filtercontrol.FilterWithIntensity
import sz.F_2
import Vy.q_2
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * kind is a val, so one instance applies the same branch to every input it receives.
 */
class SelectorMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Only a string with at least one character gives true.
            0 -> return (p1 as String).isNotEmpty()
            1 -> {
                val optional = p1 as Optional<Location>
                // An absent location maps to an empty string rather than null, so the result is
                // always a String.
                return if (optional.isPresent) optional.get().shortAddress else ""
            }
            2 -> return (p1 as NotificationSettingsModel).isAllNotificationEnabled
            3 -> {
                val pair = p1 as Pair<List<Any?>, List<Any?>>
                return F_2.a0(pair.first, pair.second)
            }
            4 -> return (p1 as Profile2).userName
            5 -> {
                val parent = p1 as ViewGroup
                val inflater = ViewHelper.inflaterFrom(parent, "it", "from(...)", "inflater")
                // Passing false means the binding uses parent for layout params but is not added
                // to it, so the caller must attach the view.
                return BaseItemBinding3.inflate(inflater, parent, false)
            }
            6 -> {
                val bulk = p1 as MetaBulkFirestoreEntity
                // A null lc returns q_2.b instead of wrapping the value in a Flowable.
                return if (bulk.lc != null) {
                    Flowable.E(bulk.lc)
                } else {
                    q_2.b
                }
            }
            7 -> {
                val optional2 = p1 as Optional<Notification>
                if (optional2.isPresent) {
                    val notification = optional2.get()
                    // For example, createdTime 1000, duration 5000 and now 3000 give elapsed 2000
                    // and remaining 3000, so true is emitted now and false 3000 ms later.
                    val elapsed = System.currentTimeMillis() - notification.createdTime
                    val remaining = notification.duration - elapsed

                    return if (remaining > 0) {
                        // merge subscribes to both sources at once, so true arrives immediately
                        // and the delayed false follows it.
                        Observable.merge(
                            Observable.just(true),
                            Observable.just(false).delay(remaining, TimeUnit.MILLISECONDS)
                        )
                    } else {
                        // An expired notification, or an absent one below, emits only false.
                        Observable.just(false)
                    }
                }
                return Observable.just(false)
            }
            8 -> {
                val confirmDialogBuilder =
                    p1 as ConfirmDialogBuilder
                // Configures the builder in place and returns Unit, so the effect is only on the
                // passed builder.
                confirmDialogBuilder.title(ButtonStyle(0))
                confirmDialogBuilder.message(ResourceProvider(2))
                confirmDialogBuilder.positiveButton(ColorIdSupplier(0), true)
                return kotlin.Unit
            }
            9 -> {
                // The result depends on enum declaration order: ordinal 2 gives Optional(true), 1
                // or 3 gives Optional(false), and any other ordinal gives empty. Reordering the
                // constants changes the result.
                return when ((p1 as VideoPlayerView.PlayerState).ordinal) {
                    2 -> Optional.of(true)
                    1, 3 -> Optional.of(
                        false
                    )
                    else -> Optional.empty()
                }
            }
            10 -> {
                return (p1 as SearchHome).bannerList.isNotEmpty()
            }
            11 -> {
                return (p1 as VideoPlayerView.PlayerProgress).position
            }
            12 -> {
                // Copies the three response fields into the domain model.
                return ContentKeyWithCover(
                    (p1 as ContentKeyWithCoverResponse).contentId,
                    (p1 as ContentKeyWithCoverResponse).contentType,
                    (p1 as ContentKeyWithCoverResponse).coverUrl
                )
            }
            13 -> {
                // Mutates the holder: playWhenReady comes from the second element, and the repeat
                // mode is 1 when the third is true and 0 otherwise.
                val triple = p1 as Triple<VideoPlayerView.PlayerHolder, Boolean, Boolean>
                val holder = triple.first
                holder.playWhenReady = triple.second
                holder.player.setRepeatMode(if (triple.third) 1 else 0)
                return kotlin.Unit
            }
            14 -> {
                // Reads the same field as kind 11 but narrows it with toInt.
                return ((p1 as VideoPlayerView.PlayerProgress).position).toInt()
            }
            15 -> {
                // Returns true when the email is not verified.
                return !(p1 as PersonalInfo).emailVerified
            }
            16 -> {
                return !(p1 as Boolean)
            }
            17 -> {
                // Only the second element is read, and the first is ignored.
                return !(p1 as Pair<*, Boolean>).second
            }
            18 -> {
                // Ignores the input.
                return kotlin.Unit
            }
            19 -> {
                val result =
                    p1 as RouletteResult
                return result.isWin
            }
            20 -> {
                return (p1 as AuthUser).userName
            }
            21 -> {
                return (p1 as GripLiveStreamingEntity).region.toOptional()
            }
            22 -> {
                // An absent optional yields null, so callers must accept a null Drawable.
                return (p1 as Optional<Drawable?>).orElse(null)
            }
            23 -> {
                // Logs the throwable under the "AlmeLiaView" tag and returns Unit, so the error
                // goes no further.
                val logger = a_2.a
                logger.k("AlmeLiaView")
                logger.c(p1 as Throwable)
                return kotlin.Unit
            }
            24 -> {
                // The nullable cast lets a null input reach readLong.
                return (p1 as Long?).readLong()
            }
            25 -> {
                return (p1 as GalnoTo).liveId
            }
            26 -> {
                val colorPair = p1 as Pair<Pair<String, *>, String>
                // For example, (("a", x), "a") gives true, because only the inner first element is
                // compared with the outer second.
                return colorPair.first.first == colorPair.second
            }
            27 -> {
                // Only the filter is passed on, and the intensity is not used.
                return Smooth((p1 as FilterWithIntensity).filter)
            }
            else -> {
                // Every kind not listed above, including negative values, treats p1 as a GalnoTo
                // and returns its title.
                return (p1 as GalnoTo).title
            }
        }
    }
}
