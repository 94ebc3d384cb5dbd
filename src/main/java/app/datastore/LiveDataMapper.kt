/*
 * A Function1 that bundles many small, unrelated mappings chosen by kind. They cover field
 * extraction, boolean tests on lists, optionals and ranges, view-binding inflation, and logging of
 * Firestore errors. Each branch casts the input to the type it expects, so pairing a kind with the
 * wrong input throws ClassCastException.
 */
package app.datastore

import android.view.LayoutInflater
import android.view.ViewGroup
import app.mapping.DelegatingMapAdapter
import app.ui.binding.ContentBinding3
import app.ui.binding.ItemActionBinding
import app.dispatch2.ConsumerAdapter
import app.main.navigation.LambdaAdapter
import app.ui.callbacks.ListItemMapper
import app.model7.ContentQnAEntry
import app.model7.CoreLiveEntry
import app.model.ProductInfo
import app.model7.Profile2
import app.model7.UserNameModifiable
import app.navigation5.NavDestination
import app.optional.toNullable
import app.optional.toObservable
import app.dispatch8.ValueMapper
import co.dalleno.common.ui.widget.player.VideoPlayerView
import java.util.Optional
import java.util.concurrent.TimeUnit
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.firestore.entity.LiveStateFirestoreEntity
import show.grip.domain.model.ContentType
import show.grip.domain.model.Reservation

class LiveDataMapper(
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val o: Pair<*, List<*>> = p1 as Pair<*, List<*>>
                // Drops the pair's first element and passes only the list on.
                return o.second
            }
            1 -> {
                val it: ContentQnAEntry = p1 as ContentQnAEntry
                return it.detail.value
            }
            2 -> {
                return (p1 as UserNameModifiable).remainDays
            }
            3 -> {
                // Only strictly negative values give true; for example, 0L gives false.
                return (p1 as Long) < 0
            }
            4 -> {
                return (p1 as Profile2).userName
            }
            5 -> {
                val it: ViewGroup = p1 as ViewGroup
                val inflater = LayoutInflater.from(it.context)
                val binding = ContentBinding3.inflate(inflater, it, false)
                // Edits the footer's existing layout params in place after inflation, making it
                // full width with wrapped height; the binding is not attached to the parent.
                binding.footerLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.footerLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                return binding
            }
            6 -> {
                val changes = (p1 as Ju.v_2).h()
                val filtered = Vy.s_2(jz.b_2.b(changes), ConsumerAdapter(10, ListItemMapper(3)))
                return Vy.P_2(filtered, DelegatingMapAdapter(13, ValueMapper(4)))
            }
            7 -> {
                val throwable = p1 as Throwable
                // Wraps the error so the log entry carries a fixed message while keeping the
                // original cause.
                val log = RuntimeException("sysInfo error", throwable)
                val tree = kN.a_2.a
                tree.k("LiveFirestoreDataSource")
                tree.c(log)
                return Unit
            }
            8 -> {
                val throwable = p1 as Throwable
                // Filled only when the throwable is a com.google.firebase.firestore.c_2; otherwise
                // the message ends in "null".
                val code = (throwable as? com.google.firebase.firestore.c_2)?.a
                val log = RuntimeException("liveUserBadges error : $code", throwable)
                val tree = kN.a_2.a
                tree.k("LiveFirestoreDataSource")
                tree.c(log)
                return Unit
            }
            9 -> {
                val throwable = p1 as Throwable
                val code = (throwable as? com.google.firebase.firestore.c_2)?.a
                val log = RuntimeException("booster error : $code", throwable)
                val tree = kN.a_2.a
                tree.k("LiveFirestoreDataSource")
                tree.c(log)
                return Unit
            }
            10 -> {
                // Gives an empty string when the Optional is empty or the product has no name.
                return (p1 as Optional<ProductInfo>).toNullable()?.name.orEmpty()
            }
            11 -> {
                // Returns the inclusive end; for example, 1..5 gives 5.
                return (p1 as IntRange).last
            }
            12 -> {
                val it: ViewGroup = p1 as ViewGroup
                val inflater = LayoutInflater.from(it.context)
                return ItemActionBinding.inflate(inflater, it, false)
            }
            13 -> {
                // True only when a product is present, has a type, and that type is group buying;
                // any missing link gives false.
                return (p1 as Optional<ProductInfo>).toNullable()?.type?.isGroupBuying == true
            }
            14 -> {
                // Ignores the input and only signals completion.
                return Unit
            }
            15 -> {
                // An empty Optional gives "".
                return "${(p1 as Optional<String>).orElse("")}"
            }
            16 -> {
                // Behaves the same as kind 18.
                return (p1 as List<*>).isNotEmpty()
            }
            17 -> {
                return (p1 as MoreListEntity).more
            }
            18 -> {
                return (p1 as List<*>).isNotEmpty()
            }
            19 -> {
                return (p1 as io.reactivex.rxjava3.core.Flowable<*>)
                    .a0(10L)
                    .q(5000L, TimeUnit.MILLISECONDS)
            }
            20 -> {
                // The cast binds before !is, so this is true for every destination except
                // ExternalBrowser.
                return p1 as NavDestination !is NavDestination.ExternalBrowser
            }
            21 -> {
                return (p1 as Ju.g_2).c(LiveStateFirestoreEntity::class.java)
            }
            22 -> {
                val it: CoreLiveEntry = p1 as CoreLiveEntry
                // Video clips play in AUTO; every other content type uses ZOOM.
                return if (it.contentType == ContentType.VIDEO_CLIP) {
                    VideoPlayerView.PlayerState.AUTO
                } else {
                    VideoPlayerView.PlayerState.ZOOM
                }
            }
            23 -> {
                // Always true, whatever the input.
                return true
            }
            24 -> {
                // For example, true gives 0.4f and false gives 0.2f.
                return if (p1 as Boolean) 0.4f else 0.2f
            }
            25 -> {
                return Unit
            }
            26 -> {
                val observable = (p1 as Optional<*>).toObservable()
                return Vy.P_2(observable, LambdaAdapter(19, ListItemMapper(28)))
            }
            else -> {
                // Kinds above 26 and negative kinds all land here and expect a Reservation.
                return (p1 as Reservation).title
            }
        }
    }
}
