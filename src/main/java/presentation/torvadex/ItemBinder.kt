/*
 * Maps one untyped argument to a value, with the branch picked by the arity fixed at construction.
 * invoke casts the argument to the type that branch expects and returns something derived from it:
 * a field, a boolean test, an inflated view binding, an Observable, or a Calendar. The branches
 * share no state, and each call stands alone. A mismatched argument throws ClassCastException at
 * the cast, and any arity outside 0 to 28 falls through to the Reservation-to-Calendar branch.
 */
package presentation.torvadex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.convert.getOrNull
import app.convert.toObservable
import app.convert.toOptional
import selection.SelectionEvent
import app.main.navigation.LoadMoreType
import app.mapper.MapperFunction
import app.model7.ActivatedProduct
import app.model7.ContentQnAEntry
import app.model7.ContentTag
import app.model7.CoreLiveEntry
import app.model7.LikeIcon
import app.model7.TimeDeal
import app.model7.UserNameModifiable
import app.navigation5.NavDestination
import app.rentenix.viewmodel.RenteNixViewModel
import app.route.Route
import app.rx.adapter.ConsumerFunctionAdapter
import app.ui.binding.ListBaseBinding
import app.ui.binding.UserCardBinding
import app.util.orFalse
import co.dalleno.common.ui.widget.player.VideoPlayerView
import io.reactivex.Observable
import show.grip.data.database.views.GalnoToView
import show.grip.data.firestore.entity.LiveSysInfoFirestoreEntity
import show.grip.data.prefs.entities.AuthSessionPrefEntity
import show.grip.domain.model.GroupPurchase
import show.grip.domain.model.LiveType
import show.grip.domain.model.NoticeFilter
import show.grip.domain.model.Reservation
import show.grip.presentation.galnoto.GalnoToViewModel
import java.util.Calendar
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Single-argument function whose behaviour is selected by [arity].
 */
class ItemBinder(
    @JvmField val arity: Int,
) : (Any?) -> Any? {

    /**
     * The casts to List, Optional and Pair are unchecked for their element types, so a wrong
     * element type fails later, where the element is used, not at the cast.
     */
    override fun invoke(p1: Any?): Any? = when (this.arity) {

        0 -> (p1 as ContentQnAEntry).let { it.item.key }

        1 -> (p1 as List<ActivatedProduct>).let { it.isEmpty().not() }

        2 -> (p1 as UserNameModifiable).let { it.remainDays == 0L }

        // Destructures the pair and drops the Long, so (3, null) gives 3.
        3 -> (p1 as Pair<Int, Long?>).let { (count, _) -> count }

        // get() throws NoSuchElementException on an empty Optional, so this branch expects a
        // present value.
        4 -> (p1 as Optional<LiveSysInfoFirestoreEntity>).let { it.get() }

        // The LiveType is only cast and never read; the result emits once after 300000 ms, which
        // is five minutes.
        5 -> {
            p1 as LiveType
            Observable.timer(300000L, TimeUnit.MILLISECONDS)
        }

        6 -> (p1 as GalnoToViewModel.Mode).let { it == GalnoToViewModel.Mode.INTERACTION }

        // attachToRoot is false, so the parent only supplies the context and layout params; the
        // caller adds the view itself.
        7 -> (p1 as ViewGroup).let { ListBaseBinding.inflate(LayoutInflater.from(it.context), it, false) }

        // The ?. chain hands null to orFalse instead of throwing when the Optional is empty or the
        // type is null.
        8 -> (p1 as Optional<ActivatedProduct>).let { it.getOrNull()?.type?.isFlash.orFalse() }

        9 -> (p1 as List<LikeIcon>).let { icons -> icons.map { it.imageUrl } }

        10 -> (p1 as Optional<GroupPurchase>).let { it.get() }

        11 -> (p1 as AuthSessionPrefEntity).let { it.authToken }

        // Both ACTIVATE and SEMI_ACTIVATE count as active; every other state gives false.
        12 -> (p1 as RenteNixViewModel.ActivationStateValue).let {
            it == RenteNixViewModel.ActivationStateValue.ACTIVATE || it == RenteNixViewModel.ActivationStateValue.SEMI_ACTIVATE
        }

        13 -> (p1 as ViewGroup).let { UserCardBinding.inflate(LayoutInflater.from(it.context), it, false) }

        14 -> (p1 as GalnoToView).let { it.galnoToEntity.region.toOptional() }

        15 -> (p1 as ActivatedProduct).let { Optional.of(it) }

        16 -> (p1 as SelectionEvent).let { it.value }

        // Emits the player's state changes, or IDLE when there is no player.
        17 -> (p1 as Optional<VideoPlayerView.Player>).let {
            if (it.isPresent) {
                // distinctUntilChanged drops repeated states, so subscribers see only transitions,
                // and hide() keeps them from casting back to the subject.
                it.get().stateSubject.hide().distinctUntilChanged()
            } else {
                Observable.just(VideoPlayerView.PlaybackState.IDLE)
            }
        }

        18 -> (p1 as SelectionEvent).let { it.value }

        // A null timeList becomes an empty list, so callers never get null.
        19 -> (p1 as TimeDeal).let { it.timeList ?: emptyList() }

        // The string is only cast; the branch returns Unit.
        20 -> {
            p1 as String
            Unit
        }

        21 -> (p1 as NavDestination).let { it is NavDestination.ExternalBrowser }

        22 -> (p1 as CoreLiveEntry).let { Route.Content.ContentTarget(it.contentId) }

        // indexOf gives -1 when the selected filter is not in the list, and that case falls back
        // to 0: with [A, B], selecting B gives 1 and selecting C gives 0.
        23 -> (p1 as Pair<List<NoticeFilter>, NoticeFilter>).let { (filters, selected) ->
            filters.indexOf(selected).let { index: Int -> if (index >= 0) index else 0 }
        }

        // Removes every character that is not an ASCII digit, so "a1-2 b3" becomes "123".
        24 -> (p1 as CharSequence).let { it.replace(Regex("[^0-9]"), replacement = "") }

        25 -> (p1 as CharSequence).let { it.toString().toOptional() }

        // The Unit signal carries no data and always maps to REFRESH.
        26 -> {
            p1 as Unit
            LoadMoreType.REFRESH
        }

        // Both a null and an empty image URL give false.
        27 -> (p1 as ContentTag).let { !it.imageUrl.isNullOrEmpty() }

        28 -> (p1 as Optional<Any>).let { it.toObservable().map(ConsumerFunctionAdapter(21, MapperFunction(0))) }

        else -> (p1 as Reservation).let { reservation ->
            Calendar.getInstance().also { it.timeInMillis = reservation.start }
        }
    }
}
