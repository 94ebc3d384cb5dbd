/*
 * Provides a single Function1 whose branch is fixed at construction by kind. Each call casts its
 * argument to the type that branch expects. It then returns a derived value, a view binding, a
 * newly built object or Unit.
 */
package live.streaming.usecase

import io.reactivex.rxjava3.core.Observable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.convert.getOrNull
import app.convert.toOptional
import itemui.ItemViewBinding
import java.util.Optional
import java.util.concurrent.TimeUnit
import live.grip.data.streamer.model.entity.GripLiveStreamingEntity
import loadstate.LoadState
import app.model4.ItemState
import shorts2.ListItem
import model.ValueHolder
import show.grip.data.database.entities.MoreListEntity
import show.grip.domain.model.User
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import show.grip.presentation.shared.presentation.commondialog.DatePickerDialogFragment
import app.ui.binding.VideoBinding

/**
 * Function whose behaviour is selected by [kind].
 */
class KindedFunction(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 to its expected type, so a kind paired with the wrong argument type
        // throws ClassCastException.
        return when (kind) {
            0 -> {
                // Only the first component of the pair is used, and it must be a ListItem.
                val (first, _) = p1 as Pair<*, *>
                first as ListItem
            }
            1 -> {
                val group = p1 as ViewGroup
                val inflater = LayoutInflater.from(group.context)
                ItemViewBinding.inflate(inflater, group)
            }
            2 -> p1 as Boolean
            3 -> if (p1 as Boolean) {
                r_2.timer(300L, TimeUnit.MILLISECONDS).map { true }
            } else {
                r_2.just(false)
            }
            // Kinds 4, 19 and 26 never read p1, so any value, even null, is accepted.
            4 -> Unit
            5 -> (p1 as List<*>).isNotEmpty()
            6 -> {
                val group = p1 as ViewGroup
                val inflater = LayoutInflater.from(group.context)
                // Passing false inflates without attaching to the parent, unlike kind 1, which
                // calls the two-argument inflate.
                VideoBinding.inflate(inflater, group, false)
            }
            7 -> !(p1 as Boolean)
            // For example, 1 gives true, while 0 or 2 give false.
            8 -> (p1 as Int) == 1
            9 -> (p1 as ValueHolder).value
            10 -> !(p1 as Boolean)
            11 -> (p1 as User).userId
            12 -> (p1 as MoreListEntity).more
            13 -> !(p1 as Boolean)
            14 -> (p1 as EnrollBelteFenViewModel.EnrollField) == EnrollBelteFenViewModel.EnrollField.PRICE
            15 -> {
                val optional = p1 as Optional<Any>
                if (optional.isPresent) {
                    r_2.just(optional.get()).switchMap { value -> r_2.just(value) }
                } else {
                    r_2.empty()
                }
            }
            16 -> {
                p1 as String
                true
            }
            17 -> (p1 as ItemState).state
            18 -> (p1 as Optional<Int>).getOrNull()
            19 -> Unit
            20 -> {
                p1 as View
                Unit
            }
            21 -> DatePickerDialogFragment(p1 as String, 2)
            22 -> (p1 as GripLiveStreamingEntity).region.toOptional()
            23 -> p1 as Boolean
            24 -> {
                p1 as Throwable
                Unit
            }
            25 -> !(p1 as Boolean)
            26 -> Unit
            else -> {
                p1 as String
                LoadState.INITIAL
            }
        }
    }
}
